/*
 * Gives typed access to the four child views of the fragment_sleep_item_score layout, whose root
 * is a LinearLayout. inflate builds the layout and hands the root to bind, which checks the ids in
 * order and then calls the constructor. bind alone serves roots inflated elsewhere.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of fragment_sleep_item_score that SleepQualityItemViewBinder reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class FragmentSleepItemScoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivTypeArrow;

  @NonNull
  public final TextView tvTypeTag;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final TextView tvTypeValue;

  public FragmentSleepItemScoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTypeArrow, @NonNull TextView tvTypeTag, @NonNull TextView tvTypeTitle,
      @NonNull TextView tvTypeValue) {
    this.rootView = rootView;
    this.ivTypeArrow = ivTypeArrow;
    this.tvTypeTag = tvTypeTag;
    this.tvTypeTitle = tvTypeTitle;
    this.tvTypeValue = tvTypeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepItemScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Called with a parent and false, the root gets layout params sized for that parent but is left
   * unattached. Passing true adds it, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentSleepItemScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_sleep_item_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepItemScoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // If tv_type_title is absent, the two earlier views are found, id is left at
    // R.id.tv_type_title, and tv_type_value is never searched. Reaching the code after this block
    // always means one check failed.
    missingId: {
      id = R.id.iv_type_arrow;
      ImageView ivTypeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeArrow == null) {
        break missingId;
      }

      id = R.id.tv_type_tag;
      TextView tvTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTag == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_value;
      TextView tvTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another class throws ClassCastException only
      // after all four lookups pass.
      return new FragmentSleepItemScoreBinding((LinearLayout) rootView, ivTypeArrow, tvTypeTag,
          tvTypeTitle, tvTypeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

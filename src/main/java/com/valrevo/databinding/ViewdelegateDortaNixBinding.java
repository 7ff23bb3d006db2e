/*
 * Holds typed references to the six child views of the viewdelegate_dorta_nix row under its
 * LinearLayout root. Both inflate overloads inflate the layout detached and hand the root to bind.
 * A caller may instead pass an already inflated row to bind directly, and both paths end in the
 * same lookup checks.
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
 * Typed references to the views of viewdelegate_dorta_nix that DortaNixListViewBinder reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ViewdelegateDortaNixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final TextView valueText;

  /**
   * Stores the views as given without checking them; bind is the path that ensures each one was
   * found.
   */
  public ViewdelegateDortaNixBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull ImageView deviceIcon, @NonNull TextView durationText, @NonNull ImageView sportIcon,
      @NonNull TextView sportName, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.deviceIcon = deviceIcon;
    this.durationText = durationText;
    this.sportIcon = sportIcon;
    this.sportName = sportName;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewdelegateDortaNixBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, and the
    // root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewdelegateDortaNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.viewdelegate_dorta_nix, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewdelegateDortaNixBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup sets id before searching, and the first view not found breaks out with id still
    // set, so the error names that view. For example, if date_text and device_icon are found but
    // duration_text is not, the later lookups are skipped and the message ends in the resource
    // name of duration_text.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.sport_icon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.sport_name;
      TextView sportName = ViewBindings.findChildViewById(rootView, id);
      if (sportName == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ViewdelegateDortaNixBinding((LinearLayout) rootView, dateText, deviceIcon,
          durationText, sportIcon, sportName, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

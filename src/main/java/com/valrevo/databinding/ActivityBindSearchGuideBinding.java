package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_bind_search_guide that GuideActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityBindSearchGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvStartSearch;

  public ActivityBindSearchGuideBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvStartSearch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvStartSearch = tvStartSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSearchGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSearchGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_bind_search_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSearchGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_start_search;
      TextView tvStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvStartSearch == null) {
        break missingId;
      }

      return new ActivityBindSearchGuideBinding((LinearLayout) rootView, toolbar, tvStartSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_bind_keep_alive_guide that KeepAliveGuideActivity
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityBindKeepAliveGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvSetupNow;

  public ActivityBindKeepAliveGuideBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TouchelxToolbar titleBar,
      @NonNull TextView tvSetupNow) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    this.tvSetupNow = tvSetupNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindKeepAliveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindKeepAliveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_bind_keep_alive_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindKeepAliveGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_setup_now;
      TextView tvSetupNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupNow == null) {
        break missingId;
      }

      return new ActivityBindKeepAliveGuideBinding((LinearLayout) rootView, recyclerView, titleBar,
          tvSetupNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

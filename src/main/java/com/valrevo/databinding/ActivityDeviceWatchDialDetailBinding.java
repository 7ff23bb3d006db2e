/*
 * Wraps the activity_device_watch_dial_detail layout in an object holding its LinearLayout root
 * and seven typed child views. The inflate overloads build the view tree and pass its root to
 * bind, which looks up every child by id before the constructor runs. Instances are immutable once
 * built.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_watch_dial_detail that DialDetailActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceWatchDialDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the references as given and checks none of them. Only bind guarantees that each one was
   * found in the same inflated tree.
   */
  public ActivityDeviceWatchDialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barProgress, @NonNull ImageView ivCover,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvApply, @NonNull TextView tvDelete,
      @NonNull TextView tvDownload, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.ivCover = ivCover;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
    this.tvName = tvName;
  }

  /**
   * The covariant LinearLayout return type lets a caller pass the root to setContentView or call
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWatchDialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it. The root is
   * added only after inflation, and bind runs on it either way.
   */
  @NonNull
  public static ActivityDeviceWatchDialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_watch_dial_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWatchDialDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The first null lookup breaks out with id still set to that lookup's id. For example, a
    // layout lacking only tv_delete passes the first four checks and is reported as tv_delete.
    missingId: {
      id = R.id.bar_progress;
      // A root that is not a ViewGroup makes this first lookup return null, so the exception names
      // bar_progress.
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded, so no argument here is null. The cast
      // requires a LinearLayout root.
      return new ActivityDeviceWatchDialDetailBinding((LinearLayout) rootView, barProgress, ivCover,
          toolbar, tvApply, tvDelete, tvDownload, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

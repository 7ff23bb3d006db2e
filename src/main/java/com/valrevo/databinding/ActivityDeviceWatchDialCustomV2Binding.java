/*
 * Wraps the activity_device_watch_dial_custom_v2 layout in one object holding typed references to
 * its LinearLayout root, nine child views and a nested binding for an included layout. Both
 * inflate overloads read the layout resource, may add the new root to a parent, and pass the root
 * to bind. bind looks up each child by id in a fixed order and hands the results to the
 * constructor. Every field is final and set once, so an instance has no state that changes after
 * it is built.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_watch_dial_custom_v2 that TGDialCustomV2Activity
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceWatchDialCustomV2Binding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final RecyclerView recyclerViewColor;

  @NonNull
  public final RecyclerView recyclerViewStyle;

  /**
   * A binding rather than a View: bind finds the included layout's root by id and wraps it, so
   * that layout's inner views are reached through this field.
   */
  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvChangeWallpaper;

  @NonNull
  public final TextView tvDownload;

  public ActivityDeviceWatchDialCustomV2Binding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barProgress, @NonNull ImageView ivTime, @NonNull ImageView ivWallpaper,
      @NonNull RecyclerView recyclerViewColor, @NonNull RecyclerView recyclerViewStyle,
      @NonNull LayoutReloadBinding reloadLayout, @NonNull TouchelxToolbar toolbar,
      @NonNull TextView tvApply, @NonNull TextView tvChangeWallpaper,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.ivTime = ivTime;
    this.ivWallpaper = ivWallpaper;
    this.recyclerViewColor = recyclerViewColor;
    this.recyclerViewStyle = recyclerViewStyle;
    this.reloadLayout = reloadLayout;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvChangeWallpaper = tvChangeWallpaper;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied at this point.
   */
  @NonNull
  public static ActivityDeviceWatchDialCustomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When it
   * is false, a given parent only supplies layout params for the root and does not get the new
   * child.
   */
  @NonNull
  public static ActivityDeviceWatchDialCustomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_watch_dial_custom_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWatchDialCustomV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup leaves this labelled block by break and skips the return, so the code
    // after the block runs only when a view is missing. Lookups stop at the first gap: if both
    // tv_apply and tv_download are absent, the message names tv_apply.
    missingId: {
      id = R.id.bar_progress;
      // findChildViewById searches beneath rootView, not rootView itself, and returns null when
      // the root is not a ViewGroup. Its generic result is cast on assignment, so a view with this
      // id but another class throws ClassCastException instead of breaking.
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.recycler_view_color;
      RecyclerView recyclerViewColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColor == null) {
        break missingId;
      }

      id = R.id.recycler_view_style;
      RecyclerView recyclerViewStyle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStyle == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      // Runs before the toolbar and text view lookups, so anything this nested bind throws
      // surfaces before a gap further down is reported.
      LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);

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

      id = R.id.tv_change_wallpaper;
      TextView tvChangeWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      return new ActivityDeviceWatchDialCustomV2Binding((LinearLayout) rootView, barProgress,
          ivTime, ivWallpaper, recyclerViewColor, recyclerViewStyle, binding_reloadLayout, toolbar,
          tvApply, tvChangeWallpaper, tvDownload);
    }
    // getResourceName turns the int id into package:type/entry form, so the message ends in
    // something like id/tv_download rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

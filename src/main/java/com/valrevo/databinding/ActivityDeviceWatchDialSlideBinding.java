/*
 * Wraps the activity_device_watch_dial_slide layout in one object with its LinearLayout root, nine
 * child views and a nested binding for an included layout. Either inflate overload creates the
 * tree and calls bind, which resolves each id in a fixed order and passes the results to the
 * constructor. The resulting fields are final, so one instance always refers to the same views.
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
 * Typed references to the views of activity_device_watch_dial_slide that TGSlideDialActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceWatchDialSlideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * Holds the included layout's own binding rather than its root view, so its child views are
   * reached through this field.
   */
  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final RecyclerView rvDialImage;

  @NonNull
  public final RecyclerView rvTimeColor;

  @NonNull
  public final RecyclerView rvTimeStyle;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDownload;

  public ActivityDeviceWatchDialSlideBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barProgress, @NonNull ImageView ivTimeIcon,
      @NonNull ImageView ivWallpaper, @NonNull LayoutReloadBinding reloadLayout,
      @NonNull RecyclerView rvDialImage, @NonNull RecyclerView rvTimeColor,
      @NonNull RecyclerView rvTimeStyle, @NonNull TouchelxToolbar toolbar,
      @NonNull TextView tvApply, @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.ivTimeIcon = ivTimeIcon;
    this.ivWallpaper = ivWallpaper;
    this.reloadLayout = reloadLayout;
    this.rvDialImage = rvDialImage;
    this.rvTimeColor = rvTimeColor;
    this.rvTimeStyle = rvTimeStyle;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceWatchDialSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null because addView is called on it. If it is
   * false, a supplied parent only shapes the root's layout params.
   */
  @NonNull
  public static ActivityDeviceWatchDialSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_watch_dial_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWatchDialSlideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break from any check lands after this block, where the saved id names the view that was
    // not found. Order matters when several views are absent: with rv_dial_image and tv_apply both
    // missing, rv_dial_image is reported because it is checked first.
    missingId: {
      id = R.id.bar_progress;
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      // Fetched as a plain View because it is only passed to LayoutReloadBinding.bind, which
      // builds the nested binding.
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      // Runs fourth, before the three RecyclerView lookups, so anything this nested bind throws
      // surfaces before a later missing view is reported.
      LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);

      id = R.id.rv_dial_image;
      RecyclerView rvDialImage = ViewBindings.findChildViewById(rootView, id);
      if (rvDialImage == null) {
        break missingId;
      }

      id = R.id.rv_time_color;
      RecyclerView rvTimeColor = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeColor == null) {
        break missingId;
      }

      id = R.id.rv_time_style;
      RecyclerView rvTimeStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvTimeStyle == null) {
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

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView throws ClassCastException
      // if the root is not a LinearLayout.
      return new ActivityDeviceWatchDialSlideBinding((LinearLayout) rootView, barProgress,
          ivTimeIcon, ivWallpaper, binding_reloadLayout, rvDialImage, rvTimeColor, rvTimeStyle,
          toolbar, tvApply, tvDownload);
    }
    // The resource name is in package:type/entry form, so the message identifies the missing view
    // by its id name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

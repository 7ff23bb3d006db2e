/*
 * Gives typed references to the activity_device_watch_dial_custom_style layout: two ImageViews, a
 * FrameLayout preview, a RecyclerView and the toolbar. inflate passes the root to bind, which
 * looks up the five children by id and constructs the binding only when every one is found.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_watch_dial_custom_style that
 * DialCustomStyleActivity reads. bind() finds every one of them or throws, so no field is ever
 * null.
 */
public final class ActivityDeviceWatchDialCustomStyleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final ImageView ivWallpaper;

  /**
   * Typed FrameLayout, so the view under preview_view must be a FrameLayout or a subclass, or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final FrameLayout previewView;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final TouchelxToolbar toolbar;

  public ActivityDeviceWatchDialCustomStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivText, @NonNull ImageView ivWallpaper, @NonNull FrameLayout previewView,
      @NonNull RecyclerView rvColors, @NonNull TouchelxToolbar toolbar) {
    this.rootView = rootView;
    this.ivText = ivText;
    this.ivWallpaper = ivWallpaper;
    this.previewView = previewView;
    this.rvColors = rvColors;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for no parent and no attach; the caller places the detached root.
   */
  @NonNull
  public static ActivityDeviceWatchDialCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWatchDialCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, the view bind expects.
    // parent only supplies LayoutParams, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_watch_dial_custom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWatchDialCustomStyleBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break leaves id at the failing lookup. With rv_colors and toolbar both missing, rv_colors
    // is named, because lookups run alphabetically and stop at the first gap.
    missingId: {
      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.preview_view;
      FrameLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.rv_colors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups pass.
      return new ActivityDeviceWatchDialCustomStyleBinding((LinearLayout) rootView, ivText,
          ivWallpaper, previewView, rvColors, toolbar);
    }
    // Reached only through a break, because the return above exits the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the activity_device_watch_dial_custom layout, including two separate
 * toolbars under ids title_bar and toolbar. The included reload layout is exposed as its own
 * LayoutReloadBinding. inflate passes the root to bind, which resolves the twelve children by id
 * in alphabetical order and wraps the reload view in its nested binding. It builds the object only
 * when every lookup succeeds; the first missing id ends bind with a NullPointerException that
 * names it.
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
 * Typed references to the views of activity_device_watch_dial_custom that WallpaperDialAcitvity and
 * TGDialCustomActivity and DialCustomActivity read. bind() finds every one of them or throws, so no
 * field is ever null.
 */
public final class ActivityDeviceWatchDialCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar barProgress;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivTime;

  /**
   * A nested binding rather than a View, created in bind from the view found under reload_layout.
   */
  @NonNull
  public final LayoutReloadBinding reloadLayout;

  /**
   * titleBar and toolbar share a type but come from different ids, title_bar and toolbar, and both
   * must exist.
   */
  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvChangeWallpaper;

  @NonNull
  public final TextView tvDialTitle;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvWatchName;

  /**
   * Stores the arguments unchecked; only bind guarantees they are present.
   */
  public ActivityDeviceWatchDialCustomBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar barProgress, @NonNull ImageView ivCover, @NonNull ImageView ivTime,
      @NonNull LayoutReloadBinding reloadLayout, @NonNull TouchelxToolbar titleBar,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvAlbum, @NonNull TextView tvApply,
      @NonNull TextView tvChangeWallpaper, @NonNull TextView tvDialTitle,
      @NonNull TextView tvDownload, @NonNull TextView tvWatchName) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.ivCover = ivCover;
    this.ivTime = ivTime;
    this.reloadLayout = reloadLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvAlbum = tvAlbum;
    this.tvApply = tvApply;
    this.tvChangeWallpaper = tvChangeWallpaper;
    this.tvDialTitle = tvDialTitle;
    this.tvDownload = tvDownload;
    this.tvWatchName = tvWatchName;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the root is returned detached and gets no LayoutParams from a parent.
   */
  @NonNull
  public static ActivityDeviceWatchDialCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent lets the inflater derive LayoutParams; it must be non-null when attachToParent is true,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityDeviceWatchDialCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_watch_dial_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns to a local of the field's type, so a view of an unexpected class under an
   * id throws ClassCastException rather than the missing-id exception.
   */
  @NonNull
  public static ActivityDeviceWatchDialCustomBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.bar_progress;
      ProgressBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.reload_layout;
      // Looked up as plain View because the nested binding needs the included layout's root, which
      // is wrapped below.
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a view. Anything that
      // bind throws propagates out of this one before the later lookups run.
      LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);

      // The lookups after the reload layout still run in id order, so if title_bar and tv_album
      // are both missing, title_bar is reported.
      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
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

      id = R.id.tv_dial_title;
      TextView tvDialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialTitle == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_watch_name;
      TextView tvWatchName = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups and the nested bind succeed; the root is cast here,
      // after them.
      return new ActivityDeviceWatchDialCustomBinding((LinearLayout) rootView, barProgress, ivCover,
          ivTime, binding_reloadLayout, titleBar, toolbar, tvAlbum, tvApply, tvChangeWallpaper,
          tvDialTitle, tvDownload, tvWatchName);
    }
    // Only a break reaches this; id holds the missing id, named in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

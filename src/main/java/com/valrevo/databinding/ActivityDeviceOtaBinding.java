/*
 * Gathers typed references to the required children of the activity_device_ota layout and to its
 * LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * looks up every child by id and calls the constructor only after all lookups succeed, so each
 * final field is set once. A lookup that finds nothing ends bind with a NullPointerException that
 * names the id.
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
 * Typed references to the views of activity_device_ota that OtaActivity reads. bind() finds every
 * one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceOtaBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; every other field is found beneath
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  /**
   * Typed as plain View, so any view class under divider_desc passes the lookup; the same holds
   * for dividerProgress.
   */
  @NonNull
  public final View dividerDesc;

  @NonNull
  public final View dividerProgress;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvCurrentVersionLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionLabel;

  public ActivityDeviceOtaBinding(@NonNull LinearLayout rootView, @NonNull ImageView deviceImg,
      @NonNull View dividerDesc, @NonNull View dividerProgress, @NonNull ProgressBar loadingView,
      @NonNull ProgressBar progressBar, @NonNull TouchelxToolbar toolbar,
      @NonNull TextView tvCurrentVersionLabel, @NonNull TextView tvDesc,
      @NonNull TextView tvDescLabel, @NonNull TextView tvTip, @NonNull TextView tvUpdate,
      @NonNull TextView tvVersion, @NonNull TextView tvVersionLabel) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.dividerDesc = dividerDesc;
    this.dividerProgress = dividerProgress;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvCurrentVersionLabel = tvCurrentVersionLabel;
    this.tvDesc = tvDesc;
    this.tvDescLabel = tvDescLabel;
    this.tvTip = tvTip;
    this.tvUpdate = tvUpdate;
    this.tvVersion = tvVersion;
    this.tvVersionLabel = tvVersionLabel;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root gets no LayoutParams from a parent and stays
   * outside any hierarchy until the caller adds it.
   */
  @NonNull
  public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only to build the root's LayoutParams; attaching is done by hand
   * below. With attachToParent true, parent must be non-null.
   */
  @NonNull
  public static ActivityDeviceOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is assigned to a local of the field's type, so a view of another class under
   * the id throws ClassCastException rather than reaching the missing-id message.
   */
  @NonNull
  public static ActivityDeviceOtaBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first miss: with tv_desc and
    // tv_tip both absent, only tv_desc is reported.
    missingId: {
      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.divider_desc;
      View dividerDesc = ViewBindings.findChildViewById(rootView, id);
      if (dividerDesc == null) {
        break missingId;
      }

      id = R.id.divider_progress;
      View dividerProgress = ViewBindings.findChildViewById(rootView, id);
      if (dividerProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_version_label;
      TextView tvCurrentVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView tvDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_label;
      TextView tvVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root is cast here, so a root that is
      // not a LinearLayout throws ClassCastException even with every child present.
      return new ActivityDeviceOtaBinding((LinearLayout) rootView, deviceImg, dividerDesc,
          dividerProgress, loadingView, progressBar, toolbar, tvCurrentVersionLabel, tvDesc,
          tvDescLabel, tvTip, tvUpdate, tvVersion, tvVersionLabel);
    }
    // Runs only after a break, since the return above leaves the method; the name has the
    // package:type/entry form, such as <package>:id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a FrameLayout holding a ZXingView scanner, an AppCompat Toolbar,
 * two images and a tip text. inflate builds the tree detached, adds it to the parent only on
 * request and hands it to bind. bind checks the five child ids in order and throws
 * NullPointerException naming the first absent one.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * Typed references to the views of activity_bind_scan_qrcode that ScanQrcodeActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityBindScanQrcodeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView backActivityQrcode;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ZXingView qrCodeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvScanTips;

  /**
   * Stores the six views without checks; the FrameLayout type of rootView is what getRoot returns.
   */
  public ActivityBindScanQrcodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView backActivityQrcode, @NonNull ImageView ivFlashLight,
      @NonNull ZXingView qrCodeView, @NonNull Toolbar toolbar, @NonNull TextView tvScanTips) {
    this.rootView = rootView;
    this.backActivityQrcode = backActivityQrcode;
    this.ivFlashLight = ivFlashLight;
    this.qrCodeView = qrCodeView;
    this.toolbar = toolbar;
    this.tvScanTips = tvScanTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindScanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindScanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_bind_scan_qrcode, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindScanQrcodeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Each lookup assigns the generic result to a typed local, so a view with the right id but
      // another class fails with ClassCastException, not with the missing-view message.
      id = R.id.back_activity_qrcode;
      ImageView backActivityQrcode = ViewBindings.findChildViewById(rootView, id);
      if (backActivityQrcode == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
        break missingId;
      }

      // The scanner view comes from the same generic lookup; nothing in this class starts or
      // configures it.
      id = R.id.qr_code_view;
      ZXingView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_scan_tips;
      TextView tvScanTips = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTips == null) {
        break missingId;
      }

      // All five children were found; the root itself is cast to FrameLayout, the one view not
      // looked up by id.
      return new ActivityBindScanQrcodeBinding((FrameLayout) rootView, backActivityQrcode,
          ivFlashLight, qrCodeView, toolbar, tvScanTips);
    }
    // The message carries the id's resource name, such as the entry for tv_scan_tips when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device-binding screen layout. inflate creates the layout detached and optionally adds
 * it to a parent, then bind resolves the images, the list, the toolbar and four text views by id,
 * and the constructor stores them. Any absent view aborts binding with a NullPointerException
 * naming it, so a layout edit that drops or renames one of these ids breaks this class at runtime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.WhewView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityBindDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivImg2;

  /**
   * Typed as the WhewView widget, so the layout element with this id must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final WhewView ivImgBg;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvErrorHints;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTips2;

  /**
   * Receives only views bind has already found, in the same order as the lookups.
   */
  public ActivityBindDeviceBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView ivImg1,
      @NonNull ImageView ivImg2, @NonNull WhewView ivImgBg, @NonNull RecyclerView rvList,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvErrorHints,
      @NonNull TextView tvOperation, @NonNull TextView tvTips1, @NonNull TextView tvTips2) {
    this.rootLayout = rootLayout;
    this.ivImg2 = ivImg2;
    this.ivImgBg = ivImgBg;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvErrorHints = tvErrorHints;
    this.tvOperation = tvOperation;
    this.tvTips1 = tvTips1;
    this.tvTips2 = tvTips2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is this layout's root rather than parent;
    // the optional addView below does the attach.
    View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // iv_img1 must be present for bind to succeed, like every other id in this block.
      id = R.id.iv_img1;
      ImageView ivImg1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      WhewView ivImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_error_hints;
      TextView tvErrorHints = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHints == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView tvTips2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips2 == null) {
        break missingId;
      }

      return new ActivityBindDeviceBinding((LinearLayout) rootView, ivImg1, ivImg2, ivImgBg,
          rvList, toolbar, tvErrorHints, tvOperation, tvTips1, tvTips2);
    }
    // If rv_list is missing, for example, the toolbar and text-view lookups are skipped and the
    // exception names the rv_list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

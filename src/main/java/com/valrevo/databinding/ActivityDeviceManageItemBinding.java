/*
 * Holds the views of one activity_device_manage_item layout: an icon and four text views under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind finds iv_icon, tv_mac,
 * tv_name, tv_operation and tv_show_text in that order. It throws with the resource name of the
 * first absent id, otherwise it returns a binding over them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of activity_device_manage_item that CurrentDeviceViewBinder and
 * ManageViewBinder read. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceManageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * bind assigns the lookup to an ImageView local, so a view of another class under R.id.iv_icon
   * throws ClassCastException there.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvShowText;

  /**
   * The four TextView parameters are positional and share one type, so swapping two in a call
   * compiles but binds the wrong views.
   */
  public ActivityDeviceManageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvMac, @NonNull TextView tvName, @NonNull TextView tvOperation,
      @NonNull TextView tvShowText) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvOperation = tvOperation;
    this.tvShowText = tvShowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceManageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes without generated LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false lets the inflater build layout params for that
   * parent's type while leaving the view unattached.
   */
  @NonNull
  public static ActivityDeviceManageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_manage_item, parent, false);
    // Requires a non-null parent when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceManageItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Example: if tv_name is missing, iv_icon and tv_mac are found first. Then the break skips
    // tv_operation and tv_show_text, and the message names tv_name.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_show_text;
      TextView tvShowText = ViewBindings.findChildViewById(rootView, id);
      if (tvShowText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five children are found.
      return new ActivityDeviceManageItemBinding((LinearLayout) rootView, ivIcon, tvMac, tvName,
          tvOperation, tvShowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

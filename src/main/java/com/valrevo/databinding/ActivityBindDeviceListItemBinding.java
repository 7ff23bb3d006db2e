/*
 * Binds one row of the device list: a ConstraintLayout root with an icon, name and address texts
 * and a divider view. Only the three-argument inflate exists, so the parent is always given
 * explicitly; with attachToParent false the row comes back detached. bind then resolves the four
 * ids in order and throws naming the first absent one.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityBindDeviceListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Declared as plain View, so any view class carrying this id in the layout satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  public ActivityBindDeviceListItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull View divider, @NonNull ImageView ivIcon, @NonNull TextView tvAddress,
      @NonNull TextView tvName) {
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindDeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater here; the row is attached solely through
    // the addView below.
    View root = inflater.inflate(R.layout.activity_bind_device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the row layout's root to be a ConstraintLayout.
      return new ActivityBindDeviceListItemBinding((ConstraintLayout) rootView, divider, ivIcon,
          tvAddress, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

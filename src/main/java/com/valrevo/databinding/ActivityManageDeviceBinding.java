package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_manage_device that ManageDeviceActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityManageDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelActivityManageDevice;

  @NonNull
  public final TouchelxToolbar titleBar;

  public ActivityManageDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelActivityManageDevice, @NonNull TouchelxToolbar titleBar) {
    this.rootView = rootView;
    this.cancelActivityManageDevice = cancelActivityManageDevice;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_manage_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageDeviceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.cancel_activity_manage_device;
      TextView cancelActivityManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (cancelActivityManageDevice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityManageDeviceBinding((LinearLayout) rootView, cancelActivityManageDevice,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

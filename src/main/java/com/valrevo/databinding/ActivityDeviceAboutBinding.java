/*
 * Wraps the activity_device_about layout in an object holding its root and five child views.
 * inflate builds the view tree and hands the root to bind. bind looks up each child by id in a
 * fixed order and stops at the first one that is absent, throwing with that id's resource name. If
 * all five are found, it casts the root to LinearLayout and calls the constructor.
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
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_about that AboutActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceAboutBinding implements ViewBinding {
  /**
   * The layout's top view, the same object bind received, typed as LinearLayout so getRoot can
   * return it without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeviceImg;

  /**
   * bind declares its local as TouchelxToolbar, so the generic lookup casts on assignment. A view
   * of another class under R.id.toolbar therefore throws ClassCastException instead of yielding
   * null.
   */
  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvVersion;

  /**
   * Stores the references as given, with no checks; only instances made by bind are sure to hold
   * found views.
   */
  public ActivityDeviceAboutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeviceImg,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvDeviceMac,
      @NonNull TextView tvDeviceName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivDeviceImg = ivDeviceImg;
    this.toolbar = toolbar;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_about, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAboutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Example: if tv_device_mac and tv_version are both absent, the break after tv_device_mac
    // fires first. The message names tv_device_mac, and tv_version is never looked up.
    missingId: {
      id = R.id.iv_device_img;
      ImageView ivDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityDeviceAboutBinding((LinearLayout) rootView, ivDeviceImg, toolbar,
          tvDeviceMac, tvDeviceName, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

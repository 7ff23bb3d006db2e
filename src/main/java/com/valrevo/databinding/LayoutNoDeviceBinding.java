/*
 * Binds a ConstraintLayout-rooted no-device view; bind requires a tv_no_device text child, and the
 * constructor keeps only the root as a field.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class LayoutNoDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNoDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNoDevice) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDeviceBinding bind(@NonNull View rootView) {
    // A single lookup throws straight away when the view is absent, with the message carrying
    // tv_no_device's resource name; a root other than ConstraintLayout instead fails the cast on
    // the return.
    int id = R.id.tv_no_device;
    TextView tvNoDevice = ViewBindings.findChildViewById(rootView, id);
    if (tvNoDevice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNoDeviceBinding((ConstraintLayout) rootView, tvNoDevice);
  }
}

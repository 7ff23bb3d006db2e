/*
 * Binds a ConstraintLayout-rooted failure view with a reload button, a failure image and a message
 * label. bind resolves all three by id in that order, throwing on the first one that is absent,
 * and the constructor keeps the root and btnReload as fields.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class LayoutReloadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnReload;

  public LayoutReloadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnReload,
      @NonNull ImageView ivFailure, @NonNull TextView tvFailureMsg) {
    this.rootView = rootView;
    this.btnReload = btnReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReloadBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Because btn_reload is looked up first, a layout missing both it and iv_failure reports
    // btn_reload; each later lookup runs only after every earlier one has succeeded.
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.iv_failure;
      ImageView ivFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivFailure == null) {
        break missingId;
      }

      id = R.id.tv_failure_msg;
      TextView tvFailureMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureMsg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new LayoutReloadBinding((ConstraintLayout) rootView, btnReload, ivFailure,
          tvFailureMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

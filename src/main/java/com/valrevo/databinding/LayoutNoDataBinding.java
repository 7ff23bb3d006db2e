/*
 * Binds a ConstraintLayout-rooted empty-state view; bind requires an iv_no_data image below the
 * root, and the constructor stores only the root.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNoData) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block: the check throws directly, naming
    // iv_no_data through its resource name, and otherwise the root is cast to ConstraintLayout.
    int id = R.id.iv_no_data;
    ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
    if (ivNoData == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutNoDataBinding((ConstraintLayout) rootView, ivNoData);
  }
}

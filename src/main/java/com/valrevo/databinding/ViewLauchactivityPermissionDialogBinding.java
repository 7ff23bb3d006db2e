/*
 * getRoot returns the ConstraintLayout stored in the public rootView field, which stays
 * reassignable because the field is not final.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 权限弹窗
 */
public final class ViewLauchactivityPermissionDialogBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * getRoot returns the ConstraintLayout kept in the public non-final rootView field, so an
 * assignment after construction changes the root.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 个人信息选择 -- 性别
 */
public final class ViewSelectSexBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

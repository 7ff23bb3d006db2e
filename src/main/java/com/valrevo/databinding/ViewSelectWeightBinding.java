/*
 * Wraps a ConstraintLayout root; getRoot simply reads the public, reassignable rootView field at
 * the moment of each call.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 个人信息选择 -- 体重
 */
public final class ViewSelectWeightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Exposes a ConstraintLayout root through getRoot, which returns the public rootView field as it
 * stands when called.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 个人信息选择 -- 身高
 */
public final class ViewSelectHeightBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

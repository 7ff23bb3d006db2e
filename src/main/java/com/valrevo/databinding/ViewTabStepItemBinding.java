/*
 * getRoot returns whichever ConstraintLayout the public non-final rootView field holds when
 * called, so later assignments take effect.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 运动数据界面Item
 */
public final class ViewTabStepItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * getRoot hands back the ConstraintLayout stored in the public rootView field, so reassigning that
 * field changes what callers receive.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 睡眠界面Item
 */
public final class ViewTabSleepItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

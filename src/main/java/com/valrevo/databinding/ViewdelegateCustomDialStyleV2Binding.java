/*
 * getRoot returns the ConstraintLayout currently held in the public, non-final rootView field,
 * read fresh each time it is called.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 自定义表盘
 */
public final class ViewdelegateCustomDialStyleV2Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Wraps a ConstraintLayout root; getRoot reads the public, reassignable rootView field afresh on
 * each call.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 血氧
 */
public final class ViewTabSpoItemBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

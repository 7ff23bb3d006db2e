/*
 * Exposes a ConstraintLayout root through getRoot; with no inflate or bind, rootLayout stays null
 * until a caller assigns it.
 */
package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 绑定首页
 */
public final class ActivityBindIndexBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootLayout;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}

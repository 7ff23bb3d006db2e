/*
 * getRoot returns whatever view a caller last assigned to the public rootLayout field; this
 * bind-failure screen class has no inflate or bind.
 */
package com.valrevo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 绑定失败
 */
public final class ActivityBindFailureBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}

/*
 * Same shape for the help screen: getRoot hands back the publicly assignable rootLayout, which
 * callers must set themselves.
 */
package com.valrevo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 绑定帮助
 */
public final class ActivityBindHelpBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootLayout;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }
}

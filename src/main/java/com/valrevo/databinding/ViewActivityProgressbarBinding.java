/*
 * Exposes a FrameLayout root; getRoot returns the public rootView field as it stands, so
 * reassigning it changes the result.
 */
package com.valrevo.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewActivityProgressbarBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

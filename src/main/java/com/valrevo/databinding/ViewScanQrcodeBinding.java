/*
 * Wraps a RelativeLayout root; getRoot reads the public rootView field each time, so any later
 * assignment takes effect.
 */
package com.valrevo.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewScanQrcodeBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}

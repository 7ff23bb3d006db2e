/*
 * getRoot returns the TextView currently held in the public rootView field, so the root is the
 * text view itself.
 */
package com.valrevo.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 睡眠rem提示
 */
public final class PopupSleepRemHintBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}

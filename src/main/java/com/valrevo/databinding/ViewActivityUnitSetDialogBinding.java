/*
 * getRoot returns the LinearLayout held in the public rootView field, which callers may reassign
 * because it is not final.
 */
package com.valrevo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewActivityUnitSetDialogBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

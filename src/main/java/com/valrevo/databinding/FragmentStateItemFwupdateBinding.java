package com.valrevo.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class FragmentStateItemFwupdateBinding implements ViewBinding {
  /**
   * Not final. getRoot returns null until a caller assigns this.
   */
  @NonNull
  public ConstraintLayout rootView;

    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Exposes a LinearLayout root through getRoot, which reads the public non-final rootView field on
 * each call, so reassigning it changes the root.
 */
package com.valrevo.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 运动详情 弹框 统计
 */
public final class PopWindowSportRecodeStatisticsBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}

/*
 * Holds view references for a steps item as twenty-four public, non-final fields. The class has no
 * inflate or bind method and only the default constructor, so every field, rootView included,
 * stays null until code outside the class assigns it.
 */
package com.valrevo.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valrevo.widget.ActivityProgressBar;

@SuppressWarnings("all")
public final class FragmentStateItemStepsV2Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;
  @NonNull
  public ActivityProgressBar secondProgressBar;
  @NonNull
  public TextView endText;
  @NonNull
  public TextView subLabel;
  @NonNull
  public ImageView stepsIcon;
  @NonNull
  public TextView label;
  @NonNull
  public ImageView statusIcon;
  @NonNull
  public TextView hintText;
  @NonNull
  public ActivityProgressBar progressBar;
  @NonNull
  public TextView unitText;
  @NonNull
  public TextView valueText;
  @NonNull
  public TextView goalText;
  @NonNull
  public TextView summaryText;
  @NonNull
  public TextView caloriesText;
  @NonNull
  public TextView titleText;
  @NonNull
  public ActivityProgressBar durationStandNumCircleBar;
  @NonNull
  public ImageView sportDurationImg;
  @NonNull
  public TextView sportDurationTipTxt;
  @NonNull
  public TextView sportDurationTxt;
  @NonNull
  public TextView sportDurationTargetTxt;
  @NonNull
  public ImageView standNumImg;
  @NonNull
  public TextView standNumTipTxt;
  @NonNull
  public TextView standNumTxt;
  @NonNull
  public TextView standNumTargetTxt;
  /**
   * getRoot returns rootView as currently set. Calling it before rootView is assigned yields null
   * despite the NonNull annotation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

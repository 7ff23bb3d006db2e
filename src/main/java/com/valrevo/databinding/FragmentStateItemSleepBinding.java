/*
 * Binds the sleep item layout, a ConstraintLayout with a SleepView, a RoundFrameLayout, start and
 * end time labels, a total label and no-data views. inflate creates the tree and calls bind, which
 * checks nine ids in a fixed order and returns from the labelled block only if all are found. The
 * constructor receives all nine views but keeps six, storing the SleepView under two names.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.RoundFrameLayout;
import com.valrevo.state.sleep.SleepView;

/**
 * @desc 睡眠界面,每个item布局
 */
@SuppressWarnings("all")
public final class FragmentStateItemSleepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final View noDataView;

  @NonNull
  public final AppCompatTextView sleepTotalTxt;

  @NonNull
  public final SleepView sleepView;

  /** The name the screen code uses for sleepView. */
  @NonNull
  public final SleepView sleepGraph;

  @NonNull
  public final TextView startTimeTxt;

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise addView on a null parent
    // throws.
    View root = inflater.inflate(R.layout.fragment_state_item_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.endTimeTxt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      // noDataView is typed as a plain View, so any view class with this id satisfies the lookup.
      id = R.id.noDataView;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // sleepImg, sleepTitleTxt and sleepViewLayout are presence checks only. bind fails if they
      // are missing, but the binding exposes no field for them.
      id = R.id.sleepImg;
      ImageView sleepImg = ViewBindings.findChildViewById(rootView, id);
      if (sleepImg == null) {
        break missingId;
      }

      id = R.id.sleepTitleTxt;
      TextView sleepTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitleTxt == null) {
        break missingId;
      }

      id = R.id.sleepTotalTxt;
      AppCompatTextView sleepTotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (sleepTotalTxt == null) {
        break missingId;
      }

      // The lookup result is cast to SleepView on assignment, so a different view class under this
      // id throws ClassCastException instead of the missing-view exception.
      id = R.id.sleepView;
      SleepView sleepView = ViewBindings.findChildViewById(rootView, id);
      if (sleepView == null) {
        break missingId;
      }

      id = R.id.sleepViewLayout;
      RoundFrameLayout sleepViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepViewLayout == null) {
        break missingId;
      }

      id = R.id.startTimeTxt;
      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      return new FragmentStateItemSleepBinding((ConstraintLayout) rootView, endTimeTxt, noDataTxt,
          noDataView, sleepImg, sleepTitleTxt, sleepTotalTxt, sleepView, sleepViewLayout,
          startTimeTxt);
    }
    // id holds the first view not found, in lookup order. For example, if only startTimeTxt is
    // missing, all eight earlier checks pass and the message names startTimeTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentStateItemSleepBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView endTimeTxt, @NonNull TextView noDataTxt, @NonNull View noDataView,
      @NonNull ImageView sleepImg, @NonNull TextView sleepTitleTxt,
      @NonNull AppCompatTextView sleepTotalTxt, @NonNull SleepView sleepView,
      @NonNull RoundFrameLayout sleepViewLayout, @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.endTimeTxt = endTimeTxt;
    this.noDataTxt = noDataTxt;
    this.noDataView = noDataView;
    this.sleepTotalTxt = sleepTotalTxt;
    this.sleepView = sleepView;
    // sleepGraph is the same object as sleepView, and both are final, so they cannot diverge.
    this.sleepGraph = sleepView;
    this.startTimeTxt = startTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

/*
 * Gives typed access to the title bar and seven text views of the activity_menstrual_remind_set
 * layout. The inflate overloads create the tree and delegate to bind, which resolves every child
 * by id or throws. A binding therefore exists only when the layout holds all eight ids, and its
 * references never change afterward.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_menstrual_remind_set that MenstrualRemindSetActivity
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityMenstrualRemindSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvMenstrualRemind;

  @NonNull
  public final TextView tvMenstrualRemindDays;

  @NonNull
  public final TextView tvMenstrualRemindTitle;

  @NonNull
  public final TextView tvOvulationDayRemind;

  @NonNull
  public final TextView tvOvulationDayRemindDays;

  @NonNull
  public final TextView tvOvulationDayRemindTitle;

  @NonNull
  public final TextView tvRemindTime;

  /**
   * Takes the nine views positionally; all but two share the TextView type, so swapping two of
   * those arguments still compiles and silently mislabels the fields. bind passes them in the
   * order the fields are declared.
   */
  public ActivityMenstrualRemindSetBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar, @NonNull TextView tvMenstrualRemind,
      @NonNull TextView tvMenstrualRemindDays, @NonNull TextView tvMenstrualRemindTitle,
      @NonNull TextView tvOvulationDayRemind, @NonNull TextView tvOvulationDayRemindDays,
      @NonNull TextView tvOvulationDayRemindTitle, @NonNull TextView tvRemindTime) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvMenstrualRemind = tvMenstrualRemind;
    this.tvMenstrualRemindDays = tvMenstrualRemindDays;
    this.tvMenstrualRemindTitle = tvMenstrualRemindTitle;
    this.tvOvulationDayRemind = tvOvulationDayRemind;
    this.tvOvulationDayRemindDays = tvOvulationDayRemindDays;
    this.tvOvulationDayRemindTitle = tvOvulationDayRemindTitle;
    this.tvRemindTime = tvRemindTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualRemindSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and the caller must add it
    // to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualRemindSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_menstrual_remind_set, parent, false);
    // The root is added only after inflation, and a true flag with a null parent fails at this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualRemindSetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The eight lookups run in field order, and the first null result ends the block. A layout
    // missing both title_bar and tv_remind_time therefore reports only title_bar.
    missingId: {
      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_remind;
      TextView tvMenstrualRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRemind == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_remind_days;
      TextView tvMenstrualRemindDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRemindDays == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_remind_title;
      TextView tvMenstrualRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_ovulation_day_remind;
      TextView tvOvulationDayRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulationDayRemind == null) {
        break missingId;
      }

      id = R.id.tv_ovulation_day_remind_days;
      TextView tvOvulationDayRemindDays = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulationDayRemindDays == null) {
        break missingId;
      }

      id = R.id.tv_ovulation_day_remind_title;
      TextView tvOvulationDayRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulationDayRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order, because the compiler
      // cannot tell the seven TextViews apart.
      return new ActivityMenstrualRemindSetBinding((LinearLayout) rootView, titleBar,
          tvMenstrualRemind, tvMenstrualRemindDays, tvMenstrualRemindTitle, tvOvulationDayRemind,
          tvOvulationDayRemindDays, tvOvulationDayRemindTitle, tvRemindTime);
    }
    // Example: with tv_ovulation_day_remind absent, four checks pass and the fifth breaks, leaving
    // id at R.id.tv_ovulation_day_remind; getResourceName then gives a
    // package:id/tv_ovulation_day_remind style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

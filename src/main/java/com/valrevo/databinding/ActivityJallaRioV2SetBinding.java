/*
 * Collects the views of one layout into an object of typed references. inflate builds the tree
 * from the layout and hands its root to bind. bind resolves sixteen child views by id in a fixed
 * order, stopping at the first one absent. Only when all are found does it call the
 * seventeen-argument constructor, with the root first. The binding keeps no state beyond these
 * final references, so it belongs to a single view tree; binding a tree inflated elsewhere goes
 * through the same checks and the same exception.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_jalla_rio_v2_set that WomenHealthSetActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityJallaRioV2SetBinding implements ViewBinding {
  /**
   * The root is cast, not looked up, so the layout's outer element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRemindSetAdvanced;

  /**
   * Both dividers are declared as plain View, so bind accepts any view class carrying these ids.
   */
  @NonNull
  public final View dividerMenstrualRemind;

  @NonNull
  public final View dividerSwitch;

  @NonNull
  public final LinearLayout llRemindTimeSet;

  @NonNull
  public final TouchelxToolbar mCommonTitle;

  @NonNull
  public final SwitchCompat scRemindSet;

  @NonNull
  public final TextView tvMenstrualCycleValue;

  @NonNull
  public final TextView tvMenstrualLenValue;

  @NonNull
  public final TextView tvMenstrualRemindAdvanceValue;

  @NonNull
  public final TextView tvMenstrualRemindDesc;

  @NonNull
  public final TextView tvMenstrualRemindTitle;

  @NonNull
  public final TextView tvOvulationDayRemindDesc;

  @NonNull
  public final TextView tvOvulationDayRemindTitle;

  @NonNull
  public final TextView tvOvulationDayRemindValue;

  @NonNull
  public final TextView tvRemindSetTitle;

  @NonNull
  public final TextView tvRemindTime;

  /**
   * Takes its arguments by position with no null checks, and ten of them are TextView and two are
   * plain View. Two swapped arguments of the same type still compile and silently land in each
   * other's fields, so the order must match the call in bind.
   */
  public ActivityJallaRioV2SetBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRemindSetAdvanced, @NonNull View dividerMenstrualRemind,
      @NonNull View dividerSwitch, @NonNull LinearLayout llRemindTimeSet,
      @NonNull TouchelxToolbar mCommonTitle, @NonNull SwitchCompat scRemindSet,
      @NonNull TextView tvMenstrualCycleValue, @NonNull TextView tvMenstrualLenValue,
      @NonNull TextView tvMenstrualRemindAdvanceValue, @NonNull TextView tvMenstrualRemindDesc,
      @NonNull TextView tvMenstrualRemindTitle, @NonNull TextView tvOvulationDayRemindDesc,
      @NonNull TextView tvOvulationDayRemindTitle, @NonNull TextView tvOvulationDayRemindValue,
      @NonNull TextView tvRemindSetTitle, @NonNull TextView tvRemindTime) {
    this.rootView = rootView;
    this.clRemindSetAdvanced = clRemindSetAdvanced;
    this.dividerMenstrualRemind = dividerMenstrualRemind;
    this.dividerSwitch = dividerSwitch;
    this.llRemindTimeSet = llRemindTimeSet;
    this.mCommonTitle = mCommonTitle;
    this.scRemindSet = scRemindSet;
    this.tvMenstrualCycleValue = tvMenstrualCycleValue;
    this.tvMenstrualLenValue = tvMenstrualLenValue;
    this.tvMenstrualRemindAdvanceValue = tvMenstrualRemindAdvanceValue;
    this.tvMenstrualRemindDesc = tvMenstrualRemindDesc;
    this.tvMenstrualRemindTitle = tvMenstrualRemindTitle;
    this.tvOvulationDayRemindDesc = tvOvulationDayRemindDesc;
    this.tvOvulationDayRemindTitle = tvOvulationDayRemindTitle;
    this.tvOvulationDayRemindValue = tvOvulationDayRemindValue;
    this.tvRemindSetTitle = tvRemindSetTitle;
    this.tvRemindTime = tvRemindTime;
  }

  /**
   * Returns the view bind received, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJallaRioV2SetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root's layout_ attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJallaRioV2SetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_jalla_rio_v2_set, parent, false);
    // Attaching by hand keeps root as the value handed to bind; a true flag needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJallaRioV2SetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each of the sixteen lookups sets id before searching, and they run in alphabetical order of
    // id, matching the constructor's parameter order. The first null breaks out of this labeled
    // block past the return, so a layout missing both divider_switch and tv_remind_time reports
    // only divider_switch.
    missingId: {
      id = R.id.cl_remind_set_advanced;
      // findChildViewById is generic, so a view with this id that is not a ConstraintLayout fails
      // with ClassCastException at this assignment rather than reaching the null check; the same
      // holds for every typed lookup below, such as the SwitchCompat one.
      ConstraintLayout clRemindSetAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (clRemindSetAdvanced == null) {
        break missingId;
      }

      id = R.id.divider_menstrual_remind;
      View dividerMenstrualRemind = ViewBindings.findChildViewById(rootView, id);
      if (dividerMenstrualRemind == null) {
        break missingId;
      }

      id = R.id.divider_switch;
      View dividerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dividerSwitch == null) {
        break missingId;
      }

      id = R.id.ll_remind_time_set;
      LinearLayout llRemindTimeSet = ViewBindings.findChildViewById(rootView, id);
      if (llRemindTimeSet == null) {
        break missingId;
      }

      id = R.id.m_common_title;
      TouchelxToolbar mCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (mCommonTitle == null) {
        break missingId;
      }

      id = R.id.sc_remind_set;
      SwitchCompat scRemindSet = ViewBindings.findChildViewById(rootView, id);
      if (scRemindSet == null) {
        break missingId;
      }

      // From here on all ten lookups are TextView, so each found view must be a TextView or a
      // subclass of it.
      id = R.id.tv_menstrual_cycle_value;
      TextView tvMenstrualCycleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualCycleValue == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_len_value;
      TextView tvMenstrualLenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualLenValue == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_remind_advance_value;
      TextView tvMenstrualRemindAdvanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRemindAdvanceValue == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_remind_desc;
      TextView tvMenstrualRemindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRemindDesc == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_remind_title;
      TextView tvMenstrualRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_ovulation_day_remind_desc;
      TextView tvOvulationDayRemindDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulationDayRemindDesc == null) {
        break missingId;
      }

      id = R.id.tv_ovulation_day_remind_title;
      TextView tvOvulationDayRemindTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulationDayRemindTitle == null) {
        break missingId;
      }

      id = R.id.tv_ovulation_day_remind_value;
      TextView tvOvulationDayRemindValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOvulationDayRemindValue == null) {
        break missingId;
      }

      id = R.id.tv_remind_set_title;
      TextView tvRemindSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindSetTitle == null) {
        break missingId;
      }

      id = R.id.tv_remind_time;
      TextView tvRemindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTime == null) {
        break missingId;
      }

      // Passes the root, cast to LinearLayout, first and the rest in lookup order, which must stay
      // aligned with the constructor's parameters.
      return new ActivityJallaRioV2SetBinding((LinearLayout) rootView, clRemindSetAdvanced,
          dividerMenstrualRemind, dividerSwitch, llRemindTimeSet, mCommonTitle, scRemindSet,
          tvMenstrualCycleValue, tvMenstrualLenValue, tvMenstrualRemindAdvanceValue,
          tvMenstrualRemindDesc, tvMenstrualRemindTitle, tvOvulationDayRemindDesc,
          tvOvulationDayRemindTitle, tvOvulationDayRemindValue, tvRemindSetTitle, tvRemindTime);
    }
    // Reached only through a break, with id still naming the failed lookup; getResourceName gives
    // its full name of the form package:id/entry, so a missing tv_remind_time yields a message
    // ending in id/tv_remind_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

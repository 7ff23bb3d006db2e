/*
 * Binds the activity_device_edit_alarm layout. inflate creates the layout and passes its root to
 * bind. bind requires seven checkboxes, three number pickers, the toolbar and two text views to be
 * present before it builds the binding. If any id is absent, bind throws a NullPointerException
 * whose message names that id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityDeviceEditAlarmBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind's cast means it is always a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  public ActivityDeviceEditAlarmBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb0,
      @NonNull CheckBox cb1, @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4,
      @NonNull CheckBox cb5, @NonNull CheckBox cb6, @NonNull NumberPicker pickerAmPm,
      @NonNull NumberPicker pickerHour, @NonNull NumberPicker pickerMinute,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvSave, @NonNull TextView tvType) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceEditAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceEditAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not the parent, reaches bind. The
    // parent only contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_device_edit_alarm, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceEditAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cb0 through cb6, then the AM/PM, hour and minute pickers, then the toolbar,
    // tv_save and tv_type. A break reports the first missing id in that order. For example, if
    // both cb3 and picker_hour are absent, the error names cb3.
    missingId: {
      id = R.id.cb0;
      CheckBox cb0 = ViewBindings.findChildViewById(rootView, id);
      if (cb0 == null) {
        break missingId;
      }

      id = R.id.cb1;
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.picker_am_pm;
      NumberPicker pickerAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerAmPm == null) {
        break missingId;
      }

      id = R.id.picker_hour;
      NumberPicker pickerHour = ViewBindings.findChildViewById(rootView, id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.picker_minute;
      NumberPicker pickerMinute = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinute == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ActivityDeviceEditAlarmBinding((LinearLayout) rootView, cb0, cb1, cb2, cb3, cb4,
          cb5, cb6, pickerAmPm, pickerHour, pickerMinute, toolbar, tvSave, tvType);
    }
    // id still holds the id whose lookup returned null when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

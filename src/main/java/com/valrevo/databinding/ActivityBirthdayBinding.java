/*
 * Binds the inflated birthday layout to typed fields: a toolbar, day, month and year pickers, and
 * a button. The inflate methods build the view tree from activity_birthday and pass it to bind.
 * bind looks up each required child by id and either returns a binding holding them or throws an
 * exception naming the first id it could not find. Callers use getRoot as the screen's root view
 * and reach the children through the public final fields, which the constructor sets once.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;
import com.valrevo.persondata.view.PickerView;

public final class ActivityBirthdayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityBirthday;

  @NonNull
  public final PickerView dayActivityBirthday;

  @NonNull
  public final PickerView monthActivityBirthday;

  @NonNull
  public final Button nextActivityBirthday;

  @NonNull
  public final PickerView yearActivityBirthday;

  public ActivityBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityBirthday, @NonNull PickerView dayActivityBirthday,
      @NonNull PickerView monthActivityBirthday, @NonNull Button nextActivityBirthday,
      @NonNull LinearLayout parentActivityBirthday, @NonNull PickerView yearActivityBirthday) {
    this.rootView = rootView;
    this.backActivityBirthday = backActivityBirthday;
    this.dayActivityBirthday = dayActivityBirthday;
    this.monthActivityBirthday = monthActivityBirthday;
    this.nextActivityBirthday = nextActivityBirthday;
    this.yearActivityBirthday = yearActivityBirthday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, so the root stays detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params that
    // suit parent without adding it; when asked, the next lines do the attaching.
    View root = inflater.inflate(R.layout.activity_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block and skips the return inside it, so the code
    // after the block runs only when a required view is absent.
    missingId: {
      id = R.id.back_activity_birthday;
      TouchelxToolbar backActivityBirthday = ViewBindings.findChildViewById(rootView, id);
      if (backActivityBirthday == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both the day and year pickers were absent, the error
      // would name the day picker's id because it is checked first.
      id = R.id.day_activity_birthday;
      PickerView dayActivityBirthday = ViewBindings.findChildViewById(rootView, id);
      if (dayActivityBirthday == null) {
        break missingId;
      }

      id = R.id.month_activity_birthday;
      PickerView monthActivityBirthday = ViewBindings.findChildViewById(rootView, id);
      if (monthActivityBirthday == null) {
        break missingId;
      }

      id = R.id.next_activity_birthday;
      Button nextActivityBirthday = ViewBindings.findChildViewById(rootView, id);
      if (nextActivityBirthday == null) {
        break missingId;
      }

      id = R.id.parent_activity_birthday;
      LinearLayout parentActivityBirthday = ViewBindings.findChildViewById(rootView, id);
      if (parentActivityBirthday == null) {
        break missingId;
      }

      id = R.id.year_activity_birthday;
      PickerView yearActivityBirthday = ViewBindings.findChildViewById(rootView, id);
      if (yearActivityBirthday == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException instead.
      return new ActivityBirthdayBinding((ConstraintLayout) rootView, backActivityBirthday,
          dayActivityBirthday, monthActivityBirthday, nextActivityBirthday, parentActivityBirthday,
          yearActivityBirthday);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects typed references to the views of the activity_device_sedentary layout. These are four
 * time rows, each with a text (start, end, noon start, noon end), a sedentary time row and its
 * divider, two switches, a save button and the toolbar. inflate produces the root and passes it to
 * bind. bind resolves the fourteen children by id and stops at the first one that is absent;
 * otherwise it builds the binding through the constructor. Nothing here reads or writes the views'
 * content; the object only holds the references.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_sedentary that SedentaryActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceSedentaryBinding implements ViewBinding {
  /**
   * Root of the layout; bind receives it as a View and casts it to LinearLayout only after every
   * child is found.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each row and its text are separate fields with separate ids, so the row container and its text
   * are resolved independently.
   */
  @NonNull
  public final LinearLayout endTimeRow;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final LinearLayout noonEndRow;

  @NonNull
  public final TextView noonEndText;

  @NonNull
  public final LinearLayout noonStartRow;

  @NonNull
  public final TextView noonStartText;

  @NonNull
  public final Button saveButton;

  /**
   * Declared as plain View, so the lookup accepts any view class under sedentary_time_divider.
   */
  @NonNull
  public final View sedentaryTimeDivider;

  @NonNull
  public final LinearLayout sedentaryTimeRow;

  @NonNull
  public final LinearLayout startTimeRow;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final SwitchCompat switchNoonBreak;

  @NonNull
  public final SwitchCompat switchRemind;

  @NonNull
  public final TouchelxToolbar toolbar;

  public ActivityDeviceSedentaryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout endTimeRow, @NonNull TextView endTimeText,
      @NonNull LinearLayout noonEndRow, @NonNull TextView noonEndText,
      @NonNull LinearLayout noonStartRow, @NonNull TextView noonStartText,
      @NonNull Button saveButton, @NonNull View sedentaryTimeDivider,
      @NonNull LinearLayout sedentaryTimeRow, @NonNull LinearLayout startTimeRow,
      @NonNull TextView startTimeText, @NonNull SwitchCompat switchNoonBreak,
      @NonNull SwitchCompat switchRemind, @NonNull TouchelxToolbar toolbar) {
    this.rootView = rootView;
    this.endTimeRow = endTimeRow;
    this.endTimeText = endTimeText;
    this.noonEndRow = noonEndRow;
    this.noonEndText = noonEndText;
    this.noonStartRow = noonStartRow;
    this.noonStartText = noonStartText;
    this.saveButton = saveButton;
    this.sedentaryTimeDivider = sedentaryTimeDivider;
    this.sedentaryTimeRow = sedentaryTimeRow;
    this.startTimeRow = startTimeRow;
    this.startTimeText = startTimeText;
    this.switchNoonBreak = switchNoonBreak;
    this.switchRemind = switchRemind;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored LinearLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither attached nor given LayoutParams
   * derived from a parent.
   */
  @NonNull
  public static ActivityDeviceSedentaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses the parent only for LayoutParams, and addView attaches the root when asked.
   * A call with attachToParent true therefore needs a non-null parent.
   */
  @NonNull
  public static ActivityDeviceSedentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_sedentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup lands in a typed local, so a view of an unexpected class under the id ends in
   * ClassCastException, not the missing-id exception.
   */
  @NonNull
  public static ActivityDeviceSedentaryBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in alphabetical order of id name, and the first id found missing is the one
    // reported: with both noon_end_row and save_button absent, the message names noon_end_row.
    missingId: {
      id = R.id.end_time_row;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when none carries the id.
      LinearLayout endTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (endTimeRow == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.noon_end_row;
      LinearLayout noonEndRow = ViewBindings.findChildViewById(rootView, id);
      if (noonEndRow == null) {
        break missingId;
      }

      id = R.id.noon_end_text;
      TextView noonEndText = ViewBindings.findChildViewById(rootView, id);
      if (noonEndText == null) {
        break missingId;
      }

      id = R.id.noon_start_row;
      LinearLayout noonStartRow = ViewBindings.findChildViewById(rootView, id);
      if (noonStartRow == null) {
        break missingId;
      }

      id = R.id.noon_start_text;
      TextView noonStartText = ViewBindings.findChildViewById(rootView, id);
      if (noonStartText == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sedentary_time_divider;
      View sedentaryTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryTimeDivider == null) {
        break missingId;
      }

      id = R.id.sedentary_time_row;
      LinearLayout sedentaryTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (sedentaryTimeRow == null) {
        break missingId;
      }

      id = R.id.start_time_row;
      LinearLayout startTimeRow = ViewBindings.findChildViewById(rootView, id);
      if (startTimeRow == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.switch_noon_break;
      SwitchCompat switchNoonBreak = ViewBindings.findChildViewById(rootView, id);
      if (switchNoonBreak == null) {
        break missingId;
      }

      id = R.id.switch_remind;
      SwitchCompat switchRemind = ViewBindings.findChildViewById(rootView, id);
      if (switchRemind == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; returning here skips the throw below,
      // which runs only after a break.
      return new ActivityDeviceSedentaryBinding((LinearLayout) rootView, endTimeRow, endTimeText,
          noonEndRow, noonEndText, noonStartRow, noonStartText, saveButton, sedentaryTimeDivider,
          sedentaryTimeRow, startTimeRow, startTimeText, switchNoonBreak, switchRemind, toolbar);
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into
    // the package:type/entry form, such as <package>:id/save_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

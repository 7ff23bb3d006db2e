/*
 * Binds the inflated calendar layout, whose root is a LinearLayout, to typed fields for a today
 * label, a toolbar and a calendar view. inflate builds the tree from activity_calendar and passes
 * it to bind, which looks up each child by id and either returns the binding or throws an
 * exception naming the first id not found.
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
import com.valrevo.calendarview.TouchElxCalendarView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView todayTxt;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TouchElxCalendarView touchelxDayPicker;

  public ActivityCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView todayTxt,
      @NonNull TouchelxToolbar toolbar, @NonNull TouchElxCalendarView touchelxDayPicker) {
    this.rootView = rootView;
    this.todayTxt = todayTxt;
    this.toolbar = toolbar;
    this.touchelxDayPicker = touchelxDayPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the root by hand keeps parent's layout
    // params while leaving the attach decision to attachToParent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, so the code after it runs only for a missing view
    // and never after a successful return.
    missingId: {
      id = R.id.todayTxt;
      TextView todayTxt = ViewBindings.findChildViewById(rootView, id);
      if (todayTxt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touchelxDayPicker;
      TouchElxCalendarView touchelxDayPicker = ViewBindings.findChildViewById(rootView, id);
      if (touchelxDayPicker == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityCalendarBinding((LinearLayout) rootView, todayTxt, toolbar,
          touchelxDayPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

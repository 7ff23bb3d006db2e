/*
 * Binds the activity_demo layout to eleven typed children and its LinearLayout root. inflate
 * creates the tree and bind resolves the children in field order. The children include a
 * CalendarView and a MockView from the project's own packages. legend_layout is wrapped in a
 * CalendarDayLegendBinding, so one field is a nested binding. The constructor runs only when every
 * lookup succeeds.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.frame.MockView;
import com.valrevo.mvvm.base.widget.calendarview.CalendarView;

/**
 * Typed references to the views of activity_demo that DemoActivity reads. bind() finds every one of
 * them or throws, so no field is ever null.
 */
public final class ActivityDemoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button calendarButton;

  @NonNull
  public final Button demoButton;

  @NonNull
  public final CalendarView exCalendar;

  @NonNull
  public final Button imageButton;

  /**
   * A nested binding built from the included legend view. Its inner views are reached through this
   * object, not found directly by this class.
   */
  @NonNull
  public final CalendarDayLegendBinding legendLayout;

  @NonNull
  public final Button mainButton;

  @NonNull
  public final MockView mockView;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final Button noOpButton;

  @NonNull
  public final Button toolbarButton;

  @NonNull
  public final TextView wordText;

  /**
   * Stores the references as given; nothing here checks for null, so the guarantee holds only for
   * instances from bind.
   */
  public ActivityDemoBinding(@NonNull LinearLayout rootView, @NonNull Button calendarButton,
      @NonNull Button demoButton, @NonNull CalendarView exCalendar, @NonNull Button imageButton,
      @NonNull CalendarDayLegendBinding legendLayout, @NonNull Button mainButton,
      @NonNull MockView mockView, @NonNull TextView monthText, @NonNull Button noOpButton,
      @NonNull Button toolbarButton, @NonNull TextView wordText) {
    this.rootView = rootView;
    this.calendarButton = calendarButton;
    this.demoButton = demoButton;
    this.exCalendar = exCalendar;
    this.imageButton = imageButton;
    this.legendLayout = legendLayout;
    this.mainButton = mainButton;
    this.mockView = mockView;
    this.monthText = monthText;
    this.noOpButton = noOpButton;
    this.toolbarButton = toolbarButton;
    this.wordText = wordText;
  }

  /**
   * Narrows the return type to LinearLayout and returns the root that bind cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so nothing is attached and the root's layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    // parent must be non-null when attaching. The root is added before bind, so a failed bind
    // leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.calendar_button;
      Button calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
        break missingId;
      }

      id = R.id.demo_button;
      Button demoButton = ViewBindings.findChildViewById(rootView, id);
      if (demoButton == null) {
        break missingId;
      }

      id = R.id.ex_calendar;
      // CalendarView here is the project's class from com.valrevo.mvvm.base.widget.calendarview,
      // not the platform widget. A view of another type under this id fails the cast at this
      // assignment.
      CalendarView exCalendar = ViewBindings.findChildViewById(rootView, id);
      if (exCalendar == null) {
        break missingId;
      }

      id = R.id.image_button;
      Button imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      id = R.id.legend_layout;
      // Fetched as a plain View; its typed contents are resolved by CalendarDayLegendBinding on
      // the next line.
      View legendLayout = ViewBindings.findChildViewById(rootView, id);
      if (legendLayout == null) {
        break missingId;
      }
      // Anything this nested bind throws passes straight out of this method instead of through the
      // missingId path.
      CalendarDayLegendBinding binding_legendLayout = CalendarDayLegendBinding.bind(legendLayout);

      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.mock_view;
      MockView mockView = ViewBindings.findChildViewById(rootView, id);
      if (mockView == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.no_op_button;
      Button noOpButton = ViewBindings.findChildViewById(rootView, id);
      if (noOpButton == null) {
        break missingId;
      }

      id = R.id.toolbar_button;
      Button toolbarButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButton == null) {
        break missingId;
      }

      id = R.id.word_text;
      TextView wordText = ViewBindings.findChildViewById(rootView, id);
      if (wordText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityDemoBinding((LinearLayout) rootView, calendarButton, demoButton,
          exCalendar, imageButton, binding_legendLayout, mainButton, mockView, monthText,
          noOpButton, toolbarButton, wordText);
    }
    // id holds the last id that was tried. For example, if every view up to month_text is found
    // but no_op_button is not, the message names R.id.no_op_button by its package:id/no_op_button
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

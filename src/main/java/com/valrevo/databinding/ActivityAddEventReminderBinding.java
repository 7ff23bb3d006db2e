/*
 * Binds the add event reminder layout: a LinearLayout root with an EditText, three RelativeLayout
 * and TextView pairs, and a toolbar. inflate builds R.layout.activity_add_event_reminder and
 * passes its root to bind. bind looks up all eight views by id and constructs the binding only
 * when each one exists; otherwise it throws, naming the first missing id. getRoot returns the root
 * as a LinearLayout, and the fields stay fixed once the binding is built.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityAddEventReminderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Unlike the other fields, this view is an EditText.
   */
  @NonNull
  public final EditText editEventReminder;

  @NonNull
  public final RelativeLayout eventReminderDateLayout;

  @NonNull
  public final TextView eventReminderDateTxt;

  /**
   * The date, repeat and time rows are each a RelativeLayout and a TextView with separate ids, so
   * both parts of a row must be present in the layout.
   */
  @NonNull
  public final RelativeLayout eventReminderRepeatLayout;

  @NonNull
  public final TextView eventReminderRepeatTxt;

  @NonNull
  public final RelativeLayout eventReminderTimeLayout;

  @NonNull
  public final TextView eventReminderTimeTxt;

  @NonNull
  public final TouchelxToolbar toolbar;

  /**
   * Takes references as given, without checks; bind is the path that guarantees each one is
   * non-null, and the argument order there must match this parameter list.
   */
  public ActivityAddEventReminderBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editEventReminder, @NonNull RelativeLayout eventReminderDateLayout,
      @NonNull TextView eventReminderDateTxt,
      @NonNull RelativeLayout eventReminderRepeatLayout,
      @NonNull TextView eventReminderRepeatTxt, @NonNull RelativeLayout eventReminderTimeLayout,
      @NonNull TextView eventReminderTimeTxt, @NonNull TouchelxToolbar toolbar) {
    this.rootView = rootView;
    this.editEventReminder = editEventReminder;
    this.eventReminderDateLayout = eventReminderDateLayout;
    this.eventReminderDateTxt = eventReminderDateTxt;
    this.eventReminderRepeatLayout = eventReminderRepeatLayout;
    this.eventReminderRepeatTxt = eventReminderRepeatTxt;
    this.eventReminderTimeLayout = eventReminderTimeLayout;
    this.eventReminderTimeTxt = eventReminderTimeTxt;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static ActivityAddEventReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEventReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that attaching stays a separate, optional step; parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_event_reminder, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works through the eight ids in a fixed order and stops at the first lookup that returns null.
   * For example, if eventReminderRepeatTxt and toolbar are both missing, the search stops at
   * eventReminderRepeatTxt and that id is the one reported.
   */
  @NonNull
  public static ActivityAddEventReminderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids in this layout are camelCase and match the field names one to one.
      id = R.id.editEventReminder;
      EditText editEventReminder = ViewBindings.findChildViewById(rootView, id);
      if (editEventReminder == null) {
        break missingId;
      }

      id = R.id.eventReminderDateLayout;
      RelativeLayout eventReminderDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderDateLayout == null) {
        break missingId;
      }

      id = R.id.eventReminderDateTxt;
      TextView eventReminderDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderDateTxt == null) {
        break missingId;
      }

      id = R.id.eventReminderRepeatLayout;
      RelativeLayout eventReminderRepeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderRepeatLayout == null) {
        break missingId;
      }

      id = R.id.eventReminderRepeatTxt;
      TextView eventReminderRepeatTxt = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderRepeatTxt == null) {
        break missingId;
      }

      id = R.id.eventReminderTimeLayout;
      RelativeLayout eventReminderTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderTimeLayout == null) {
        break missingId;
      }

      id = R.id.eventReminderTimeTxt;
      TextView eventReminderTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (eventReminderTimeTxt == null) {
        break missingId;
      }

      // Looked up last, so a missing toolbar is reported only when all seven earlier views were
      // found.
      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException even though
      // every lookup succeeded.
      return new ActivityAddEventReminderBinding((LinearLayout) rootView, editEventReminder,
          eventReminderDateLayout, eventReminderDateTxt, eventReminderRepeatLayout,
          eventReminderRepeatTxt, eventReminderTimeLayout, eventReminderTimeTxt, toolbar);
    }
    // Reached only through a break, so id is the view that could not be found; getResourceName
    // turns it into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

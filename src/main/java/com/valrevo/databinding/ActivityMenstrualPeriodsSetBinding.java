/*
 * Gives typed access to the title bar and three text views of the activity_menstrual_periods_set
 * layout. Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id in a fixed order, then either returns a fully filled binding or throws
 * naming the first id it could not find. Every field is final, and getRoot returns the same
 * LinearLayout that bind received.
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
 * Typed references to the views of activity_menstrual_periods_set that MenstrualSetActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityMenstrualPeriodsSetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvMenstrualCycleTime;

  @NonNull
  public final TextView tvMenstrualDays;

  @NonNull
  public final TextView tvMenstrualRecentTime;

  /**
   * Stores the references as given without checking them, so the non-null promise holds only for
   * instances that come from bind.
   */
  public ActivityMenstrualPeriodsSetBinding(@NonNull LinearLayout rootView,
      @NonNull TouchelxToolbar titleBar, @NonNull TextView tvMenstrualCycleTime,
      @NonNull TextView tvMenstrualDays, @NonNull TextView tvMenstrualRecentTime) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvMenstrualCycleTime = tvMenstrualCycleTime;
    this.tvMenstrualDays = tvMenstrualDays;
    this.tvMenstrualRecentTime = tvMenstrualRecentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenstrualPeriodsSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_* attributes are not turned into LayoutParams
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenstrualPeriodsSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_menstrual_periods_set, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenstrualPeriodsSetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The label and the String declared after the block can share the name missingId, because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_cycle_time;
      TextView tvMenstrualCycleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualCycleTime == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_days;
      TextView tvMenstrualDays = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualDays == null) {
        break missingId;
      }

      id = R.id.tv_menstrual_recent_time;
      TextView tvMenstrualRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMenstrualRecentTime == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout then fails
      // here with ClassCastException rather than the missing-view exception.
      return new ActivityMenstrualPeriodsSetBinding((LinearLayout) rootView, titleBar,
          tvMenstrualCycleTime, tvMenstrualDays, tvMenstrualRecentTime);
    }
    // Example: if title_bar and tv_menstrual_cycle_time are found but tv_menstrual_days is not,
    // the third check breaks with id still R.id.tv_menstrual_days, so the message ends in
    // id/tv_menstrual_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

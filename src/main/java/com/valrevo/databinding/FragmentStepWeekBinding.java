/*
 * Wraps one inflated fragment_step_week tree. inflate builds the views and hands the root to bind,
 * which looks up nine required children by id in a fixed order. Only when all nine are found does
 * bind pass them with the root to the constructor. The object then just holds final references and
 * keeps no other state.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Typed references to the views of fragment_step_week that StepsWeekFragment reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class FragmentStepWeekBinding implements ViewBinding {
  /**
   * Also returned by getRoot; bind fills it by casting the root it is given, so the layout's top
   * element must be a ScrollView.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout chartGroup;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final TextView maxStepText;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView totalStepsText;

  /**
   * Stores the views as given and checks nothing, so the non-null promise holds only for instances
   * that bind creates.
   */
  public FragmentStepWeekBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull FrameLayout chartGroup, @NonNull TextView dateRangeText,
      @NonNull ImageView emptyImage, @NonNull TextView emptyText, @NonNull ImageView lastImg,
      @NonNull TextView maxStepText, @NonNull ImageView nextImg, @NonNull TextView totalStepsText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartGroup = chartGroup;
    this.dateRangeText = dateRangeText;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.lastImg = lastImg;
    this.maxStepText = maxStepText;
    this.nextImg = nextImg;
    this.totalStepsText = totalStepsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the root's own
   * layout attributes are not applied.
   */
  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_step_week, parent, false);
    // When attachToParent is true, parent must be non-null or this call throws
    // NullPointerException; the view joins the parent before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView but not rootView itself, and the
   * lookups run in the alphabetical order of the id names, so the first absent one in that order
   * is the one reported.
   */
  @NonNull
  public static FragmentStepWeekBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The success path returns from inside the block, so control reaches the code after it only
    // through a break, with id still holding the lookup that failed.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_group;
      FrameLayout chartGroup = ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.date_range_text;
      TextView dateRangeText = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeText == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.last_img;
      ImageView lastImg = ViewBindings.findChildViewById(rootView, id);
      if (lastImg == null) {
        break missingId;
      }

      id = R.id.max_step_text;
      TextView maxStepText = ViewBindings.findChildViewById(rootView, id);
      if (maxStepText == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.total_steps_text;
      TextView totalStepsText = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsText == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new FragmentStepWeekBinding((ScrollView) rootView, barChart, chartGroup, dateRangeText,
          emptyImage, emptyText, lastImg, maxStepText, nextImg, totalStepsText);
    }
    // Example: if bar_chart is found but chart_group is not, id is left at R.id.chart_group,
    // getResourceName gives a name of the form package:id/chart_group, and the message ends with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one inflated fragment_step_year tree. Either inflate call reaches bind,
 * which checks nine child ids in turn and builds the binding only after the last one, year_text,
 * is found. The object holds nothing but the final view references.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Typed references to the views of fragment_step_year that StepsYearFragment reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class FragmentStepYearBinding implements ViewBinding {
  /**
   * bind casts the root into this field without a type check of its own, so a layout whose root is
   * not a ScrollView fails with ClassCastException at that cast.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final FrameLayout chartContainer;

  /**
   * Typed as LinearLayout: the generic lookup casts at assignment, so a layout that gives
   * empty_layout another class throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final TextView maxSteps;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView totalSteps;

  @NonNull
  public final TextView yearText;

  /**
   * Public and unchecked; a binding built here directly can hold nulls despite the annotations,
   * while one built by bind cannot.
   */
  public FragmentStepYearBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull FrameLayout chartContainer, @NonNull LinearLayout emptyLayout,
      @NonNull TextView emptyText, @NonNull ImageView lastImg, @NonNull TextView maxSteps,
      @NonNull ImageView nextImg, @NonNull TextView totalSteps, @NonNull TextView yearText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartContainer = chartContainer;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.lastImg = lastImg;
    this.maxSteps = maxSteps;
    this.nextImg = nextImg;
    this.totalSteps = totalSteps;
    this.yearText = yearText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepYearBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from a parent, so its layout_
    // attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_step_year, parent, false);
    // parent must be non-null whenever attachToParent is true; passing parent to inflate above
    // still lets the inflater build matching layout params even though it does not attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in alphabetical id order, and ViewBindings.findChildViewById looks only at
   * descendants, so a root that itself carries one of these ids still fails.
   */
  @NonNull
  public static FragmentStepYearBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // After any break, id holds the lookup that failed; reaching the lines after this block is
    // possible only that way.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_container;
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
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

      id = R.id.max_steps;
      TextView maxSteps = ViewBindings.findChildViewById(rootView, id);
      if (maxSteps == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.total_steps;
      TextView totalSteps = ViewBindings.findChildViewById(rootView, id);
      if (totalSteps == null) {
        break missingId;
      }

      id = R.id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      return new FragmentStepYearBinding((ScrollView) rootView, barChart, chartContainer,
          emptyLayout, emptyText, lastImg, maxSteps, nextImg, totalSteps, yearText);
    }
    // Example: with eight views present and year_text absent, all eight lookups pass, id ends at
    // R.id.year_text, and the NullPointerException message ends with a resource name of the form
    // package:id/year_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

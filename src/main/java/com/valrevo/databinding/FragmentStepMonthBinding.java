/*
 * Binds fragment_step_month, a layout with a ScrollView root, to nine required children: a
 * BarChart, a LinearLayout, three ImageViews and four TextViews. inflate creates the tree without
 * the inflater attaching it, adds it to the parent on request, and passes it to bind. bind checks
 * each id in sequence and either returns a fully populated binding or throws naming the first id
 * that is absent.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references to the views of fragment_step_month that StepsMonthFragment reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class FragmentStepMonthBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * Typed as MPAndroidChart's BarChart; a view under bar_chart of another class fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final TextView maxStepsText;

  @NonNull
  public final ImageView nextImg;

  /**
   * Looked up as a LinearLayout under the summary_layout id, separately from maxStepsText and
   * totalStepsText.
   */
  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TextView totalStepsText;

  /**
   * Arguments follow bind's lookup order after the root; nothing here checks them, so only bind
   * ensures they are non-null.
   */
  public FragmentStepMonthBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull TextView dateText, @NonNull ImageView emptyImage, @NonNull TextView emptyText,
      @NonNull ImageView lastImg, @NonNull TextView maxStepsText, @NonNull ImageView nextImg,
      @NonNull LinearLayout summaryLayout, @NonNull TextView totalStepsText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.dateText = dateText;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.lastImg = lastImg;
    this.maxStepsText = maxStepsText;
    this.nextImg = nextImg;
    this.summaryLayout = summaryLayout;
    this.totalStepsText = totalStepsText;
  }

  /**
   * Gives back the ScrollView passed to bind, so scroll methods need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_step_month, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepMonthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups follow the id names alphabetically; a layout without summary_layout passes seven
    // checks and breaks at the eighth, leaving id set to summary_layout.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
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

      id = R.id.max_steps_text;
      TextView maxStepsText = ViewBindings.findChildViewById(rootView, id);
      if (maxStepsText == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.total_steps_text;
      TextView totalStepsText = ViewBindings.findChildViewById(rootView, id);
      if (totalStepsText == null) {
        break missingId;
      }

      // The ScrollView cast limits bind to this layout's root view; any other root class throws
      // ClassCastException before construction.
      return new FragmentStepMonthBinding((ScrollView) rootView, barChart, dateText, emptyImage,
          emptyText, lastImg, maxStepsText, nextImg, summaryLayout, totalStepsText);
    }
    // getResourceName returns the package:id/name form, so the exception text identifies the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds fragment_step_day, whose root is a ScrollView, to nine required child views: a BarChart, a
 * LinearLayout, three ImageViews and four TextViews. Inflation leaves the root unattached unless
 * asked, then bind looks up each id in turn. The first miss throws with that id's name; otherwise
 * all nine views are stored in the binding.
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
 * Typed references to the views of fragment_step_day that StepsDayFragment reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class FragmentStepDayBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The MPAndroidChart BarChart is typed directly, so chart methods need no cast.
   */
  @NonNull
  public final BarChart barChart;

  /**
   * A LinearLayout bound separately from barChart; the binding holds both without knowing whether
   * one contains the other.
   */
  @NonNull
  public final LinearLayout chartContent;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final TextView maxText;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView totalText;

  /**
   * Parameters follow bind's lookup order, with the root first; the constructor itself does no
   * null or tree checks.
   */
  public FragmentStepDayBinding(@NonNull ScrollView rootView, @NonNull BarChart barChart,
      @NonNull LinearLayout chartContent, @NonNull TextView dateText, @NonNull ImageView emptyImage,
      @NonNull TextView emptyText, @NonNull ImageView lastImg, @NonNull TextView maxText,
      @NonNull ImageView nextImg, @NonNull TextView totalText) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.chartContent = chartContent;
    this.dateText = dateText;
    this.emptyImage = emptyImage;
    this.emptyText = emptyText;
    this.lastImg = lastImg;
    this.maxText = maxText;
    this.nextImg = nextImg;
    this.totalText = totalText;
  }

  /**
   * Typed as ScrollView rather than View, so callers reach scroll methods directly.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_step_day, parent, false);
    if (attachToParent) {
      // parent is required here; a null one with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepDayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Nine checks run in alphabetical id order; with max_text missing, the first six succeed and
    // the seventh breaks out.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.chart_content;
      LinearLayout chartContent = ViewBindings.findChildViewById(rootView, id);
      if (chartContent == null) {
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

      id = R.id.max_text;
      TextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // Casting to ScrollView means bind only accepts this layout's root; a LinearLayout child
      // passed in would throw ClassCastException.
      return new FragmentStepDayBinding((ScrollView) rootView, barChart, chartContent, dateText,
          emptyImage, emptyText, lastImg, maxText, nextImg, totalText);
    }
    // The message carries the full resource name, such as one ending in id/total_text when the
    // last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

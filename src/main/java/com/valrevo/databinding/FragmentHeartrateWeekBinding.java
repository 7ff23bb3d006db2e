/*
 * Inflates fragment_heartrate_week, a layout with a ScrollView root, and binds thirteen of its
 * views: a BarChart, eight TextViews, three ImageViews and a plain View. Both inflate overloads
 * feed the new tree to bind. bind checks the ids one by one beneath the root and builds the
 * binding only after all have been found. The first missing id ends the search and is named in the
 * thrown exception. The fields are final and never reassigned after construction.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed references to the views of fragment_heartrate_week that HeartrateWeekFragment reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class FragmentHeartrateWeekBinding implements ViewBinding {
  /**
   * ScrollView root; bind casts the given view to this class after the lookups.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView avgLabelTxt;

  @NonNull
  public final TextView avgTxt;

  @NonNull
  public final TextView dateRangeTxt;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyTxt;

  /**
   * Typed BarChart, like the month binding and unlike the day binding's LineChart under the same
   * id.
   */
  @NonNull
  public final BarChart heartrateChart;

  @NonNull
  public final TextView heartrateRestingTitleTxt;

  @NonNull
  public final TextView heartrateRestingTxt;

  @NonNull
  public final ImageView lastImg;

  /**
   * Plain View, so any class under line_view passes the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView rangeLabelTxt;

  @NonNull
  public final TextView rangeTxt;

  /**
   * Purely positional with eight TextView parameters, so bind's argument order must match this
   * list exactly.
   */
  public FragmentHeartrateWeekBinding(@NonNull ScrollView rootView, @NonNull TextView avgLabelTxt,
      @NonNull TextView avgTxt, @NonNull TextView dateRangeTxt, @NonNull ImageView emptyImg,
      @NonNull TextView emptyTxt, @NonNull BarChart heartrateChart,
      @NonNull TextView heartrateRestingTitleTxt, @NonNull TextView heartrateRestingTxt,
      @NonNull ImageView lastImg, @NonNull View lineView, @NonNull ImageView nextImg,
      @NonNull TextView rangeLabelTxt, @NonNull TextView rangeTxt) {
    this.rootView = rootView;
    this.avgLabelTxt = avgLabelTxt;
    this.avgTxt = avgTxt;
    this.dateRangeTxt = dateRangeTxt;
    this.emptyImg = emptyImg;
    this.emptyTxt = emptyTxt;
    this.heartrateChart = heartrateChart;
    this.heartrateRestingTitleTxt = heartrateRestingTitleTxt;
    this.heartrateRestingTxt = heartrateRestingTxt;
    this.lastImg = lastImg;
    this.lineView = lineView;
    this.nextImg = nextImg;
    this.rangeLabelTxt = rangeLabelTxt;
    this.rangeTxt = rangeTxt;
  }

  /**
   * Returns the root as ScrollView so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no container from which to derive LayoutParams for the
   * root.
   */
  @NonNull
  public static FragmentHeartrateWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent lets the inflater build LayoutParams for its container type. attachToParent
   * true requires parent to be non-null, and the root is added before bind runs.
   */
  @NonNull
  public static FragmentHeartrateWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_heartrate_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from avg_label_txt to range_txt. If a root lacks only empty_txt, the first four
   * lookups succeed, the fifth breaks, and empty_txt is the name reported.
   */
  @NonNull
  public static FragmentHeartrateWeekBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.avg_label_txt;
      TextView avgLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgLabelTxt == null) {
        break missingId;
      }

      id = R.id.avg_txt;
      TextView avgTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgTxt == null) {
        break missingId;
      }

      id = R.id.date_range_txt;
      TextView dateRangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateRangeTxt == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.heartrate_chart;
      BarChart heartrateChart = ViewBindings.findChildViewById(rootView, id);
      if (heartrateChart == null) {
        break missingId;
      }

      id = R.id.heartrate_resting_title_txt;
      TextView heartrateRestingTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateRestingTitleTxt == null) {
        break missingId;
      }

      id = R.id.heartrate_resting_txt;
      TextView heartrateRestingTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateRestingTxt == null) {
        break missingId;
      }

      id = R.id.last_img;
      ImageView lastImg = ViewBindings.findChildViewById(rootView, id);
      if (lastImg == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.range_label_txt;
      TextView rangeLabelTxt = ViewBindings.findChildViewById(rootView, id);
      if (rangeLabelTxt == null) {
        break missingId;
      }

      id = R.id.range_txt;
      TextView rangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (rangeTxt == null) {
        break missingId;
      }

      // All thirteen views were found. The ScrollView cast comes last, so a root of another class
      // throws ClassCastException here.
      return new FragmentHeartrateWeekBinding((ScrollView) rootView, avgLabelTxt, avgTxt,
          dateRangeTxt, emptyImg, emptyTxt, heartrateChart, heartrateRestingTitleTxt,
          heartrateRestingTxt, lastImg, lineView, nextImg, rangeLabelTxt, rangeTxt);
    }
    // Turns the id left by the break into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

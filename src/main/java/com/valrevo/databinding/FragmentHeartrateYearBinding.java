/*
 * Wraps the inflated fragment_heartrate_year layout so code reads its thirteen child views through
 * typed fields instead of repeated id lookups. Both inflate overloads end in bind. bind is also
 * the entry point for a root that was inflated elsewhere, so every instance is built from a single
 * sequence of id checks. The root must be a ScrollView, and the instance holds no state besides
 * the final view references, which are fixed once construction ends.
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
 * Typed references to the views of fragment_heartrate_year that HeartrateYearFragment reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class FragmentHeartrateYearBinding implements ViewBinding {
  /**
   * Same object that getRoot returns. bind casts the View it is given to ScrollView, so a root of
   * another type throws ClassCastException after every child lookup has succeeded.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView avgTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final BarChart heartrateChart;

  @NonNull
  public final TextView heartrateRestingTitleTxt;

  @NonNull
  public final TextView heartrateRestingTxt;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView rangeTxt;

  @NonNull
  public final TextView statsLabel;

  @NonNull
  public final LinearLayout statsLayout;

  public FragmentHeartrateYearBinding(@NonNull ScrollView rootView, @NonNull TextView avgTxt,
      @NonNull TextView dateTxt, @NonNull ImageView emptyImg, @NonNull TextView emptyTxt,
      @NonNull BarChart heartrateChart, @NonNull TextView heartrateRestingTitleTxt,
      @NonNull TextView heartrateRestingTxt, @NonNull ImageView lastImg, @NonNull View lineView,
      @NonNull ImageView nextImg, @NonNull TextView rangeTxt, @NonNull TextView statsLabel,
      @NonNull LinearLayout statsLayout) {
    this.rootView = rootView;
    this.avgTxt = avgTxt;
    this.dateTxt = dateTxt;
    this.emptyImg = emptyImg;
    this.emptyTxt = emptyTxt;
    this.heartrateChart = heartrateChart;
    this.heartrateRestingTitleTxt = heartrateRestingTitleTxt;
    this.heartrateRestingTxt = heartrateRestingTxt;
    this.lastImg = lastImg;
    this.lineView = lineView;
    this.nextImg = nextImg;
    this.rangeTxt = rangeTxt;
    this.statsLabel = statsLabel;
    this.statsLayout = statsLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartrateYearBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes stay unapplied until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartrateYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_heartrate_year, parent, false);
    // A true flag needs a non-null parent. addView then uses the layout params the inflater built
    // from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeartrateYearBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The return at the end of this block runs only when all thirteen lookups succeed, so leaving
    // the block always means a view was not found. Checks stop at the first absent id: if avg_txt
    // is found but date_txt is not, id holds R.id.date_txt and the eleven later ids are never
    // looked up.
    missingId: {
      id = R.id.avg_txt;
      TextView avgTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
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
      // findChildViewById is generic, so the cast to BarChart happens at this assignment. A view
      // of another class under this id throws ClassCastException instead of the missing-id error.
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

      id = R.id.range_txt;
      TextView rangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (rangeTxt == null) {
        break missingId;
      }

      id = R.id.stats_label;
      TextView statsLabel = ViewBindings.findChildViewById(rootView, id);
      if (statsLabel == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      LinearLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      return new FragmentHeartrateYearBinding((ScrollView) rootView, avgTxt, dateTxt, emptyImg,
          emptyTxt, heartrateChart, heartrateRestingTitleTxt, heartrateRestingTxt, lastImg,
          lineView, nextImg, rangeTxt, statsLabel, statsLayout);
    }
    // getResourceName maps the int back to its full package:type/entry name, so for the example
    // above the message ends in id/date_txt rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

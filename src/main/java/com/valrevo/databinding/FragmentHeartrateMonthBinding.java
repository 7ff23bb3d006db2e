/*
 * Inflates fragment_heartrate_month, a layout with a ScrollView root, and binds thirteen of its
 * views: eight TextViews, three ImageViews, a BarChart and a plain View. Each inflate overload
 * creates the tree and passes it to bind. bind looks the ids up in a fixed order and either
 * returns a binding that holds all of them or throws with the name of the first missing one. Ids
 * such as last_img, next_img and line_view are also bound by the day and week bindings, but bind
 * searches only under the root it is given, so the same id in another layout does not interfere.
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
 * Typed references to the views of fragment_heartrate_month that HeartrateMonthFragment reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class FragmentHeartrateMonthBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView heartrateAvgTitleTxt;

  @NonNull
  public final TextView heartrateAvgTxt;

  /**
   * Same heartrate_chart id as the day binding, but typed BarChart here. The month layout must
   * place a BarChart under that id, or bind throws ClassCastException.
   */
  @NonNull
  public final BarChart heartrateChart;

  @NonNull
  public final TextView heartrateChartTitleTxt;

  @NonNull
  public final TextView heartrateDateTxt;

  @NonNull
  public final TextView heartrateRangeTxt;

  @NonNull
  public final TextView heartrateRestingTitleTxt;

  @NonNull
  public final TextView heartrateRestingTxt;

  @NonNull
  public final ImageView lastImg;

  /**
   * Plain View type, so whatever class the layout uses for line_view is accepted.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final ImageView noDataImg;

  @NonNull
  public final TextView noDataTxt;

  /**
   * Parameters are positional and eight of them are TextView, so bind must pass them in exactly
   * this sequence; the compiler will not catch a swap.
   */
  public FragmentHeartrateMonthBinding(@NonNull ScrollView rootView,
      @NonNull TextView heartrateAvgTitleTxt, @NonNull TextView heartrateAvgTxt,
      @NonNull BarChart heartrateChart, @NonNull TextView heartrateChartTitleTxt,
      @NonNull TextView heartrateDateTxt, @NonNull TextView heartrateRangeTxt,
      @NonNull TextView heartrateRestingTitleTxt, @NonNull TextView heartrateRestingTxt,
      @NonNull ImageView lastImg, @NonNull View lineView, @NonNull ImageView nextImg,
      @NonNull ImageView noDataImg, @NonNull TextView noDataTxt) {
    this.rootView = rootView;
    this.heartrateAvgTitleTxt = heartrateAvgTitleTxt;
    this.heartrateAvgTxt = heartrateAvgTxt;
    this.heartrateChart = heartrateChart;
    this.heartrateChartTitleTxt = heartrateChartTitleTxt;
    this.heartrateDateTxt = heartrateDateTxt;
    this.heartrateRangeTxt = heartrateRangeTxt;
    this.heartrateRestingTitleTxt = heartrateRestingTitleTxt;
    this.heartrateRestingTxt = heartrateRestingTxt;
    this.lastImg = lastImg;
    this.lineView = lineView;
    this.nextImg = nextImg;
    this.noDataImg = noDataImg;
    this.noDataTxt = noDataTxt;
  }

  /**
   * Covariant override that returns ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartrateMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the root goes into parent before bind. parent must therefore be
   * non-null, and it keeps the root even if bind throws.
   */
  @NonNull
  public static FragmentHeartrateMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_heartrate_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Worked case: a layout that has heartrate_avg_title_txt and heartrate_avg_txt but no
   * heartrate_chart breaks on the third lookup. id then holds R.id.heartrate_chart, and the
   * message names that entry.
   */
  @NonNull
  public static FragmentHeartrateMonthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.heartrate_avg_title_txt;
      TextView heartrateAvgTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateAvgTitleTxt == null) {
        break missingId;
      }

      id = R.id.heartrate_avg_txt;
      TextView heartrateAvgTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateAvgTxt == null) {
        break missingId;
      }

      id = R.id.heartrate_chart;
      BarChart heartrateChart = ViewBindings.findChildViewById(rootView, id);
      if (heartrateChart == null) {
        break missingId;
      }

      id = R.id.heartrate_chart_title_txt;
      TextView heartrateChartTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateChartTitleTxt == null) {
        break missingId;
      }

      id = R.id.heartrate_date_txt;
      TextView heartrateDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateDateTxt == null) {
        break missingId;
      }

      id = R.id.heartrate_range_txt;
      TextView heartrateRangeTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateRangeTxt == null) {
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

      id = R.id.no_data_img;
      ImageView noDataImg = ViewBindings.findChildViewById(rootView, id);
      if (noDataImg == null) {
        break missingId;
      }

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      // Reached only after thirteen successful lookups. The cast to ScrollView is checked here,
      // after all the ids.
      return new FragmentHeartrateMonthBinding((ScrollView) rootView, heartrateAvgTitleTxt,
          heartrateAvgTxt, heartrateChart, heartrateChartTitleTxt, heartrateDateTxt,
          heartrateRangeTxt, heartrateRestingTitleTxt, heartrateRestingTxt, lastImg, lineView,
          nextImg, noDataImg, noDataTxt);
    }
    // getResourceName gives the package:type/entry form of the stored id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

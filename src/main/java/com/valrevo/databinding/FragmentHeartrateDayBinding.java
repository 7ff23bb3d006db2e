/*
 * Inflates fragment_heartrate_day, whose root is a ScrollView, and holds thirteen views from it: a
 * LineChart, eight TextViews, three ImageViews and a plain View. The inflate overloads hand the
 * tree to bind. bind resolves the ids below the root one after another and constructs the binding
 * only when none is missing. A missing id stops the lookups at once and is reported by its
 * resource name through an exception.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Typed references to the views of fragment_heartrate_day that HeartrateDayFragment reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class FragmentHeartrateDayBinding implements ViewBinding {
  /**
   * A ScrollView root, so getRoot returns ScrollView and bind casts the given view to that class.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView avgText;

  @NonNull
  public final TextView avgTitle;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView emptyImg;

  @NonNull
  public final TextView emptyText;

  /**
   * Bound as a LineChart here, while the week and month bindings bind the same heartrate_chart id
   * as a BarChart. Each layout must use the chart class its own binding declares.
   */
  @NonNull
  public final LineChart heartrateChart;

  @NonNull
  public final TextView heartrateRestingTitleTxt;

  @NonNull
  public final TextView heartrateRestingTxt;

  @NonNull
  public final ImageView lastImg;

  /**
   * Typed as a plain View, so any view class under line_view satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView rangeTitle;

  /**
   * Only assigns. With eight TextView parameters, the compiler cannot check argument order, so
   * callers must follow this list exactly.
   */
  public FragmentHeartrateDayBinding(@NonNull ScrollView rootView, @NonNull TextView avgText,
      @NonNull TextView avgTitle, @NonNull TextView dateText, @NonNull ImageView emptyImg,
      @NonNull TextView emptyText, @NonNull LineChart heartrateChart,
      @NonNull TextView heartrateRestingTitleTxt, @NonNull TextView heartrateRestingTxt,
      @NonNull ImageView lastImg, @NonNull View lineView, @NonNull ImageView nextImg,
      @NonNull TextView rangeText, @NonNull TextView rangeTitle) {
    this.rootView = rootView;
    this.avgText = avgText;
    this.avgTitle = avgTitle;
    this.dateText = dateText;
    this.emptyImg = emptyImg;
    this.emptyText = emptyText;
    this.heartrateChart = heartrateChart;
    this.heartrateRestingTitleTxt = heartrateRestingTitleTxt;
    this.heartrateRestingTxt = heartrateRestingTxt;
    this.lastImg = lastImg;
    this.lineView = lineView;
    this.nextImg = nextImg;
    this.rangeText = rangeText;
    this.rangeTitle = rangeTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeartrateDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartrateDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_heartrate_day, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Thirteen lookups, each below rootView through findChildViewById, and their order decides what
   * is reported. If both empty_img and range_title are absent, the break happens at empty_img, the
   * fourth lookup, and range_title is never tried.
   */
  @NonNull
  public static FragmentHeartrateDayBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.avg_text;
      TextView avgText = ViewBindings.findChildViewById(rootView, id);
      if (avgText == null) {
        break missingId;
      }

      id = R.id.avg_title;
      TextView avgTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgTitle == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.empty_img;
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyImg == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.heartrate_chart;
      LineChart heartrateChart = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.range_text;
      TextView rangeText = ViewBindings.findChildViewById(rootView, id);
      if (rangeText == null) {
        break missingId;
      }

      id = R.id.range_title;
      TextView rangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rangeTitle == null) {
        break missingId;
      }

      // All thirteen views were found. The ScrollView cast is the last check and fails with
      // ClassCastException for any other root class.
      return new FragmentHeartrateDayBinding((ScrollView) rootView, avgText, avgTitle, dateText,
          emptyImg, emptyText, heartrateChart, heartrateRestingTitleTxt, heartrateRestingTxt,
          lastImg, lineView, nextImg, rangeText, rangeTitle);
    }
    // Converts the id stored at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the fragment_state_item_heartrate layout into a binding. Either inflate overload builds
 * the view tree and passes it to bind, which resolves six child views by id in a fixed order and
 * stops at the first one missing. A successful bind hands the LinearLayout root and the found
 * views to the constructor; a failed one throws a NullPointerException carrying the missing view's
 * resource name.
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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Typed references to the views of fragment_state_item_heartrate that HeartrateItemViewBinder
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class FragmentStateItemHeartrateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endTimeTxt;

  /**
   * Typed as the MPAndroidChart LineChart class rather than View, so its chart methods are usable
   * without a cast.
   */
  @NonNull
  public final LineChart heartrateChart;

  @NonNull
  public final TextView heartrateTxt;

  @NonNull
  public final TextView noDataTxt;

  /**
   * Typed only as View, so callers get visibility and layout methods but nothing widget-specific.
   */
  @NonNull
  public final View noDataView;

  @NonNull
  public final TextView startTimeTxt;

  public FragmentStateItemHeartrateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTimeTxt, @NonNull LineChart heartrateChart,
      @NonNull TextView heartrateTxt, @NonNull TextView noDataTxt, @NonNull View noDataView,
      @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.endTimeTxt = endTimeTxt;
    this.heartrateChart = heartrateChart;
    this.heartrateTxt = heartrateTxt;
    this.noDataTxt = noDataTxt;
    this.noDataView = noDataView;
    this.startTimeTxt = startTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemHeartrateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateItemHeartrateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_state_item_heartrate, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null, so that pairing needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemHeartrateBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Lookups run in this fixed order and stop at the first miss: with heartrate_chart and
    // no_data_txt both absent, only heartrate_chart is reported.
    missingId: {
      id = R.id.end_time_txt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.heartrate_chart;
      LineChart heartrateChart = ViewBindings.findChildViewById(rootView, id);
      if (heartrateChart == null) {
        break missingId;
      }

      id = R.id.heartrate_txt;
      TextView heartrateTxt = ViewBindings.findChildViewById(rootView, id);
      if (heartrateTxt == null) {
        break missingId;
      }

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.start_time_txt;
      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the view passed to bind to be this layout's root type;
      // otherwise a ClassCastException is thrown before any binding exists.
      return new FragmentStateItemHeartrateBinding((LinearLayout) rootView, endTimeTxt,
          heartrateChart, heartrateTxt, noDataTxt, noDataView, startTimeTxt);
    }
    // getResourceName gives the full package:id/name form, which is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

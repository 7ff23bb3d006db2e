/*
 * Maps fragment_state_item_spo onto a binding of six required child views under a LinearLayout
 * root. Both inflate overloads build the tree without attaching it, add it to the parent if asked,
 * and then call bind. bind checks each id in turn and throws with the first absent one's resource
 * name, so any binding it returns is complete.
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
import com.github.mikephil.charting.charts.ScatterChart;

/**
 * Typed references to the views of fragment_state_item_spo that SpoItemViewBinder reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class FragmentStateItemSpoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final View noDataView;

  /**
   * Follows the layout's nodata_txt id, unlike the no_data_txt id looked up by the heart rate and
   * stress bindings.
   */
  @NonNull
  public final TextView nodataTxt;

  /**
   * An MPAndroidChart ScatterChart, typed directly so its chart methods need no cast.
   */
  @NonNull
  public final ScatterChart spoChart;

  @NonNull
  public final TextView spoTxt;

  @NonNull
  public final TextView startTimeTxt;

  public FragmentStateItemSpoBinding(@NonNull LinearLayout rootView, @NonNull TextView endTimeTxt,
      @NonNull View noDataView, @NonNull TextView nodataTxt, @NonNull ScatterChart spoChart,
      @NonNull TextView spoTxt, @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.endTimeTxt = endTimeTxt;
    this.noDataView = noDataView;
    this.nodataTxt = nodataTxt;
    this.spoChart = spoChart;
    this.spoTxt = spoTxt;
    this.startTimeTxt = startTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStateItemSpoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and its layout_ attributes go unused until it
    // is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStateItemSpoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_state_item_spo, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStateItemSpoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Exits the block on the first failed lookup. For example, a layout lacking spo_chart but with
    // end_time_txt, no_data_view and nodata_txt present breaks at the fourth check.
    missingId: {
      id = R.id.end_time_txt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      View noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.nodata_txt;
      TextView nodataTxt = ViewBindings.findChildViewById(rootView, id);
      if (nodataTxt == null) {
        break missingId;
      }

      id = R.id.spo_chart;
      ScatterChart spoChart = ViewBindings.findChildViewById(rootView, id);
      if (spoChart == null) {
        break missingId;
      }

      id = R.id.spo_txt;
      TextView spoTxt = ViewBindings.findChildViewById(rootView, id);
      if (spoTxt == null) {
        break missingId;
      }

      id = R.id.start_time_txt;
      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout and throws ClassCastException for any other root
      // view.
      return new FragmentStateItemSpoBinding((LinearLayout) rootView, endTimeTxt, noDataView,
          nodataTxt, spoChart, spoTxt, startTimeTxt);
    }
    // Reached only through a break, so id here is always one that findChildViewById could not
    // resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

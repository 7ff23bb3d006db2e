/*
 * Binds a stress level panel: a ConstraintLayout root holding a PieChart from the MPAndroidChart
 * library and twelve TextViews. bind looks up all thirteen children by id in a fixed order and
 * throws on the first one that is absent. It then passes them to the constructor, which keeps the
 * root, the chart and the four value labels as fields.
 */
package com.valrevo.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.renrolin.talbeto.R;

public final class LayoutStressLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Resolved with the same generic findChildViewById call as the TextViews, so the layout's view
   * with id stressLevelChart must be a PieChart or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final PieChart stressLevelChart;

  @NonNull
  public final TextView tvStressLevelHighValue;

  @NonNull
  public final TextView tvStressLevelMediumValue;

  @NonNull
  public final TextView tvStressLevelNormalValue;

  @NonNull
  public final TextView tvStressLevelRelexValue;

  /**
   * Takes all thirteen looked-up views after the root, in the same order bind finds them; only the
   * chart and the four value labels are stored beside rootView.
   */
  public LayoutStressLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart stressLevelChart, @NonNull TextView tvStressLevelHigh,
      @NonNull TextView tvStressLevelHighValue, @NonNull TextView tvStressLevelMedium,
      @NonNull TextView tvStressLevelMediumValue, @NonNull TextView tvStressLevelNormal,
      @NonNull TextView tvStressLevelNormalValue, @NonNull TextView tvStressLevelRangeHigh,
      @NonNull TextView tvStressLevelRangeMedium, @NonNull TextView tvStressLevelRangeNormal,
      @NonNull TextView tvStressLevelRangeRelex, @NonNull TextView tvStressLevelRelex,
      @NonNull TextView tvStressLevelRelexValue) {
    this.rootView = rootView;
    this.stressLevelChart = stressLevelChart;
    this.tvStressLevelHighValue = tvStressLevelHighValue;
    this.tvStressLevelMediumValue = tvStressLevelMediumValue;
    this.tvStressLevelNormalValue = tvStressLevelNormalValue;
    this.tvStressLevelRelexValue = tvStressLevelRelexValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStressLevelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    // Each lookup overwrites id before searching, so a break reports only the first absent child;
    // for example, if tvStressLevelRangeNormal and tvStressLevelRelex are both missing, the tenth
    // lookup breaks, the message names tvStressLevelRangeNormal, and the eleventh lookup onward
    // never runs.
    missingId: {
      id = R.id.stressLevelChart;
      PieChart stressLevelChart = ViewBindings.findChildViewById(rootView, id);
      if (stressLevelChart == null) {
        break missingId;
      }

      id = R.id.tvStressLevelHigh;
      TextView tvStressLevelHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelHigh == null) {
        break missingId;
      }

      id = R.id.tvStressLevelHighValue;
      TextView tvStressLevelHighValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelHighValue == null) {
        break missingId;
      }

      id = R.id.tvStressLevelMedium;
      TextView tvStressLevelMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelMedium == null) {
        break missingId;
      }

      id = R.id.tvStressLevelMediumValue;
      TextView tvStressLevelMediumValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelMediumValue == null) {
        break missingId;
      }

      id = R.id.tvStressLevelNormal;
      TextView tvStressLevelNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelNormal == null) {
        break missingId;
      }

      id = R.id.tvStressLevelNormalValue;
      TextView tvStressLevelNormalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelNormalValue == null) {
        break missingId;
      }

      // The four range labels are required here like the others, but the binding exposes no field
      // for them.
      id = R.id.tvStressLevelRangeHigh;
      TextView tvStressLevelRangeHigh = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelRangeHigh == null) {
        break missingId;
      }

      id = R.id.tvStressLevelRangeMedium;
      TextView tvStressLevelRangeMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelRangeMedium == null) {
        break missingId;
      }

      id = R.id.tvStressLevelRangeNormal;
      TextView tvStressLevelRangeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelRangeNormal == null) {
        break missingId;
      }

      id = R.id.tvStressLevelRangeRelex;
      TextView tvStressLevelRangeRelex = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelRangeRelex == null) {
        break missingId;
      }

      id = R.id.tvStressLevelRelex;
      TextView tvStressLevelRelex = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelRelex == null) {
        break missingId;
      }

      id = R.id.tvStressLevelRelexValue;
      TextView tvStressLevelRelexValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStressLevelRelexValue == null) {
        break missingId;
      }

      // The root cast runs only after all thirteen lookups succeed, so a layout with a wrong root
      // type and a missing child reports the missing id first, not a ClassCastException.
      return new LayoutStressLevelBinding((ConstraintLayout) rootView, stressLevelChart,
          tvStressLevelHigh, tvStressLevelHighValue, tvStressLevelMedium, tvStressLevelMediumValue,
          tvStressLevelNormal, tvStressLevelNormalValue, tvStressLevelRangeHigh,
          tvStressLevelRangeMedium, tvStressLevelRangeNormal, tvStressLevelRangeRelex,
          tvStressLevelRelex, tvStressLevelRelexValue);
    }
    // getResourceName yields the package-qualified form, package:id/name, so the message
    // identifies the entry rather than printing the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

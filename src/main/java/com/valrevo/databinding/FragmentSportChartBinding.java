/*
 * Binds the views of the fragment_sport_chart layout, whose root is a NestedScrollView, to typed
 * fields. inflate builds the tree from the layout resource, optionally attaches it to a parent,
 * and passes the root to bind. bind resolves every required child id in a fixed order and stops at
 * the first one that is absent, throwing with its resource name; otherwise it calls the
 * constructor with all the resolved views. The resulting object holds only final references, so
 * the views it exposes are the ones found at bind time and are never replaced.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.renrolin.talbeto.R;
import com.valrevo.widget.MultistageBar;
import com.valrevo.widget.THorizontalBarChart;

public final class FragmentSportChartBinding implements ViewBinding {
  /**
   * Top-level view of the layout and the value getRoot returns; bind casts the view it receives to
   * this type.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * The chart and bar fields use MultistageBar, THorizontalBarChart and the charting library's
   * LineChart, so the layout must declare those exact classes. A view of another class under the
   * same id would throw ClassCastException at its typed assignment in bind.
   */
  @NonNull
  public final MultistageBar heartRateBar;

  @NonNull
  public final LineChart heartRateChart;

  @NonNull
  public final ConstraintLayout heartRateChartLayout;

  @NonNull
  public final TextView heartRateChartTitle;

  /**
   * The five dot images and ivNoData each come from their own id; ivNoData and tvNoData use
   * camelCase ids while the rest use snake_case, and each field name follows its id.
   */
  @NonNull
  public final ImageView ivBlueDot;

  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivOrangeDot;

  @NonNull
  public final ImageView ivRedDot;

  @NonNull
  public final ImageView ivYellowDot;

  @NonNull
  public final THorizontalBarChart paceChart;

  @NonNull
  public final THorizontalBarChart stridefreqChart;

  /**
   * Text fields come in value and Lab pairs, looked up from ids that differ only by the _lab
   * suffix, e.g. tv_warm_up and tv_warm_up_lab; tvHeartrateRangeLab has no value partner and
   * tvNoData has no Lab partner.
   */
  @NonNull
  public final TextView tvAerobicEndurance;

  @NonNull
  public final TextView tvAerobicEnduranceLab;

  @NonNull
  public final TextView tvAnaerobicEndurance;

  @NonNull
  public final TextView tvAnaerobicEnduranceLab;

  @NonNull
  public final TextView tvAvgHeartrate;

  @NonNull
  public final TextView tvAvgHeartrateLab;

  @NonNull
  public final TextView tvExtreme;

  @NonNull
  public final TextView tvExtremeLab;

  @NonNull
  public final TextView tvFatBuring;

  @NonNull
  public final TextView tvFatBuringLab;

  @NonNull
  public final TextView tvHeartrateRangeLab;

  @NonNull
  public final TextView tvMaxHeartrate;

  @NonNull
  public final TextView tvMaxHeartrateLab;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvWarmUp;

  @NonNull
  public final TextView tvWarmUpLab;

  /**
   * Invoked by bind only after all lookups succeed, with arguments in the order the fields are
   * declared. Because many parameters share a type, swapping two of them would still compile and
   * would bind views to the wrong fields.
   */
  public FragmentSportChartBinding(@NonNull NestedScrollView rootView,
      @NonNull MultistageBar heartRateBar, @NonNull LineChart heartRateChart,
      @NonNull ConstraintLayout heartRateChartLayout, @NonNull TextView heartRateChartTitle,
      @NonNull ImageView ivBlueDot, @NonNull ImageView ivGreenDot, @NonNull ImageView ivNoData,
      @NonNull ImageView ivOrangeDot, @NonNull ImageView ivRedDot, @NonNull ImageView ivYellowDot,
      @NonNull THorizontalBarChart paceChart, @NonNull THorizontalBarChart stridefreqChart,
      @NonNull TextView tvAerobicEndurance, @NonNull TextView tvAerobicEnduranceLab,
      @NonNull TextView tvAnaerobicEndurance, @NonNull TextView tvAnaerobicEnduranceLab,
      @NonNull TextView tvAvgHeartrate, @NonNull TextView tvAvgHeartrateLab,
      @NonNull TextView tvExtreme, @NonNull TextView tvExtremeLab, @NonNull TextView tvFatBuring,
      @NonNull TextView tvFatBuringLab, @NonNull TextView tvHeartrateRangeLab,
      @NonNull TextView tvMaxHeartrate, @NonNull TextView tvMaxHeartrateLab,
      @NonNull TextView tvNoData, @NonNull TextView tvWarmUp, @NonNull TextView tvWarmUpLab) {
    this.rootView = rootView;
    this.heartRateBar = heartRateBar;
    this.heartRateChart = heartRateChart;
    this.heartRateChartLayout = heartRateChartLayout;
    this.heartRateChartTitle = heartRateChartTitle;
    this.ivBlueDot = ivBlueDot;
    this.ivGreenDot = ivGreenDot;
    this.ivNoData = ivNoData;
    this.ivOrangeDot = ivOrangeDot;
    this.ivRedDot = ivRedDot;
    this.ivYellowDot = ivYellowDot;
    this.paceChart = paceChart;
    this.stridefreqChart = stridefreqChart;
    this.tvAerobicEndurance = tvAerobicEndurance;
    this.tvAerobicEnduranceLab = tvAerobicEnduranceLab;
    this.tvAnaerobicEndurance = tvAnaerobicEndurance;
    this.tvAnaerobicEnduranceLab = tvAnaerobicEnduranceLab;
    this.tvAvgHeartrate = tvAvgHeartrate;
    this.tvAvgHeartrateLab = tvAvgHeartrateLab;
    this.tvExtreme = tvExtreme;
    this.tvExtremeLab = tvExtremeLab;
    this.tvFatBuring = tvFatBuring;
    this.tvFatBuringLab = tvFatBuringLab;
    this.tvHeartrateRangeLab = tvHeartrateRangeLab;
    this.tvMaxHeartrate = tvMaxHeartrate;
    this.tvMaxHeartrateLab = tvMaxHeartrateLab;
    this.tvNoData = tvNoData;
    this.tvWarmUp = tvWarmUp;
    this.tvWarmUpLab = tvWarmUpLab;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView itself, the same object bind received.
    return rootView;
  }

  @NonNull
  public static FragmentSportChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is inflated without a container for its layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than
    // parent. Attaching, when requested, is done separately by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_sport_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSportChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are missing only the first in this
    // order is reported; e.g. if both pace_chart and tvNoData are absent, the break happens at
    // pace_chart and the message names it.
    missingId: {
      id = R.id.heart_rate_bar;
      MultistageBar heartRateBar = ViewBindings.findChildViewById(rootView, id);
      if (heartRateBar == null) {
        break missingId;
      }

      id = R.id.heart_rate_chart;
      LineChart heartRateChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateChart == null) {
        break missingId;
      }

      id = R.id.heart_rate_chart_layout;
      ConstraintLayout heartRateChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (heartRateChartLayout == null) {
        break missingId;
      }

      id = R.id.heart_rate_chart_title;
      TextView heartRateChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (heartRateChartTitle == null) {
        break missingId;
      }

      id = R.id.iv_blue_dot;
      ImageView ivBlueDot = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueDot == null) {
        break missingId;
      }

      id = R.id.iv_green_dot;
      ImageView ivGreenDot = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDot == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_orange_dot;
      ImageView ivOrangeDot = ViewBindings.findChildViewById(rootView, id);
      if (ivOrangeDot == null) {
        break missingId;
      }

      id = R.id.iv_red_dot;
      ImageView ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }

      id = R.id.iv_yellow_dot;
      ImageView ivYellowDot = ViewBindings.findChildViewById(rootView, id);
      if (ivYellowDot == null) {
        break missingId;
      }

      // pace_chart and stridefreq_chart both resolve to THorizontalBarChart, but each must be
      // present under its own id even though they share a type.
      id = R.id.pace_chart;
      THorizontalBarChart paceChart = ViewBindings.findChildViewById(rootView, id);
      if (paceChart == null) {
        break missingId;
      }

      id = R.id.stridefreq_chart;
      THorizontalBarChart stridefreqChart = ViewBindings.findChildViewById(rootView, id);
      if (stridefreqChart == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_endurance;
      TextView tvAerobicEndurance = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicEndurance == null) {
        break missingId;
      }

      id = R.id.tv_aerobic_endurance_lab;
      TextView tvAerobicEnduranceLab = ViewBindings.findChildViewById(rootView, id);
      if (tvAerobicEnduranceLab == null) {
        break missingId;
      }

      id = R.id.tv_anaerobic_endurance;
      TextView tvAnaerobicEndurance = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaerobicEndurance == null) {
        break missingId;
      }

      id = R.id.tv_anaerobic_endurance_lab;
      TextView tvAnaerobicEnduranceLab = ViewBindings.findChildViewById(rootView, id);
      if (tvAnaerobicEnduranceLab == null) {
        break missingId;
      }

      id = R.id.tv_avg_heartrate;
      TextView tvAvgHeartrate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartrate == null) {
        break missingId;
      }

      id = R.id.tv_avg_heartrate_lab;
      TextView tvAvgHeartrateLab = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeartrateLab == null) {
        break missingId;
      }

      id = R.id.tv_extreme;
      TextView tvExtreme = ViewBindings.findChildViewById(rootView, id);
      if (tvExtreme == null) {
        break missingId;
      }

      id = R.id.tv_extreme_lab;
      TextView tvExtremeLab = ViewBindings.findChildViewById(rootView, id);
      if (tvExtremeLab == null) {
        break missingId;
      }

      id = R.id.tv_fat_buring;
      TextView tvFatBuring = ViewBindings.findChildViewById(rootView, id);
      if (tvFatBuring == null) {
        break missingId;
      }

      id = R.id.tv_fat_buring_lab;
      TextView tvFatBuringLab = ViewBindings.findChildViewById(rootView, id);
      if (tvFatBuringLab == null) {
        break missingId;
      }

      id = R.id.tv_heartrate_range_lab;
      TextView tvHeartrateRangeLab = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartrateRangeLab == null) {
        break missingId;
      }

      id = R.id.tv_max_heartrate;
      TextView tvMaxHeartrate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartrate == null) {
        break missingId;
      }

      id = R.id.tv_max_heartrate_lab;
      TextView tvMaxHeartrateLab = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartrateLab == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_warm_up;
      TextView tvWarmUp = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmUp == null) {
        break missingId;
      }

      id = R.id.tv_warm_up_lab;
      TextView tvWarmUpLab = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmUpLab == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a NestedScrollView. It runs only after all lookups
      // have passed, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view message.
      return new FragmentSportChartBinding((NestedScrollView) rootView, heartRateBar, heartRateChart,
          heartRateChartLayout, heartRateChartTitle, ivBlueDot, ivGreenDot, ivNoData, ivOrangeDot,
          ivRedDot, ivYellowDot, paceChart, stridefreqChart, tvAerobicEndurance,
          tvAerobicEnduranceLab, tvAnaerobicEndurance, tvAnaerobicEnduranceLab, tvAvgHeartrate,
          tvAvgHeartrateLab, tvExtreme, tvExtremeLab, tvFatBuring, tvFatBuringLab,
          tvHeartrateRangeLab, tvMaxHeartrate, tvMaxHeartrateLab, tvNoData, tvWarmUp, tvWarmUpLab);
    }
    // Reachable only via break missingId; id still holds the failed lookup, which getResourceName
    // expands to its package:type/entry form before it is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_sleep_month layout to typed fields: a ScrollView root plus twelve children,
 * among them a RecyclerView and an MPAndroidChart BarChart. Instances come from inflate, which
 * inflates the layout and forwards the root, or from bind on a root built elsewhere. Both paths
 * run the same ordered id checks before the constructor stores the results. The instance holds
 * nothing but these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Typed references to the views of fragment_sleep_month that SleepMonthFragment reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class FragmentSleepMonthBinding implements ViewBinding {
  /**
   * Filled by bind's cast of its argument to ScrollView and returned as-is by getRoot.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivSleepScoreRem;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final RecyclerView rvSleepScoreList;

  @NonNull
  public final LinearLayout showTypeLayout;

  @NonNull
  public final BarChart sleepBarchart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvRemTag;

  @NonNull
  public final TextView tvSleepScore;

  @NonNull
  public final TextView tvSleepScoreValue;

  public FragmentSleepMonthBinding(@NonNull ScrollView rootView, @NonNull ImageView ivNoData,
      @NonNull ImageView ivSleepScoreRem, @NonNull ImageView lastImg, @NonNull ImageView nextImg,
      @NonNull RecyclerView rvSleepScoreList, @NonNull LinearLayout showTypeLayout,
      @NonNull BarChart sleepBarchart, @NonNull TextView tvDate, @NonNull TextView tvNoData,
      @NonNull TextView tvRemTag, @NonNull TextView tvSleepScore,
      @NonNull TextView tvSleepScoreValue) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.ivSleepScoreRem = ivSleepScoreRem;
    this.lastImg = lastImg;
    this.nextImg = nextImg;
    this.rvSleepScoreList = rvSleepScoreList;
    this.showTypeLayout = showTypeLayout;
    this.sleepBarchart = sleepBarchart;
    this.tvDate = tvDate;
    this.tvNoData = tvNoData;
    this.tvRemTag = tvRemTag;
    this.tvSleepScore = tvSleepScore;
    this.tvSleepScoreValue = tvSleepScoreValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleepMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived for the root and its layout_
    // attributes apply only after a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleepMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_sleep_month, parent, false);
    // A true flag needs a non-null parent. The root joins it with the layout params inflate built
    // from it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleepMonthBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Every lookup either yields a view or exits the block, and the return at its end is the only
    // way out on success. For example, with the first six views found but sleep_barchart absent,
    // id stays R.id.sleep_barchart and the five later ids are never searched.
    missingId: {
      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.iv_sleep_score_rem;
      ImageView ivSleepScoreRem = ViewBindings.findChildViewById(rootView, id);
      if (ivSleepScoreRem == null) {
        break missingId;
      }

      id = R.id.last_img;
      ImageView lastImg = ViewBindings.findChildViewById(rootView, id);
      if (lastImg == null) {
        break missingId;
      }

      id = R.id.next_img;
      ImageView nextImg = ViewBindings.findChildViewById(rootView, id);
      if (nextImg == null) {
        break missingId;
      }

      id = R.id.rv_sleep_score_list;
      RecyclerView rvSleepScoreList = ViewBindings.findChildViewById(rootView, id);
      if (rvSleepScoreList == null) {
        break missingId;
      }

      id = R.id.show_type_layout;
      LinearLayout showTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (showTypeLayout == null) {
        break missingId;
      }

      id = R.id.sleep_barchart;
      // The generic lookup casts to BarChart at this assignment, so a view of another class under
      // sleep_barchart throws ClassCastException instead of the missing-view error.
      BarChart sleepBarchart = ViewBindings.findChildViewById(rootView, id);
      if (sleepBarchart == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_rem_tag;
      TextView tvRemTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRemTag == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score;
      TextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScore == null) {
        break missingId;
      }

      id = R.id.tv_sleep_score_value;
      TextView tvSleepScoreValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepScoreValue == null) {
        break missingId;
      }

      // The ScrollView cast comes after all twelve lookups, so a root of another class fails only
      // once every child was found.
      return new FragmentSleepMonthBinding((ScrollView) rootView, ivNoData, ivSleepScoreRem, lastImg,
          nextImg, rvSleepScoreList, showTypeLayout, sleepBarchart, tvDate, tvNoData, tvRemTag,
          tvSleepScore, tvSleepScoreValue);
    }
    // Resolves the leftover id to its package:type/entry name, giving a message that ends in
    // id/sleep_barchart for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

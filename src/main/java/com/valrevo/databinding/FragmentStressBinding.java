/*
 * Collects the views of one inflated fragment_stress tree, including a nested binding for an
 * included sub-layout. bind checks nine ids in order and, for the included layout, hands the found
 * view to LayoutStressLevelBinding.bind. The fragment-level binding is built only after every
 * lookup has succeeded, and it keeps only final references.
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
import com.github.mikephil.charting.charts.BarChart;
import com.renrolin.talbeto.R;

/**
 * Typed references to the views of fragment_stress that StressFragment reads; the level pie and
 * its values come from the included layout_stress_level. bind() finds every one of them or throws,
 * so no field is ever null.
 */
public final class FragmentStressBinding implements ViewBinding {
  /**
   * The root cast happens in bind only after every lookup succeeds, so the layout root must be a
   * ScrollView or bind throws ClassCastException there.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView avgStressTxt;

  @NonNull
  public final TextView avgTitleTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView lastImg;

  @NonNull
  public final ImageView nextImg;

  @NonNull
  public final BarChart stressChart;

  /**
   * A nested binding rather than a single view: its own fields give access to the views inside the
   * included layout, reached through this reference.
   */
  @NonNull
  public final LayoutStressLevelBinding stressLevelLayout;

  @NonNull
  public final TextView tvNoData;

  /**
   * Public and unchecked, so the non-null guarantee covers only instances made by bind; the
   * argument order must match the field assignments below.
   */
  public FragmentStressBinding(@NonNull ScrollView rootView, @NonNull TextView avgStressTxt,
      @NonNull TextView avgTitleTxt, @NonNull TextView dateTxt, @NonNull ImageView ivNoData,
      @NonNull ImageView lastImg, @NonNull ImageView nextImg, @NonNull BarChart stressChart,
      @NonNull LayoutStressLevelBinding stressLevelLayout, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.avgStressTxt = avgStressTxt;
    this.avgTitleTxt = avgTitleTxt;
    this.dateTxt = dateTxt;
    this.ivNoData = ivNoData;
    this.lastImg = lastImg;
    this.nextImg = nextImg;
    this.stressChart = stressChart;
    this.stressLevelLayout = stressLevelLayout;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false attach mean the root's layout_ attributes are not turned into layout
    // params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout's own root, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_stress, parent, false);
    // parent has to be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's descendants only,
   * in alphabetical id order; the first absent id stops the search.
   */
  @NonNull
  public static FragmentStressBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A break leaves id on the failing lookup; the statements after this block run only then,
    // because the success path returns.
    missingId: {
      id = R.id.avg_stress_txt;
      TextView avgStressTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgStressTxt == null) {
        break missingId;
      }

      id = R.id.avg_title_txt;
      TextView avgTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (avgTitleTxt == null) {
        break missingId;
      }

      id = R.id.date_txt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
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

      id = R.id.stress_chart;
      BarChart stressChart = ViewBindings.findChildViewById(rootView, id);
      if (stressChart == null) {
        break missingId;
      }

      id = R.id.stress_level_layout;
      // Found as a plain View because the class of the included layout's root is set by that
      // layout, not by this one.
      View stressLevelLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (stressLevelLayoutView == null) {
        break missingId;
      }
      // The included layout_stress_level gets its own binding.
      LayoutStressLevelBinding stressLevelLayout = LayoutStressLevelBinding.bind(stressLevelLayoutView);

      // This check comes after the nested binding is built, so the include is bound before
      // tv_no_data is known to exist.
      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new FragmentStressBinding((ScrollView) rootView, avgStressTxt, avgTitleTxt, dateTxt,
          ivNoData, lastImg, nextImg, stressChart, stressLevelLayout, tvNoData);
    }
    // Example: if only stress_chart is missing, six lookups pass, id stays at R.id.stress_chart,
    // and the message ends with a name of the form package:id/stress_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the calorie item layout, a ConstraintLayout with a RoundCornerBarChart, start and end time
 * labels, a no-data label and a value label. inflate creates the tree and calls bind, which checks
 * seven ids in order and throws on the first absent one. calorieImg and calorieTxt must be present
 * for bind to succeed, but the constructor keeps no field for them, so callers reach only the five
 * views stored as fields plus the root.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.widget.barchart.RoundCornerBarChart;

/**
 * @desc 热量模块布局
 */
@SuppressWarnings("all")
public final class FragmentStateItemCalorieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerBarChart calorieChart;

  @NonNull
  public final TextView endTimeTxt;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final AppCompatTextView spoTxt;

  @NonNull
  public final TextView startTimeTxt;

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached. When attachToParent is true it is added to parent here,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_state_item_calorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemCalorieBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block a successful pass returns from inside it, and any break falls through
    // to the exception code, which reads id to report the view that was missing.
    missingId: {
      id = R.id.calorieChart;
      RoundCornerBarChart calorieChart = ViewBindings.findChildViewById(rootView, id);
      if (calorieChart == null) {
        break missingId;
      }

      // calorieImg is looked up only as a presence check, so if the layout drops it, binding fails
      // here even though no field holds it.
      id = R.id.calorieImg;
      ImageView calorieImg = ViewBindings.findChildViewById(rootView, id);
      if (calorieImg == null) {
        break missingId;
      }

      id = R.id.calorieTxt;
      TextView calorieTxt = ViewBindings.findChildViewById(rootView, id);
      if (calorieTxt == null) {
        break missingId;
      }

      id = R.id.endTimeTxt;
      TextView endTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTxt == null) {
        break missingId;
      }

      id = R.id.noDataTxt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.spoTxt;
      AppCompatTextView spoTxt = ViewBindings.findChildViewById(rootView, id);
      if (spoTxt == null) {
        break missingId;
      }

      id = R.id.startTimeTxt;
      TextView startTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTxt == null) {
        break missingId;
      }

      // The arguments follow the lookup order. The ConstraintLayout cast fails if the layout root
      // is another type.
      return new FragmentStateItemCalorieBinding((ConstraintLayout) rootView, calorieChart,
          calorieImg, calorieTxt, endTimeTxt, noDataTxt, spoTxt, startTimeTxt);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentStateItemCalorieBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerBarChart calorieChart, @NonNull ImageView calorieImg,
      @NonNull TextView calorieTxt, @NonNull TextView endTimeTxt, @NonNull TextView noDataTxt,
      @NonNull AppCompatTextView spoTxt, @NonNull TextView startTimeTxt) {
    this.rootView = rootView;
    this.calorieChart = calorieChart;
    this.endTimeTxt = endTimeTxt;
    this.noDataTxt = noDataTxt;
    this.spoTxt = spoTxt;
    this.startTimeTxt = startTimeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

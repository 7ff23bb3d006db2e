/*
 * Inflates activity_weight and holds its root with six views: a Button, a TouchelxToolbar, three
 * TextViews and a PickerView. inflate passes the new tree to bind, which finds the six ids under
 * the root in the written order and builds the binding once all are present. The first missing one
 * aborts with an exception that names it. The fields are final, so a binding points at the same
 * views for its whole life.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;
import com.valrevo.persondata.view.PickerView;

/**
 * Typed references to the views of activity_weight that WeightActivity reads. bind() finds every
 * one of them or throws, so no field is ever null.
 */
public final class ActivityWeightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button nextActivityWeight;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView unitImperial;

  @NonNull
  public final TextView unitMetric;

  @NonNull
  public final TextView unitText;

  /**
   * Typed as PickerView, so the view under weight_picker must be that class. Otherwise the
   * assignment in bind throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final PickerView weightPicker;

  /**
   * Takes views in the order bind passes them. unitImperial, unitMetric and unitText are all
   * TextView, so a swap among them would still compile.
   */
  public ActivityWeightBinding(@NonNull LinearLayout rootView, @NonNull Button nextActivityWeight,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView unitImperial,
      @NonNull TextView unitMetric, @NonNull TextView unitText, @NonNull PickerView weightPicker) {
    this.rootView = rootView;
    this.nextActivityWeight = nextActivityWeight;
    this.toolbar = toolbar;
    this.unitImperial = unitImperial;
    this.unitMetric = unitMetric;
    this.unitText = unitText;
    this.weightPicker = weightPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_weight, parent, false);
    // parent must be non-null here. It receives the root before bind, so a failing bind still
    // leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if next_activity_weight, toolbar and unit_imperial are found but unit_metric is
   * absent, id equals R.id.unit_metric at the break. The message names that id, whatever the state
   * of unit_text or weight_picker.
   */
  @NonNull
  public static ActivityWeightBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.next_activity_weight;
      Button nextActivityWeight = ViewBindings.findChildViewById(rootView, id);
      if (nextActivityWeight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.unit_imperial;
      TextView unitImperial = ViewBindings.findChildViewById(rootView, id);
      if (unitImperial == null) {
        break missingId;
      }

      id = R.id.unit_metric;
      TextView unitMetric = ViewBindings.findChildViewById(rootView, id);
      if (unitMetric == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.weight_picker;
      PickerView weightPicker = ViewBindings.findChildViewById(rootView, id);
      if (weightPicker == null) {
        break missingId;
      }

      return new ActivityWeightBinding((LinearLayout) rootView, nextActivityWeight, toolbar,
          unitImperial, unitMetric, unitText, weightPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

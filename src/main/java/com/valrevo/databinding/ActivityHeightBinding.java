/*
 * Binds the height screen, including two nested layouts that get their own binding objects for
 * imperial and metric input. Inflate builds the tree, and bind resolves eight ids in a fixed
 * order. For the two include ids, bind hands the found view to the nested binding's bind. The
 * resulting object exposes the toolbar, both nested bindings, the next button and both unit
 * labels.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityHeightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityHeight;

  /**
   * Holds a nested binding, so the included layout's views are reached as includeImperial's fields
   * rather than as fields of this class.
   */
  @NonNull
  public final ViewHeightImperialBinding includeImperial;

  @NonNull
  public final ViewHeightMetricBinding includeMetric;

  @NonNull
  public final Button nextActivityHeight;

  @NonNull
  public final TextView unitImperial;

  @NonNull
  public final TextView unitMetric;

  /**
   * heightTipTxt and parentIckerView are required by bind but not stored by this constructor.
   */
  public ActivityHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TouchelxToolbar backActivityHeight, @NonNull TextView heightTipTxt,
      @NonNull ViewHeightImperialBinding includeImperial,
      @NonNull ViewHeightMetricBinding includeMetric, @NonNull Button nextActivityHeight,
      @NonNull LinearLayout parentIckerView, @NonNull TextView unitImperial,
      @NonNull TextView unitMetric) {
    this.rootView = rootView;
    this.backActivityHeight = backActivityHeight;
    this.includeImperial = includeImperial;
    this.includeMetric = includeMetric;
    this.nextActivityHeight = nextActivityHeight;
    this.unitImperial = unitImperial;
    this.unitMetric = unitMetric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached. The explicit add below is the only attachment, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeightBinding bind(@NonNull View rootView) {
    int id;
    // A null result at any of the eight steps breaks out with id naming that step's view. Later
    // views, including the nested layouts, are then never bound.
    missingId: {
      id = R.id.back_activity_height;
      TouchelxToolbar backActivityHeight = ViewBindings.findChildViewById(rootView, id);
      if (backActivityHeight == null) {
        break missingId;
      }

      id = R.id.heightTipTxt;
      TextView heightTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (heightTipTxt == null) {
        break missingId;
      }

      id = R.id.include_imperial;
      // Looked up as a plain View because the nested binding, not this class, decides how that
      // subtree is typed.
      View includeImperial = ViewBindings.findChildViewById(rootView, id);
      if (includeImperial == null) {
        break missingId;
      }
      // The nested bind runs on the view found under the include id, so its own lookups search
      // within that subtree. It runs before include_metric is checked, which means any failure it
      // raises comes before a missing metric view is reported.
      ViewHeightImperialBinding binding_includeImperial
          = ViewHeightImperialBinding.bind(includeImperial);

      id = R.id.include_metric;
      View includeMetric = ViewBindings.findChildViewById(rootView, id);
      if (includeMetric == null) {
        break missingId;
      }
      // Built the same way from the metric include's view. The nested binding is what the field
      // stores, not the raw view.
      ViewHeightMetricBinding binding_includeMetric
          = ViewHeightMetricBinding.bind(includeMetric);

      id = R.id.next_activity_height;
      Button nextActivityHeight = ViewBindings.findChildViewById(rootView, id);
      if (nextActivityHeight == null) {
        break missingId;
      }

      // This lookup only confirms the container exists; its reference is passed on but not kept as
      // a field.
      id = R.id.parent_ickerView;
      LinearLayout parentIckerView = ViewBindings.findChildViewById(rootView, id);
      if (parentIckerView == null) {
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

      // Reached only after every lookup and both nested binds have succeeded. The cast requires a
      // ConstraintLayout root.
      return new ActivityHeightBinding((ConstraintLayout) rootView, backActivityHeight,
          heightTipTxt, binding_includeImperial, binding_includeMetric, nextActivityHeight,
          parentIckerView, unitImperial, unitMetric);
    }
    // id holds the last id assigned before the break, which is the first missing view in lookup
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

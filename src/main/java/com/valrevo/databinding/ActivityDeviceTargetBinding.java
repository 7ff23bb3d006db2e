/*
 * Holds typed references to the activity_device_target layout: two RulerView and value TextView
 * pairs, one for calories and one for steps, plus the title bar and the save text. inflate hands
 * the inflated root to bind. bind looks up the six children in alphabetical id order and builds
 * the binding only when all are present.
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
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;
import com.valrevo.widget.RulerView;

/**
 * Typed references to the views of activity_device_target that TargetActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceTargetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RulerView caloriesRuler;

  @NonNull
  public final TextView caloriesValue;

  @NonNull
  public final RulerView stepsRuler;

  @NonNull
  public final TextView stepsValue;

  /**
   * Bound from id title_bar rather than toolbar, though it has the same toolbar type used
   * elsewhere.
   */
  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvSave;

  /**
   * Assignment only; nothing here checks for null, since the checks live in bind.
   */
  public ActivityDeviceTargetBinding(@NonNull LinearLayout rootView,
      @NonNull RulerView caloriesRuler, @NonNull TextView caloriesValue,
      @NonNull RulerView stepsRuler, @NonNull TextView stepsValue,
      @NonNull TouchelxToolbar titleBar, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.caloriesRuler = caloriesRuler;
    this.caloriesValue = caloriesValue;
    this.stepsRuler = stepsRuler;
    this.stepsValue = stepsValue;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityDeviceTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves only for LayoutParams during inflation; with attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityDeviceTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceTargetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // A miss breaks out with id still set to the failing lookup. With calories_value and tv_save
    // both absent, calories_value is reported, since lookups stop at the first.
    missingId: {
      id = R.id.calories_ruler;
      // A view of another class under calories_ruler would throw ClassCastException at this
      // assignment.
      RulerView caloriesRuler = ViewBindings.findChildViewById(rootView, id);
      if (caloriesRuler == null) {
        break missingId;
      }

      id = R.id.calories_value;
      TextView caloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (caloriesValue == null) {
        break missingId;
      }

      id = R.id.steps_ruler;
      RulerView stepsRuler = ViewBindings.findChildViewById(rootView, id);
      if (stepsRuler == null) {
        break missingId;
      }

      id = R.id.steps_value;
      TextView stepsValue = ViewBindings.findChildViewById(rootView, id);
      if (stepsValue == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The LinearLayout cast applies only once all six children are found.
      return new ActivityDeviceTargetBinding((LinearLayout) rootView, caloriesRuler, caloriesValue,
          stepsRuler, stepsValue, titleBar, tvSave);
    }
    // Reached only through a break; the error text uses the package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

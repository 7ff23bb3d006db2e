/*
 * Binds the unit-settings layout to typed view fields. The inflate overloads build the view tree
 * from R.layout.activity_unit_set and hand its root to bind, which looks up each required child by
 * id and either builds the binding or throws. The result holds final references that callers read
 * directly, and getRoot returns the ConstraintLayout that must be the layout's root. Eleven
 * children are required, but the constructor keeps only eight of them as fields, so removing any
 * of the other three from the layout still makes binding fail.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityUnitSetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TouchelxToolbar backActivityUnitSet;

  @NonNull
  public final TextView unitActivityUnitSet;

  @NonNull
  public final TextView unitSetTipTxt;

  @NonNull
  public final TextView unitTipTxt;

  @NonNull
  public final RelativeLayout unitframeActivityUnitSet;

  @NonNull
  public final TextView weatherActivityUnitSet;

  @NonNull
  public final TextView weatherUnitTipTxt;

  @NonNull
  public final RelativeLayout weatherframeActivityUnitSet;

  // accountSetApp, unitLayout and weatherTipTxt are checked on bind but not kept
  public ActivityUnitSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountSetApp, @NonNull TouchelxToolbar backActivityUnitSet,
      @NonNull TextView unitActivityUnitSet, @NonNull RelativeLayout unitLayout,
      @NonNull TextView unitSetTipTxt, @NonNull TextView unitTipTxt,
      @NonNull RelativeLayout unitframeActivityUnitSet, @NonNull TextView weatherActivityUnitSet,
      @NonNull TextView weatherTipTxt, @NonNull TextView weatherUnitTipTxt,
      @NonNull RelativeLayout weatherframeActivityUnitSet) {
    this.rootView = rootView;
    this.backActivityUnitSet = backActivityUnitSet;
    this.unitActivityUnitSet = unitActivityUnitSet;
    this.unitSetTipTxt = unitSetTipTxt;
    this.unitTipTxt = unitTipTxt;
    this.unitframeActivityUnitSet = unitframeActivityUnitSet;
    this.weatherActivityUnitSet = weatherActivityUnitSet;
    this.weatherUnitTipTxt = weatherUnitTipTxt;
    this.weatherframeActivityUnitSet = weatherframeActivityUnitSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated from it, but passes false so that
    // attaching happens explicitly below. When attachToParent is true, parent must be non-null or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_unit_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding goes through the same lookup path whether the view was inflated here or by someone
    // else.
    return bind(root);
  }

  @NonNull
  public static ActivityUnitSetBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null. For example, if back_activity_unit_set is absent, the break leaves id
    // set to that resource and the error message names it.
    int id;
    missingId: {
      id = R.id.account_set_app_set;
      // findChildViewById searches below the root rather than the root itself. Lookups run in this
      // fixed order, and the first null skips all later ones.
      TextView accountSetApp = ViewBindings.findChildViewById(rootView, id);
      if (accountSetApp == null) {
        break missingId;
      }

      id = R.id.back_activity_unit_set;
      TouchelxToolbar backActivityUnitSet = ViewBindings.findChildViewById(rootView, id);
      if (backActivityUnitSet == null) {
        break missingId;
      }

      id = R.id.unit_activity_unit_set;
      TextView unitActivityUnitSet = ViewBindings.findChildViewById(rootView, id);
      if (unitActivityUnitSet == null) {
        break missingId;
      }

      id = R.id.unitLayout;
      RelativeLayout unitLayout = ViewBindings.findChildViewById(rootView, id);
      if (unitLayout == null) {
        break missingId;
      }

      id = R.id.unitSetTipTxt;
      TextView unitSetTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (unitSetTipTxt == null) {
        break missingId;
      }

      id = R.id.unit_tip_txt;
      TextView unitTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (unitTipTxt == null) {
        break missingId;
      }

      id = R.id.unitframe_activity_unit_set;
      RelativeLayout unitframeActivityUnitSet = ViewBindings.findChildViewById(rootView, id);
      if (unitframeActivityUnitSet == null) {
        break missingId;
      }

      id = R.id.weather_activity_unit_set;
      TextView weatherActivityUnitSet = ViewBindings.findChildViewById(rootView, id);
      if (weatherActivityUnitSet == null) {
        break missingId;
      }

      id = R.id.weather_tip_txt;
      TextView weatherTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (weatherTipTxt == null) {
        break missingId;
      }

      id = R.id.weather_unit_tip_txt;
      TextView weatherUnitTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (weatherUnitTipTxt == null) {
        break missingId;
      }

      id = R.id.weatherframe_activity_unit_set;
      RelativeLayout weatherframeActivityUnitSet = ViewBindings.findChildViewById(rootView, id);
      if (weatherframeActivityUnitSet == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws a ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityUnitSetBinding((ConstraintLayout) rootView, accountSetApp,
          backActivityUnitSet, unitActivityUnitSet, unitLayout, unitSetTipTxt, unitTipTxt,
          unitframeActivityUnitSet, weatherActivityUnitSet, weatherTipTxt, weatherUnitTipTxt,
          weatherframeActivityUnitSet);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout whose tree lacks a required id fails here with an unchecked exception, which also
    // reaches callers of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the experience-improvement-plan settings layout. bind resolves a nested reload layout, a
 * SwitchCompat, a toolbar, a divider and two text views by id. The reload layout is wrapped in its
 * own LayoutReloadBinding, so its children are reached through reloadLayout rather than from this
 * class. The two text views must exist for binding to succeed, but no field keeps them. The first
 * missing id stops the lookups and raises a NullPointerException naming it.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityUserExpImpPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding built from the included view with id reloadLayout, not a raw View. Its own
   * fields give access to the views inside that include.
   */
  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final SwitchCompat scUserExprImpPlan;

  @NonNull
  public final TouchelxToolbar toolbar;

  /**
   * Typed as plain View because only its presence and position matter to this binding, and no
   * widget-specific methods are needed.
   */
  @NonNull
  public final View topDivider;

  // the two text views are checked on bind but not kept
  public ActivityUserExpImpPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutReloadBinding reloadLayout, @NonNull SwitchCompat scUserExprImpPlan,
      @NonNull TouchelxToolbar toolbar, @NonNull View topDivider,
      @NonNull TextView tvJoinUserExpImpPlan, @NonNull TextView tvJoinUserExpImpPlanHint) {
    this.rootView = rootView;
    this.reloadLayout = reloadLayout;
    this.scUserExprImpPlan = scUserExprImpPlan;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserExpImpPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserExpImpPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is done separately and only when requested.
    View root = inflater.inflate(R.layout.activity_user_exp_imp_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserExpImpPlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reloadLayout;
      // Looked up as a plain View first, because the included layout's root is handed to
      // LayoutReloadBinding.bind below.
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside the nested bind surfaces before
      // this class checks scUserExprImpPlan or later ids.
      LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);

      id = R.id.scUserExprImpPlan;
      SwitchCompat scUserExprImpPlan = ViewBindings.findChildViewById(rootView, id);
      if (scUserExprImpPlan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // This text view and the next are checked only for presence. They are passed to the
      // constructor, which does not store them.
      id = R.id.tvJoinUserExpImpPlan;
      TextView tvJoinUserExpImpPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinUserExpImpPlan == null) {
        break missingId;
      }

      id = R.id.tvJoinUserExpImpPlanHint;
      TextView tvJoinUserExpImpPlanHint = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinUserExpImpPlanHint == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root cast throws a ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ActivityUserExpImpPlanBinding((ConstraintLayout) rootView, binding_reloadLayout,
          scUserExprImpPlan, toolbar, topDivider, tvJoinUserExpImpPlan, tvJoinUserExpImpPlanHint);
    }
    // id holds the id whose lookup failed, so the message names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_quick_reply layout. inflate builds the tree, and bind finds eight children by
 * id. It wraps the two included layouts in their own LayoutNoDataBinding and LayoutReloadBinding
 * objects, then hands everything to the constructor. The binding keeps the root, the FrameLayout,
 * the reload binding, the RecyclerView, the SwitchCompat and the TouchelxToolbar as fields. The
 * lookups stop at the first child that is absent, and bind then throws with that child's resource
 * name.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityQuickReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flEnable;

  /**
   * A nested binding over the included reload layout, so the views inside it are reached through
   * this field rather than from this class.
   */
  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwitchCompat scEnable;

  @NonNull
  public final TouchelxToolbar toolbar;

  public ActivityQuickReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flEnable, @NonNull RelativeLayout llEnable,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull LayoutReloadBinding reloadLayout,
      @NonNull RecyclerView rvList, @NonNull SwitchCompat scEnable,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvEnableTitle) {
    this.rootView = rootView;
    this.flEnable = flEnable;
    this.reloadLayout = reloadLayout;
    this.rvList = rvList;
    this.scEnable = scEnable;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root. When a parent is given, it only
    // supplies layout params until addView below attaches the view.
    View root = inflater.inflate(R.layout.activity_quick_reply, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickReplyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fl_enable;
      FrameLayout flEnable = ViewBindings.findChildViewById(rootView, id);
      if (flEnable == null) {
        break missingId;
      }

      id = R.id.ll_enable;
      RelativeLayout llEnable = ViewBindings.findChildViewById(rootView, id);
      if (llEnable == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // This is looked up as a plain View because it is the root of an included layout, which
      // LayoutNoDataBinding.bind then wraps.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.reload_layout;
      View reloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (reloadLayout == null) {
        break missingId;
      }
      LayoutReloadBinding binding_reloadLayout = LayoutReloadBinding.bind(reloadLayout);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sc_enable;
      SwitchCompat scEnable = ViewBindings.findChildViewById(rootView, id);
      if (scEnable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_enable_title;
      TextView tvEnableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The root is cast to
      // ConstraintLayout, so a layout with a different top element fails here with
      // ClassCastException.
      return new ActivityQuickReplyBinding((ConstraintLayout) rootView, flEnable, llEnable,
          binding_noDataLayout, binding_reloadLayout, rvList, scEnable, toolbar, tvEnableTitle);
    }
    // Reached only through a break. getResourceName turns the integer id, for example that of
    // R.id.rv_list, into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

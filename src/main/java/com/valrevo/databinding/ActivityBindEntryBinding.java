/*
 * Binds the entry screen, whose ConstraintLayout root holds a list, bind and skip texts and two
 * included sub-layouts for the empty and reload states. bind checks the ids in order. For each
 * included layout it finds the container as a plain View and immediately wraps it with that
 * layout's own bind, so the fields expose nested bindings instead of raw views. Any missing id,
 * including the include containers, ends in a NullPointerException naming it.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityBindEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding for the included no-data layout; its child views are reached through this
   * object and its root through getRoot().
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvNotBindNow;

  public ActivityBindEntryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout llBottom, @NonNull LayoutNoDataBinding noDataLayout,
      @NonNull LayoutReloadBinding reloadLayout, @NonNull RecyclerView rvList,
      @NonNull TextView tvBind, @NonNull TextView tvHints, @NonNull TextView tvNotBindNow,
      @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.noDataLayout = noDataLayout;
    this.reloadLayout = reloadLayout;
    this.rvList = rvList;
    this.tvBind = tvBind;
    this.tvNotBindNow = tvNotBindNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBindEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // ll_bottom, tv_hints and tv_title are required here just like the exposed views; removing
      // any of them from the layout makes bind throw.
      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged rather than through this method's
      // missing-id message.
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

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_hints;
      TextView tvHints = ViewBindings.findChildViewById(rootView, id);
      if (tvHints == null) {
        break missingId;
      }

      id = R.id.tv_not_bind_now;
      TextView tvNotBindNow = ViewBindings.findChildViewById(rootView, id);
      if (tvNotBindNow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBindEntryBinding((ConstraintLayout) rootView, llBottom,
          binding_noDataLayout, binding_reloadLayout, rvList, tvBind, tvHints, tvNotBindNow,
          tvTitle);
    }
    // With reload_layout absent, for example, id still equals R.id.reload_layout after the break,
    // and rv_list and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

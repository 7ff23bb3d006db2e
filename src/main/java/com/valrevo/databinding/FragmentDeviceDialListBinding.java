/*
 * Binds the fragment_device_dial_list layout. inflate builds the tree unattached, adds it to the
 * parent only when asked, and passes it to bind. bind finds four required children by id in order
 * and wraps the two included layouts in their own binding classes. A missing child stops bind at
 * that id and raises a NullPointerException naming it; otherwise the root is cast to
 * ConstraintLayout and every part is stored.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renrolin.talbeto.R;

public final class FragmentDeviceDialListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, and its own fields reach the views inside the
   * no_data_layout include.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LayoutReloadBinding reloadLayout;

  @NonNull
  public final RecyclerView rvList;

  public FragmentDeviceDialListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataBinding noDataLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LayoutReloadBinding reloadLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.noDataLayout = noDataLayout;
    this.refreshLayout = refreshLayout;
    this.reloadLayout = reloadLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_device_dial_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDialListBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // The include is wrapped right after it is found, before the later lookups run, so
      // LayoutNoDataBinding.bind runs even if a later id turns out to be missing.
      LayoutNoDataBinding binding_noDataLayout = LayoutNoDataBinding.bind(noDataLayout);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the layout's outermost element is not a ConstraintLayout.
      return new FragmentDeviceDialListBinding((ConstraintLayout) rootView, binding_noDataLayout,
          refreshLayout, binding_reloadLayout, rvList);
    }
    // Example: if rv_list is absent, the three earlier lookups succeed, id is left at R.id.rv_list
    // and the message ends in id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

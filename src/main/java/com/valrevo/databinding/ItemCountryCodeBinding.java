package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

/**
 * Typed references to the views of item_country_code that RegionCodeViewBinder reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectStatus;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvRegionName;

  public ItemCountryCodeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelectStatus,
      @NonNull TextView tvRegionCode, @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.ivSelectStatus = ivSelectStatus;
    this.tvRegionCode = tvRegionCode;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_select_status;
      ImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tv_region_code;
      TextView tvRegionCode = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionCode == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      return new ItemCountryCodeBinding((LinearLayout) rootView, ivSelectStatus, tvRegionCode,
          tvRegionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

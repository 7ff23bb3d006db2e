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

/**
 * Typed references to the views of item_country_code_v2 that RegionCodeViewBinderV2 reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ItemCountryCodeV2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvRegionCode;

  @NonNull
  public final TextView tvRegionName;

  public ItemCountryCodeV2Binding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvRegionCode, @NonNull TextView tvRegionName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvRegionCode = tvRegionCode;
    this.tvRegionName = tvRegionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_country_code_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      return new ItemCountryCodeV2Binding((LinearLayout) rootView, divider, tvRegionCode,
          tvRegionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

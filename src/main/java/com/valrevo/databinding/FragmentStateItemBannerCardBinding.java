/*
 * Binds the banner card item layout, a FrameLayout holding an icon, a title, a description and a
 * go label. bind looks up four required views in a fixed order and stops at the first one absent,
 * reporting its id. inflate is a thin front end that calls bind. The icon and the title are each
 * exposed under two field names that point at the same view objects.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

@SuppressWarnings("all")
public final class FragmentStateItemBannerCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBannerIco;

  /** The name the screen code uses for ivBannerIco. */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvBannerDesc;

  @NonNull
  public final TextView tvBannerTitle;

  /** The name the screen code uses for tvBannerTitle. */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvGo;

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_state_item_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FragmentStateItemBannerCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a view is missing the break leaves id naming
    // that view. With ivBannerIco present and tvBannerDesc absent, the message names tvBannerDesc.
    missingId: {
      id = R.id.ivBannerIco;
      ImageView ivBannerIco = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerIco == null) {
        break missingId;
      }

      id = R.id.tvBannerDesc;
      TextView tvBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerDesc == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout, and any other root type throws
      // ClassCastException here rather than the missing-view exception.
      return new FragmentStateItemBannerCardBinding((FrameLayout) rootView, ivBannerIco,
          tvBannerDesc, tvBannerTitle, tvGo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public FragmentStateItemBannerCardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBannerIco, @NonNull TextView tvBannerDesc,
      @NonNull TextView tvBannerTitle, @NonNull TextView tvGo) {
    this.rootView = rootView;
    this.ivBannerIco = ivBannerIco;
    // icon is set from the same argument as ivBannerIco, so both fields always reference one
    // ImageView. title and tvBannerTitle are paired the same way below.
    this.icon = ivBannerIco;
    this.tvBannerDesc = tvBannerDesc;
    this.tvBannerTitle = tvBannerTitle;
    this.title = tvBannerTitle;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}

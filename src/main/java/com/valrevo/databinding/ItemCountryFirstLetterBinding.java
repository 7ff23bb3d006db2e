/*
 * Binds item_country_first_letter, whose root is itself the one named view, so bind does no id
 * lookup and cannot report a missing view.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrolin.talbeto.R;

/**
 * Binding for item_country_first_letter, whose only named view is its root; RegionGroupViewBinder
 * reads it.
 */
public final class ItemCountryFirstLetterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final TextView tvArea;

  public ItemCountryFirstLetterBinding(@NonNull TextView rootView, @NonNull TextView tvArea) {
    this.rootView = rootView;
    this.tvArea = tvArea;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryFirstLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryFirstLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_country_first_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryFirstLetterBinding bind(@NonNull View rootView) {
    // The only check is this cast: a root that is not a TextView throws ClassCastException here,
    // not the missing-view NullPointerException the other bindings use.
    TextView tvArea = (TextView) rootView;
    return new ItemCountryFirstLetterBinding((TextView) rootView, tvArea);
  }
}

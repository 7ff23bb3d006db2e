/*
 * Binds the activity_country_code layout. inflate creates the tree, bind resolves seven children
 * by id, and the constructor stores them with the LinearLayout root. The children are a search
 * EditText, a RecyclerView, the toolbar, a RelativeLayout, an ImageView and two TextViews. Lookups
 * follow the order of the fields, and the first missing id ends bind with an exception that names
 * it.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_country_code that RegionCodeActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityCountryCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etSearchCountry;

  @NonNull
  public final ImageView ivCurrentCountrySelected;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCurrentCountryCode;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvCurrentArea;

  @NonNull
  public final TextView tvCurrentCountryCode;

  /**
   * Assigns the fields without checks, so only objects built through bind carry the non-null
   * guarantee.
   */
  public ActivityCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchCountry, @NonNull ImageView ivCurrentCountrySelected,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlCurrentCountryCode,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvCurrentArea,
      @NonNull TextView tvCurrentCountryCode) {
    this.rootView = rootView;
    this.etSearchCountry = etSearchCountry;
    this.ivCurrentCountrySelected = ivCurrentCountrySelected;
    this.recyclerView = recyclerView;
    this.rlCurrentCountryCode = rlCurrentCountryCode;
    this.toolbar = toolbar;
    this.tvCurrentArea = tvCurrentArea;
    this.tvCurrentCountryCode = tvCurrentCountryCode;
  }

  /**
   * The covariant return gives callers the root as a LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so layout_ attributes on the root are not applied.
   */
  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_country_code, parent, false);
    // With attachToParent true, parent must be non-null. The root is added before bind, so a
    // missing child still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.et_search_country;
      // findChildViewById searches the descendants of rootView and returns null on no match. The
      // cast to EditText happens at this assignment, so a view of the wrong type with this id
      // throws ClassCastException.
      EditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.iv_current_country_selected;
      ImageView ivCurrentCountrySelected = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentCountrySelected == null) {
        break missingId;
      }

      // R.id.recycler_view is one shared constant that ActivityCountryCodeV2Binding uses too. The
      // search covers only this rootView's descendants, so the same id in other layouts does not
      // interfere.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_current_country_code;
      RelativeLayout rlCurrentCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentCountryCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_area;
      TextView tvCurrentArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentArea == null) {
        break missingId;
      }

      id = R.id.tv_current_country_code;
      TextView tvCurrentCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCountryCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayout or this cast
      // throws.
      return new ActivityCountryCodeBinding((LinearLayout) rootView, etSearchCountry,
          ivCurrentCountrySelected, recyclerView, rlCurrentCountryCode, toolbar, tvCurrentArea,
          tvCurrentCountryCode);
    }
    // id holds the last id that was assigned. For example, if the toolbar lookup fails, it is
    // R.id.toolbar, and the message ends with its package:id/toolbar name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns one layout resource into a single object of typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up nine child views by id, one after another, and
 * calls the constructor only when all are found. The binding holds nothing but these final
 * references, so it belongs to exactly one view tree. It can come from a fresh inflation or from a
 * tree inflated elsewhere, and both paths share the same lookup and the same exception.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_dorta_nix_list that DortaNixListActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDortaNixListBinding implements ViewBinding {
  /**
   * Not looked up: bind casts the view it was given, so the layout's outermost element must be a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final RecyclerView rvSportRecord;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTotalCalories;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalDuration;

  /**
   * Stores the arguments as given, with no null checks; bind is the path that proves them present,
   * so a direct caller carries that duty.
   */
  public ActivityDortaNixListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout, @NonNull ImageView ivNoData,
      @NonNull RecyclerView rvSportRecord, @NonNull LinearLayout summaryLayout,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView tvNoData,
      @NonNull TextView tvTotalCalories, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalDuration) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivNoData = ivNoData;
    this.rvSportRecord = rvSportRecord;
    this.summaryLayout = summaryLayout;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
    this.tvTotalCalories = tvTotalCalories;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalDuration = tvTotalDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDortaNixListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached, and the root's layout_ attributes are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDortaNixListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; passing true would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_dorta_nix_list, parent, false);
    // Attaching by hand keeps root as the value handed to bind; a true flag needs a non-null
    // parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDortaNixListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Every lookup sets id first, and the first null breaks out of this labeled block past the
    // return, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rvSportRecord;
      RecyclerView rvSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvSportRecord == null) {
        break missingId;
      }

      id = R.id.summaryLayout;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTotalCalories;
      TextView tvTotalCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalories == null) {
        break missingId;
      }

      id = R.id.tvTotalCount;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tvTotalDuration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      return new ActivityDortaNixListBinding((LinearLayout) rootView, emptyLayout, ivNoData,
          rvSportRecord, summaryLayout, toolbar, tvNoData, tvTotalCalories, tvTotalCount,
          tvTotalDuration);
    }
    // Reached only through a break: getResourceName turns the stored id into a full name of the
    // form package:id/entry, so if ivNoData were absent the message would end with id/ivNoData.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity center layout: a ConstraintLayout root holding a RecyclerView and a toolbar.
 * inflate builds R.layout.activity_activity_center and passes the root to bind, which finds both
 * views by id before constructing the binding.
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

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityActivityCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Exposed as cardsList but looked up in bind under the id rv_cards.
   */
  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final TouchelxToolbar toolbar;

  public ActivityActivityCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView cardsList, @NonNull TouchelxToolbar toolbar) {
    this.rootView = rootView;
    this.cardsList = cardsList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only gives the root its layout params, and addView
    // attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_activity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityCenterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_cards;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the exception names rv_cards.
      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; any other type fails the cast.
      return new ActivityActivityCenterBinding((ConstraintLayout) rootView, cardsList, toolbar);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

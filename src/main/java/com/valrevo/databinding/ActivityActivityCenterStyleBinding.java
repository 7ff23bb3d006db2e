/*
 * Binds the activity center style layout: a ConstraintLayout root with a RecyclerView of styles, a
 * toolbar and a TextView. inflate builds R.layout.activity_activity_center_style and passes its
 * root to bind. bind finds the three views by id in order and either returns the binding or
 * throws, naming the first one that is absent.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityActivityCenterStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStyles;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvSetStyle;

  /**
   * Stores references as given; null checks happen only in bind.
   */
  public ActivityActivityCenterStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStyles, @NonNull TouchelxToolbar toolbar,
      @NonNull TextView tvSetStyle) {
    this.rootView = rootView;
    this.rvStyles = rvStyles;
    this.toolbar = toolbar;
    this.tvSetStyle = tvSetStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityCenterStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityCenterStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching is done afterwards by
    // addView, and requesting it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_activity_center_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up rv_styles, then toolbar, then tv_set_style; the first missing id stops the search, so
   * a layout missing both toolbar and tv_set_style reports toolbar.
   */
  @NonNull
  public static ActivityActivityCenterStyleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_styles;
      // findChildViewById looks only among the descendants of rootView and returns null if
      // rootView is not a ViewGroup.
      RecyclerView rvStyles = ViewBindings.findChildViewById(rootView, id);
      if (rvStyles == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_set_style;
      TextView tvSetStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetStyle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityActivityCenterStyleBinding((ConstraintLayout) rootView, rvStyles, toolbar,
          tvSetStyle);
    }
    // Turns the failed id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the four child views of activity_connect_google_fit and to its
 * LinearLayout root. Either inflate overload creates the tree and calls bind. bind looks up the
 * children in order, from btn_set_connect_google_fit to tv_google_fit_tip, and builds the instance
 * only if none is missing.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_connect_google_fit that ConnectGoogleFitActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityConnectGoogleFitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSetConnectGoogleFit;

  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvGoogleFitContent;

  @NonNull
  public final TextView tvGoogleFitTip;

  /**
   * Makes no null or type checks; the non-null fields are guaranteed only by bind.
   */
  public ActivityConnectGoogleFitBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSetConnectGoogleFit, @NonNull TouchelxToolbar titleBar,
      @NonNull TextView tvGoogleFitContent, @NonNull TextView tvGoogleFitTip) {
    this.rootView = rootView;
    this.btnSetConnectGoogleFit = btnSetConnectGoogleFit;
    this.titleBar = titleBar;
    this.tvGoogleFitContent = tvGoogleFitContent;
    this.tvGoogleFitTip = tvGoogleFitTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no LayoutParams from a parent and stays
   * detached.
   */
  @NonNull
  public static ActivityConnectGoogleFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent even when not attaching lets the inflater build the root's LayoutParams from
   * it. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static ActivityConnectGoogleFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_connect_google_fit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectGoogleFitBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. If both the button and the title
      // bar are absent, only btn_set_connect_google_fit is reported.
      id = R.id.btn_set_connect_google_fit;
      Button btnSetConnectGoogleFit = ViewBindings.findChildViewById(rootView, id);
      if (btnSetConnectGoogleFit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_google_fit_content;
      TextView tvGoogleFitContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleFitContent == null) {
        break missingId;
      }

      id = R.id.tv_google_fit_tip;
      TextView tvGoogleFitTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleFitTip == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found. A layout whose root is not
      // a LinearLayout throws ClassCastException at this point.
      return new ActivityConnectGoogleFitBinding((LinearLayout) rootView, btnSetConnectGoogleFit,
          titleBar, tvGoogleFitContent, tvGoogleFitTip);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

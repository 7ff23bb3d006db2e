/*
 * Binds a LinearLayout root with a search icon, a WhewView ripple, a TouchelxToolbar and cancel
 * and retry texts. The inflate overloads route every inflated tree through bind. bind verifies the
 * five children by id in the written order before building the binding. The first absent id aborts
 * the rest and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.WhewView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_bind_search that SearchActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivityBindSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final WhewView rippleView;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRetry;

  /**
   * Takes the views as given; a caller other than bind must itself pass non-null ones.
   */
  public ActivityBindSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull WhewView rippleView, @NonNull TouchelxToolbar toolbar, @NonNull TextView tvCancel,
      @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.rippleView = rippleView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the view is inflated but attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_bind_search, parent, false);
    // Attachment happens after inflation, so bind sees the same tree whether or not it was added;
    // parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // iv_search is checked first, so it is the one named when several views are missing.
      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The ripple view is a WhewView; the lookup only finds it and casts it through the generic
      // return type.
      id = R.id.ripple_view;
      WhewView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Runs only when none of the five lookups broke out; the root is cast to LinearLayout
      // without a check.
      return new ActivityBindSearchBinding((LinearLayout) rootView, ivSearch, rippleView, toolbar,
          tvCancel, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

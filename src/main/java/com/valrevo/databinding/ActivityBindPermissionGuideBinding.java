/*
 * Gives typed access to a LinearLayout root holding an image, a toolbar and four text views. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order, stops at the
 * first one missing and reports it by resource name in a NullPointerException. The root is cast to
 * LinearLayout without a check, so a layout with another root type fails with ClassCastException
 * instead.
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
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_bind_permission_guide that PermissionGuideActivity
 * reads. bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityBindPermissionGuideBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvHints;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores its arguments; bind is the path that proves each view exists before calling it.
   */
  public ActivityBindPermissionGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuide, @NonNull TouchelxToolbar toolbar, @NonNull TextView tvHints,
      @NonNull TextView tvNext, @NonNull TextView tvSkip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.toolbar = toolbar;
    this.tvHints = tvHints;
    this.tvNext = tvNext;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: parent is null and attachToParent is false, so the second overload never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and the returned View is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_bind_permission_guide, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPermissionGuideBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    missingId: {
      // The order of lookups decides the message: if both iv_guide and tv_title are absent, the
      // exception names iv_guide.
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hints;
      TextView tvHints = ViewBindings.findChildViewById(rootView, id);
      if (tvHints == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new ActivityBindPermissionGuideBinding((LinearLayout) rootView, ivGuide, toolbar,
          tvHints, tvNext, tvSkip, tvTitle);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

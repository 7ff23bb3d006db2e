/*
 * Binds the activity_bind layout, whose root is a LinearLayout, to typed references including two
 * ViewStub placeholders and a WhewView. inflate builds the tree and passes its root to bind, which
 * requires ten children by id and throws naming the first absent one. The constructor receives all
 * ten views but keeps eight. ivImg2 and tvTitle are only checked for presence, and tips is stored
 * twice.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.WhewView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

public final class ActivityBindBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field and successLayout keep referencing the stub itself. ViewStub.inflate replaces the
   * stub in the hierarchy and works only once, so after inflating, use the view it returns rather
   * than this field.
   */
  @NonNull
  public final ViewStub failureLayout;

  @NonNull
  public final WhewView imgBg;

  @NonNull
  public final TextView tips;

  /**
   * The same view as {@link #tips} (id tv_tips), under the name the id gives it.
   */
  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final ViewStub successLayout;

  /**
   * Parameters come in bind's lookup order, which differs from the field order. ivImg2 and tvTitle
   * are accepted but not assigned. Adjacent ViewStub and TextView parameters share types, so
   * swapping them compiles silently.
   */
  public ActivityBindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImg2, @NonNull WhewView imgBg,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewStub failureLayout,
      @NonNull ViewStub successLayout, @NonNull ImageView backgroundImage,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView cancel, @NonNull TextView tips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.cancel = cancel;
    this.contentLayout = contentLayout;
    this.failureLayout = failureLayout;
    this.imgBg = imgBg;
    this.tips = tips;
    this.tvTips = tips;
    this.toolbar = toolbar;
    this.successLayout = successLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_bind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_img2;
      ImageView ivImg2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImg2 == null) {
        break missingId;
      }

      id = R.id.iv_img_bg;
      WhewView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_failure;
      ViewStub failureLayout = ViewBindings.findChildViewById(rootView, id);
      if (failureLayout == null) {
        break missingId;
      }

      id = R.id.layout_success;
      ViewStub successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      // backgroundImage is taken from the id oyvfitBg, not from iv_img_bg, which supplies imgBg
      // above.
      id = R.id.oyvfitBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Required though not kept: removing tv_title from the layout makes bind throw.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityBindBinding((LinearLayout) rootView, ivImg2, imgBg, contentLayout,
          failureLayout, successLayout, backgroundImage, toolbar, cancel, tips, tvTitle);
    }
    // Example: if every view is present except layout_success, id stays R.id.layout_success from
    // the fifth lookup, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image layout, exposing an image view and a button alongside the root. Inflate creates
 * the tree, and bind resolves iv and then viewImg. Bind returns a binding only when both are
 * present and otherwise throws naming the missing id.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final Button viewImg;

  public ActivityImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull Button viewImg) {
    this.rootView = rootView;
    this.iv = iv;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the add below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // iv is checked first. If both views are missing, the exception therefore names iv rather than
    // viewImg.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.viewImg;
      Button viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and fails with ClassCastException
      // otherwise.
      return new ActivityImageBinding((ConstraintLayout) rootView, iv, viewImg);
    }
    // Reached only by a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

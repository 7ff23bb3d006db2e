/*
 * Binds the inflated camera screen layout to typed fields: a CameraX PreviewView, two image
 * buttons, an image view, a text view and a background view. inflate builds the tree from
 * activity_camerax and passes it to bind. bind looks up all six children by id in the order listed
 * and either returns the binding or throws an exception naming the first one not found.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class ActivityCameraxBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibSwitchCamera;

  @NonNull
  public final ImageButton ibTakePhoto;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final View viewControllerBg;

  @NonNull
  public final PreviewView viewFinder;

  public ActivityCameraxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton ibSwitchCamera, @NonNull ImageButton ibTakePhoto,
      @NonNull ImageView ivPreview, @NonNull TextView tvCountTime,
      @NonNull View viewControllerBg, @NonNull PreviewView viewFinder) {
    this.rootView = rootView;
    this.ibSwitchCamera = ibSwitchCamera;
    this.ibTakePhoto = ibTakePhoto;
    this.ivPreview = ivPreview;
    this.tvCountTime = tvCountTime;
    this.viewControllerBg = viewControllerBg;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attach to false keeps the inflater from adding the root; parent is used only for
    // layout params, and the next lines add the root if asked.
    View root = inflater.inflate(R.layout.activity_camerax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the end of this block, so reaching the exception means one
    // required view was absent.
    missingId: {
      id = R.id.ibSwitchCamera;
      ImageButton ibSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (ibSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ibTakePhoto;
      ImageButton ibTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ibTakePhoto == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.tvCountTime;
      TextView tvCountTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.viewControllerBg;
      // Typed as a plain View, so any widget carrying this id satisfies the lookup.
      View viewControllerBg = ViewBindings.findChildViewById(rootView, id);
      if (viewControllerBg == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCameraxBinding((ConstraintLayout) rootView, ibSwitchCamera, ibTakePhoto,
          ivPreview, tvCountTime, viewControllerBg, viewFinder);
    }
    // For example, a layout without the preview view would reach here with id equal to
    // R.id.viewFinder and report that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

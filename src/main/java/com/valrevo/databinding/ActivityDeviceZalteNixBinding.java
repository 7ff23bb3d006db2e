/*
 * Wraps the activity_device_zalte_nix layout in an object with its LinearLayout root and eight
 * typed child views: two row containers, a switch, a title bar and four text views. Both inflate
 * overloads create the tree and hand its root to bind, which resolves every id before
 * construction. All fields are final and set once.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_zalte_nix that ZalteNixActivity reads. bind()
 * finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceZalteNixBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final LinearLayout llStopTime;

  @NonNull
  public final SwitchCompat sbZalteNix;

  /**
   * Found by the title_bar id rather than toolbar, so this field tracks that id in the layout.
   */
  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeStop;

  @NonNull
  public final TextView tvWristHint;

  public ActivityDeviceZalteNixBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStartTime, @NonNull LinearLayout llStopTime,
      @NonNull SwitchCompat sbZalteNix, @NonNull TouchelxToolbar titleBar, @NonNull TextView tvSave,
      @NonNull TextView tvTimeStart, @NonNull TextView tvTimeStop, @NonNull TextView tvWristHint) {
    this.rootView = rootView;
    this.llStartTime = llStartTime;
    this.llStopTime = llStopTime;
    this.sbZalteNix = sbZalteNix;
    this.titleBar = titleBar;
    this.tvSave = tvSave;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeStop = tvTimeStop;
    this.tvWristHint = tvWristHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceZalteNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because addView is then called on it.
   * Otherwise a supplied parent only provides layout params for the root.
   */
  @NonNull
  public static ActivityDeviceZalteNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_zalte_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceZalteNixBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // The checks run from ll_start_time to tv_wrist_hint, and the first absent view ends the
    // block. If tv_save and tv_wrist_hint are both gone, only tv_save is reported.
    missingId: {
      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.ll_stop_time;
      LinearLayout llStopTime = ViewBindings.findChildViewById(rootView, id);
      if (llStopTime == null) {
        break missingId;
      }

      id = R.id.sb_zalte_nix;
      SwitchCompat sbZalteNix = ViewBindings.findChildViewById(rootView, id);
      if (sbZalteNix == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The generic lookup result is cast to TouchelxToolbar here, so a view with this id but
      // another class throws ClassCastException instead of breaking.
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_time_stop;
      TextView tvTimeStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStop == null) {
        break missingId;
      }

      id = R.id.tv_wrist_hint;
      TextView tvWristHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWristHint == null) {
        break missingId;
      }

      // Only reached with all eight lookups non-null. The root cast requires a LinearLayout.
      return new ActivityDeviceZalteNixBinding((LinearLayout) rootView, llStartTime, llStopTime,
          sbZalteNix, titleBar, tvSave, tvTimeStart, tvTimeStop, tvWristHint);
    }
    // Translates the saved id into its package:type/entry name for the message, for example ending
    // in id/tv_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

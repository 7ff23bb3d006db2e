/*
 * Binds the activity_device_not_disturb layout: a switch, a toolbar, start and stop time rows with
 * their text views, and a save text under a LinearLayout root. inflate creates the tree and hands
 * its root to bind. bind searches seven ids in a fixed order, throwing on the first absent one
 * with its resource name. Otherwise it casts the root and builds the binding.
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
 * Typed references to the views of activity_device_not_disturb that NotDisturbActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceNotDisturbBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The start and stop time rows are bound as LinearLayouts apart from their tvStartTime and
   * tvStopTime text views, and all four are required.
   */
  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final LinearLayout stopTimeLayout;

  /**
   * bind's SwitchCompat local casts on assignment, so another view class under R.id.switch_enable
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTime;

  /**
   * tvSave, tvStartTime and tvStopTime are adjacent TextView parameters; swapping them in a call
   * compiles but misbinds the fields.
   */
  public ActivityDeviceNotDisturbBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout startTimeLayout, @NonNull LinearLayout stopTimeLayout,
      @NonNull SwitchCompat switchEnable, @NonNull TouchelxToolbar toolbar,
      @NonNull TextView tvSave, @NonNull TextView tvStartTime, @NonNull TextView tvStopTime) {
    this.rootView = rootView;
    this.startTimeLayout = startTimeLayout;
    this.stopTimeLayout = stopTimeLayout;
    this.switchEnable = switchEnable;
    this.toolbar = toolbar;
    this.tvSave = tvSave;
    this.tvStartTime = tvStartTime;
    this.tvStopTime = tvStopTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceNotDisturbBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are generated from the root's XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceNotDisturbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_not_disturb, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceNotDisturbBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Example: if toolbar is missing, the three lookups before it succeed and the fourth breaks
    // out. The message names toolbar, and tv_save, tv_start_time and tv_stop_time are never
    // searched.
    missingId: {
      id = R.id.start_time_layout;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.stop_time_layout;
      LinearLayout stopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView tvStopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTime == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed; a non-LinearLayout root throws
      // ClassCastException.
      return new ActivityDeviceNotDisturbBinding((LinearLayout) rootView, startTimeLayout,
          stopTimeLayout, switchEnable, toolbar, tvSave, tvStartTime, tvStopTime);
    }
    // getResourceName gives the full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_device_drinking layout to typed final fields, so screen code can
 * reach each view without looking it up again. Either inflate overload builds the layout and hands
 * its root to bind. bind can also be called directly on a root that is already inflated. It looks
 * up each required child by id, then passes the views to the constructor in one fixed order. A
 * layout that lacks any required id makes bind throw instead of returning a partly filled binding.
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
 * Instances come only from the constructor, which bind calls. Every field is final and set once,
 * so a binding keeps referring to the same view objects for as long as it lives.
 */
public final class ActivityDeviceDrinkingBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed LinearLayout because bind casts the root to that
   * class, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout enableNoonBreakLayout;

  @NonNull
  public final SwitchCompat enableNoonBreakSwitch;

  @NonNull
  public final SwitchCompat enableSwitch;

  @NonNull
  public final LinearLayout intervalLayout;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final LinearLayout noonBreakStartTimeLayout;

  @NonNull
  public final TextView noonBreakStartTimeText;

  @NonNull
  public final LinearLayout noonBreakStopTimeLayout;

  @NonNull
  public final TextView noonBreakStopTimeText;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final LinearLayout stopTimeLayout;

  @NonNull
  public final TextView stopTimeText;

  @NonNull
  public final TextView tvSave;

  /**
   * The parameter order differs from the field order: layouts first, then switches, the toolbar
   * and the text views. bind passes its arguments in exactly this order. Swapping two arguments of
   * the same type, such as two LinearLayouts, would still compile but would store the wrong views
   * in those fields.
   */
  public ActivityDeviceDrinkingBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout enableNoonBreakLayout, @NonNull LinearLayout intervalLayout,
      @NonNull LinearLayout noonBreakStartTimeLayout, @NonNull LinearLayout noonBreakStopTimeLayout,
      @NonNull LinearLayout startTimeLayout, @NonNull LinearLayout stopTimeLayout,
      @NonNull SwitchCompat enableSwitch, @NonNull SwitchCompat enableNoonBreakSwitch,
      @NonNull TouchelxToolbar toolbar, @NonNull TextView intervalText,
      @NonNull TextView noonBreakStartTimeText, @NonNull TextView noonBreakStopTimeText,
      @NonNull TextView tvSave, @NonNull TextView startTimeText,
      @NonNull TextView stopTimeText) {
    this.rootView = rootView;
    this.divider = divider;
    this.enableNoonBreakLayout = enableNoonBreakLayout;
    this.enableNoonBreakSwitch = enableNoonBreakSwitch;
    this.enableSwitch = enableSwitch;
    this.intervalLayout = intervalLayout;
    this.intervalText = intervalText;
    this.noonBreakStartTimeLayout = noonBreakStartTimeLayout;
    this.noonBreakStartTimeText = noonBreakStartTimeText;
    this.noonBreakStopTimeLayout = noonBreakStopTimeLayout;
    this.noonBreakStopTimeText = noonBreakStopTimeText;
    this.toolbar = toolbar;
    this.startTimeLayout = startTimeLayout;
    this.startTimeText = startTimeText;
    this.stopTimeLayout = stopTimeLayout;
    this.stopTimeText = stopTimeText;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDrinkingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDrinkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies
    // LayoutParams for the root. With attachToRoot true, LayoutInflater would return the parent
    // rather than the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_device_drinking, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDrinkingBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. When a lookup fails, the break leaves id set to the missing
    // view's id, and the code after the block reports it.
    int id;
    // Any break in this labeled block skips the return and lands on the throw, so a binding is
    // built only if all sixteen lookups succeed. Lookups run in this fixed order, so only the
    // first missing view is reported. For example, a layout lacking both ll_interval and tv_save
    // reports ll_interval.
    missingId: {
      id = R.id.divider;
      // findChildViewById returns null when no view under rootView carries this id.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ll_enable_noon_break;
      LinearLayout enableNoonBreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableNoonBreakLayout == null) {
        break missingId;
      }

      id = R.id.ll_interval;
      LinearLayout intervalLayout = ViewBindings.findChildViewById(rootView, id);
      if (intervalLayout == null) {
        break missingId;
      }

      id = R.id.ll_noon_break_start_time;
      LinearLayout noonBreakStartTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noonBreakStartTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_noon_break_stop_time;
      LinearLayout noonBreakStopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noonBreakStopTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_stop_time;
      LinearLayout stopTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeLayout == null) {
        break missingId;
      }

      id = R.id.sc_enable;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.sc_enable_noon_break;
      SwitchCompat enableNoonBreakSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableNoonBreakSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.tv_noon_break_start_time;
      TextView noonBreakStartTimeText = ViewBindings.findChildViewById(rootView, id);
      if (noonBreakStartTimeText == null) {
        break missingId;
      }

      id = R.id.tv_noon_break_stop_time;
      TextView noonBreakStopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (noonBreakStopTimeText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_stop_time;
      TextView stopTimeText = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root class fails here
      // with ClassCastException, not with the missing-view message.
      return new ActivityDeviceDrinkingBinding((LinearLayout) rootView, divider,
          enableNoonBreakLayout, intervalLayout, noonBreakStartTimeLayout, noonBreakStopTimeLayout,
          startTimeLayout, stopTimeLayout, enableSwitch, enableNoonBreakSwitch, toolbar,
          intervalText, noonBreakStartTimeText, noonBreakStopTimeText, tvSave, startTimeText,
          stopTimeText);
    }
    // getResourceName yields the package:type/entry form of the id, so the message names the view
    // as written in the layout rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of a null binding, so callers that get a
    // binding back never need to null-check its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_device_heart_rate layout. It gives typed access to two seek bars, the
 * heart-rate range view, switches, row layouts, dividers, text views and the toolbar. inflate
 * creates the layout and passes the root to bind. bind looks up eighteen ids one after another and
 * passes the found views to the constructor. The binding holds only view references, so it has no
 * state beyond the inflated views.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.HeartRateRangeView;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Every field is final and is set once in the constructor that bind calls.
 */
public final class ActivityDeviceHeartRateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar barMaxHeartRate;

  @NonNull
  public final AppCompatSeekBar barMinHeartRate;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout enableRemindLayout;

  @NonNull
  public final SwitchCompat enableRemindSwitch;

  @NonNull
  public final SwitchCompat enableSwitch;

  /**
   * HeartRateRangeView is a custom widget. The heart_rate_range view in the layout must be of this
   * class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final HeartRateRangeView heartRateRange;

  @NonNull
  public final LinearLayout maxHeartRateLayout;

  @NonNull
  public final TextView maxHeartRateText;

  @NonNull
  public final TextView maxLimitText;

  @NonNull
  public final LinearLayout minHeartRateLayout;

  @NonNull
  public final TextView minLimitText;

  @NonNull
  public final TextView monitorIntervalText;

  @NonNull
  public final TextView remindTipsText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final TouchelxToolbar toolbar;

  /**
   * The parameter order does not follow the field order. bind passes the views in exactly this
   * order, and mixing up arguments of the same type, such as the two seek bars, would compile but
   * bind the wrong views.
   */
  public ActivityDeviceHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar barMaxHeartRate, @NonNull AppCompatSeekBar barMinHeartRate,
      @NonNull View divider1, @NonNull View divider2, @NonNull HeartRateRangeView heartRateRange,
      @NonNull LinearLayout correctMaxHeartRateLayout, @NonNull LinearLayout enableRemindLayout,
      @NonNull LinearLayout maxHeartRateLayout, @NonNull LinearLayout minHeartRateLayout,
      @NonNull SwitchCompat enableSwitch, @NonNull SwitchCompat enableRemindSwitch,
      @NonNull TouchelxToolbar toolbar,
      @NonNull TextView maxHeartRateText, @NonNull TextView maxLimitText,
      @NonNull TextView minLimitText, @NonNull TextView monitorIntervalText,
      @NonNull TextView remindTipsText, @NonNull TextView saveText) {
    this.rootView = rootView;
    this.barMaxHeartRate = barMaxHeartRate;
    this.barMinHeartRate = barMinHeartRate;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.enableRemindLayout = enableRemindLayout;
    this.enableRemindSwitch = enableRemindSwitch;
    this.enableSwitch = enableSwitch;
    this.heartRateRange = heartRateRange;
    this.maxHeartRateLayout = maxHeartRateLayout;
    this.maxHeartRateText = maxHeartRateText;
    this.maxLimitText = maxLimitText;
    this.minHeartRateLayout = minHeartRateLayout;
    this.minLimitText = minLimitText;
    this.monitorIntervalText = monitorIntervalText;
    this.remindTipsText = remindTipsText;
    this.saveText = saveText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the returned view, so bind can
    // search and cast it. The parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_device_heart_rate, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceHeartRateBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup. On a failed lookup it keeps the missing id for the
    // error message.
    int id;
    // All eighteen lookups must succeed to reach the return, and any null breaks out to the throw.
    // The checks run in a fixed sequence: seek bars, dividers, range view, row layouts, switches,
    // toolbar, then text views. Only the first missing id is reported. For example, with both
    // divider2 and tv_save absent, the message names divider2.
    missingId: {
      id = R.id.bar_max_heart_rate;
      AppCompatSeekBar barMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (barMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.bar_min_heart_rate;
      AppCompatSeekBar barMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (barMinHeartRate == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.heart_rate_range;
      HeartRateRangeView heartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (heartRateRange == null) {
        break missingId;
      }

      // This id is checked like every other one here, so a layout without
      // ll_correct_max_heart_rate cannot be bound.
      id = R.id.ll_correct_max_heart_rate;
      LinearLayout correctMaxHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (correctMaxHeartRateLayout == null) {
        break missingId;
      }

      id = R.id.ll_enable_remind;
      LinearLayout enableRemindLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableRemindLayout == null) {
        break missingId;
      }

      id = R.id.ll_max_heart_rate;
      LinearLayout maxHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRateLayout == null) {
        break missingId;
      }

      id = R.id.ll_min_heart_rate;
      LinearLayout minHeartRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (minHeartRateLayout == null) {
        break missingId;
      }

      id = R.id.sc_enable;
      SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }

      id = R.id.sc_enable_remind;
      SwitchCompat enableRemindSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableRemindSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_max_heart_rate;
      TextView maxHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (maxHeartRateText == null) {
        break missingId;
      }

      id = R.id.tv_max_limit;
      TextView maxLimitText = ViewBindings.findChildViewById(rootView, id);
      if (maxLimitText == null) {
        break missingId;
      }

      id = R.id.tv_min_limit;
      TextView minLimitText = ViewBindings.findChildViewById(rootView, id);
      if (minLimitText == null) {
        break missingId;
      }

      id = R.id.tv_monitor_interval;
      TextView monitorIntervalText = ViewBindings.findChildViewById(rootView, id);
      if (monitorIntervalText == null) {
        break missingId;
      }

      id = R.id.tv_remind_tips;
      TextView remindTipsText = ViewBindings.findChildViewById(rootView, id);
      if (remindTipsText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // The view is found under the id tv_save but is held in a field named saveText.
      TextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDeviceHeartRateBinding((LinearLayout) rootView, barMaxHeartRate,
          barMinHeartRate, divider1, divider2, heartRateRange, correctMaxHeartRateLayout,
          enableRemindLayout, maxHeartRateLayout, minHeartRateLayout, enableSwitch,
          enableRemindSwitch, toolbar, maxHeartRateText, maxLimitText, minLimitText,
          monitorIntervalText, remindTipsText, saveText);
    }
    // getResourceName turns the stored id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

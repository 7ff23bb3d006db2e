/*
 * Holds typed references to one inflated fragment_user tree under a CoordinatorLayout root.
 * inflate turns the layout into views and passes the root to bind. bind looks up twenty-five
 * required children in alphabetical id order and stops at the first one that is missing. Only when
 * all are present does it call the constructor, so a finished binding never has a gap. The object
 * keeps no state beyond these final fields. The add-device stub is bound as the stub itself, which
 * ties bind to the tree as inflated, before that stub is expanded.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Typed references to the views of fragment_user that UserFragment reads. bind() finds every one of
 * them or throws, so no field is ever null.
 */
public final class FragmentUserBinding implements ViewBinding {
  /**
   * bind casts the root into this field after all lookups pass, so the layout's top element must
   * be a CoordinatorLayout or bind throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final LinearLayout layoutProfile;

  /**
   * Only located here; this binding sets neither a layout manager nor an adapter, so the list
   * shows nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvDials;

  /**
   * ViewStub.inflate takes the stub out of the hierarchy and puts the inflated layout in its
   * place. After that, this field still refers to the detached stub, and a second inflate on it
   * throws IllegalStateException.
   */
  @NonNull
  public final ViewStub stubAddDevice;

  /**
   * Typed as androidx SwitchCompat; the generic lookup casts at assignment, so a layout that uses
   * another switch class for this id fails in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchCallRemind;

  @NonNull
  public final SwitchCompat switchMusic;

  @NonNull
  public final TextView tvAlarmRemind;

  @NonNull
  public final TextView tvDeviceSub;

  @NonNull
  public final TextView tvDeviceTitle;

  @NonNull
  public final TextView tvDrinkingRemind;

  @NonNull
  public final TextView tvHeartRateMonitor;

  @NonNull
  public final TextView tvManageDevice;

  @NonNull
  public final TextView tvMessageRemind;

  @NonNull
  public final TextView tvMoreSettings;

  @NonNull
  public final TextView tvMoreWatchDial;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfile;

  @NonNull
  public final TextView tvSedentaryRemind;

  @NonNull
  public final TextView tvSpo2Monitor;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTargetRemind;

  /**
   * Public and unchecked, so only bind-made instances are sure to hold no nulls. Fifteen
   * parameters are TextView, so two swapped arguments still compile and bind the wrong views; keep
   * this order in step with the call at the end of bind.
   */
  public FragmentUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivAvatar, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivSettings, @NonNull LinearLayout layoutDevice,
      @NonNull LinearLayout layoutProfile, @NonNull RecyclerView rvDials,
      @NonNull ViewStub stubAddDevice, @NonNull SwitchCompat switchCallRemind,
      @NonNull SwitchCompat switchMusic, @NonNull TextView tvAlarmRemind,
      @NonNull TextView tvDeviceSub, @NonNull TextView tvDeviceTitle,
      @NonNull TextView tvDrinkingRemind, @NonNull TextView tvHeartRateMonitor,
      @NonNull TextView tvManageDevice, @NonNull TextView tvMessageRemind,
      @NonNull TextView tvMoreSettings, @NonNull TextView tvMoreWatchDial,
      @NonNull TextView tvNickname, @NonNull TextView tvProfile,
      @NonNull TextView tvSedentaryRemind, @NonNull TextView tvSpo2Monitor,
      @NonNull TextView tvStatus, @NonNull TextView tvTargetRemind) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivAvatar = ivAvatar;
    this.ivRefresh = ivRefresh;
    this.ivSettings = ivSettings;
    this.layoutDevice = layoutDevice;
    this.layoutProfile = layoutProfile;
    this.rvDials = rvDials;
    this.stubAddDevice = stubAddDevice;
    this.switchCallRemind = switchCallRemind;
    this.switchMusic = switchMusic;
    this.tvAlarmRemind = tvAlarmRemind;
    this.tvDeviceSub = tvDeviceSub;
    this.tvDeviceTitle = tvDeviceTitle;
    this.tvDrinkingRemind = tvDrinkingRemind;
    this.tvHeartRateMonitor = tvHeartRateMonitor;
    this.tvManageDevice = tvManageDevice;
    this.tvMessageRemind = tvMessageRemind;
    this.tvMoreSettings = tvMoreSettings;
    this.tvMoreWatchDial = tvMoreWatchDial;
    this.tvNickname = tvNickname;
    this.tvProfile = tvProfile;
    this.tvSedentaryRemind = tvSedentaryRemind;
    this.tvSpo2Monitor = tvSpo2Monitor;
    this.tvStatus = tvStatus;
    this.tvTargetRemind = tvTargetRemind;
  }

  /**
   * Covariant override: callers get the CoordinatorLayout without a cast, while ViewBinding users
   * still see a View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root, so its layout_ attributes
   * take effect only once it is added to a container.
   */
  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException; the root is attached before bind runs, so it is already in parent if a
    // lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty-five lookups use ViewBindings.findChildViewById, which scans the root's descendants
   * but never the root itself. They run in alphabetical order of the id names, so when several
   * views are missing only the first in that order is named.
   */
  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Every lookup that finds nothing breaks out with id set to its own resource id; the success
    // path returns, so the lines after the block run only after a break.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_profile;
      LinearLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.rv_dials;
      RecyclerView rvDials = ViewBindings.findChildViewById(rootView, id);
      if (rvDials == null) {
        break missingId;
      }

      // The stub is looked up like any view, so bind must see the tree before the stub is
      // inflated, while the stub is still in the hierarchy under this id.
      id = R.id.stub_add_device;
      ViewStub stubAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (stubAddDevice == null) {
        break missingId;
      }

      id = R.id.switch_call_remind;
      SwitchCompat switchCallRemind = ViewBindings.findChildViewById(rootView, id);
      if (switchCallRemind == null) {
        break missingId;
      }

      id = R.id.switch_music;
      SwitchCompat switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.tv_alarm_remind;
      TextView tvAlarmRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRemind == null) {
        break missingId;
      }

      id = R.id.tv_device_sub;
      TextView tvDeviceSub = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSub == null) {
        break missingId;
      }

      id = R.id.tv_device_title;
      TextView tvDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTitle == null) {
        break missingId;
      }

      id = R.id.tv_drinking_remind;
      TextView tvDrinkingRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingRemind == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_monitor;
      TextView tvHeartRateMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMonitor == null) {
        break missingId;
      }

      id = R.id.tv_manage_device;
      TextView tvManageDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvManageDevice == null) {
        break missingId;
      }

      id = R.id.tv_message_remind;
      TextView tvMessageRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRemind == null) {
        break missingId;
      }

      id = R.id.tv_more_settings;
      TextView tvMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreSettings == null) {
        break missingId;
      }

      id = R.id.tv_more_watch_dial;
      TextView tvMoreWatchDial = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreWatchDial == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_profile;
      TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvProfile == null) {
        break missingId;
      }

      id = R.id.tv_sedentary_remind;
      TextView tvSedentaryRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvSedentaryRemind == null) {
        break missingId;
      }

      id = R.id.tv_spo2_monitor;
      TextView tvSpo2Monitor = ViewBindings.findChildViewById(rootView, id);
      if (tvSpo2Monitor == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_target_remind;
      TextView tvTargetRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetRemind == null) {
        break missingId;
      }

      // Reached only after all twenty-five non-null checks, so every argument here is a found
      // view; the root cast is the last thing that can fail.
      return new FragmentUserBinding((CoordinatorLayout) rootView, appBarLayout, ivAvatar,
          ivRefresh, ivSettings, layoutDevice, layoutProfile, rvDials, stubAddDevice,
          switchCallRemind, switchMusic, tvAlarmRemind, tvDeviceSub, tvDeviceTitle,
          tvDrinkingRemind, tvHeartRateMonitor, tvManageDevice, tvMessageRemind, tvMoreSettings,
          tvMoreWatchDial, tvNickname, tvProfile, tvSedentaryRemind, tvSpo2Monitor, tvStatus,
          tvTargetRemind);
    }
    // Example: if iv_avatar is absent, the first lookup passes, id stays at R.id.iv_avatar, and
    // the exception message ends with a name of the form package:id/iv_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_device layout. inflate builds the view tree from
 * that layout without attaching it, adds it to the parent only when asked, and passes it to bind.
 * bind looks up each required child by id in a fixed order, then either builds a binding holding
 * them or throws an exception naming the first id it could not find. Several views are exposed
 * under two field names that hold the same object, so either name reaches the one widget. All
 * fields are final and are set once in the constructor.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;

public final class FragmentDeviceBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is the same object given to bind, cast to LinearLayout
   * there, and getRoot hands it back unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView hasDeviceToolbarTitle;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final LinearLayout llCallRemind;

  @NonNull
  public final LinearLayout llFindWatch;

  @NonNull
  public final LinearLayout llMoreSettings;

  @NonNull
  public final LinearLayout llQuickReply;

  @NonNull
  public final LinearLayout llSportMode;

  @NonNull
  public final LinearLayout llUseGuide;

  @NonNull
  public final LinearLayout llWatchDialNoDevice;

  @NonNull
  public final LinearLayout pressureMonitorLayout;

  @NonNull
  public final TextView pressureTipTxt;

  @NonNull
  public final RelativeLayout rlAddDevice;

  /**
   * Held as a LinearLayout despite the rl prefix. bind reads it with that type, so the view under
   * rl_connect_state must be a LinearLayout or the lookup fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlConnectState;

  @NonNull
  public final RelativeLayout rlWatchDial;

  /**
   * The same RecyclerView object as watchDialList, so an adapter or layout manager set through one
   * name is seen through the other.
   */
  @NonNull
  public final RecyclerView rvWatchDialList;

  /** The name the screen code uses for rvWatchDialList. */
  @NonNull
  public final RecyclerView watchDialList;

  /**
   * The same SwitchCompat as callRemindSwitch, so a checked state or listener set through either
   * name applies to the single switch.
   */
  @NonNull
  public final SwitchCompat scCallRemind;

  /** The name the screen code uses for scCallRemind. */
  @NonNull
  public final SwitchCompat callRemindSwitch;

  /**
   * Unlike the other switches in this class, this one has no second name.
   */
  @NonNull
  public final SwitchCompat scEnable;

  /**
   * Shares its object with musicSwitch, because both fields are assigned from the one constructor
   * argument.
   */
  @NonNull
  public final SwitchCompat scMusicSwitch;

  /** The name the screen code uses for scMusicSwitch. */
  @NonNull
  public final SwitchCompat musicSwitch;

  /**
   * Shares its object with pressureMonitorSwitch. Toggling either one changes the same widget.
   */
  @NonNull
  public final SwitchCompat scPressureMonitor;

  /** The name the screen code uses for scPressureMonitor. */
  @NonNull
  public final SwitchCompat pressureMonitorSwitch;

  /**
   * Shares its object with spo2MonitorSwitch.
   */
  @NonNull
  public final SwitchCompat scSpo2Monitor;

  /** The name the screen code uses for scSpo2Monitor. */
  @NonNull
  public final SwitchCompat spo2MonitorSwitch;

  @NonNull
  public final LinearLayout spo2Layout;

  @NonNull
  public final ImageView toolbarRightBtn;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAlarmRemind;

  @NonNull
  public final TextView tvBindHelp;

  /**
   * Shares its object with callRemindText.
   */
  @NonNull
  public final TextView tvCallRemind;

  /** The name the screen code uses for tvCallRemind. */
  @NonNull
  public final TextView callRemindText;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvDailyRemind;

  @NonNull
  public final TextView tvDrinkingRemind;

  /**
   * Shares its object with findWatchText.
   */
  @NonNull
  public final TextView tvFindWatch;

  /** The name the screen code uses for tvFindWatch. */
  @NonNull
  public final TextView findWatchText;

  @NonNull
  public final TextView tvHeartRateMonitor;

  @NonNull
  public final TextView tvMessageRemind;

  @NonNull
  public final TextView tvMoreSettings;

  @NonNull
  public final TextView tvMoreWatchDial;

  /**
   * Shares its object with musicSwitchText.
   */
  @NonNull
  public final TextView tvMusicSwitch;

  /** The name the screen code uses for tvMusicSwitch. */
  @NonNull
  public final TextView musicSwitchText;

  /**
   * Shares its object with nameText.
   */
  @NonNull
  public final TextView tvName;

  /** The name the screen code uses for tvName. */
  @NonNull
  public final TextView nameText;

  /**
   * Shares its object with pressureMonitorText.
   */
  @NonNull
  public final TextView tvPressureMonitor;

  /** The name the screen code uses for tvPressureMonitor. */
  @NonNull
  public final TextView pressureMonitorText;

  @NonNull
  public final TextView tvQuickReply;

  @NonNull
  public final TextView tvSedentaryRemind;

  @NonNull
  public final TextView tvSpo2Monitor;

  @NonNull
  public final TextView tvSportType;

  /**
   * Shares its object with statusText.
   */
  @NonNull
  public final TextView tvStatus;

  /** The name the screen code uses for tvStatus. */
  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tvTargetRemind;

  /**
   * Filled from the view with id tv_top_contacts, not from an id that matches the field name.
   */
  @NonNull
  public final TextView tvZenveVo;

  @NonNull
  public final TextView tvUseGuide;

  /**
   * Filled from the view with id tv_woman_health, so search bind for that id when changing the
   * layout.
   */
  @NonNull
  public final TextView tvJallaRio;

  /**
   * Copies each view into its field and gives each alias field the same reference as its partner.
   * bind calls this constructor only after every lookup has returned a non-null view.
   */
  public FragmentDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView hasDeviceLayout, @NonNull TextView hasDeviceToolbarTitle,
      @NonNull ImageView ivIcon, @NonNull ImageView ivRefresh, @NonNull LinearLayout llCallRemind,
      @NonNull LinearLayout llFindWatch, @NonNull LinearLayout llMoreSettings,
      @NonNull LinearLayout llQuickReply, @NonNull LinearLayout llSportMode,
      @NonNull LinearLayout llUseGuide, @NonNull LinearLayout llWatchDialNoDevice,
      @NonNull LinearLayout pressureMonitorLayout, @NonNull TextView pressureTipTxt,
      @NonNull RelativeLayout rlAddDevice, @NonNull LinearLayout rlConnectState,
      @NonNull RelativeLayout rlWatchDial, @NonNull RecyclerView rvWatchDialList,
      @NonNull SwitchCompat scCallRemind, @NonNull SwitchCompat scEnable,
      @NonNull SwitchCompat scMusicSwitch, @NonNull SwitchCompat scPressureMonitor,
      @NonNull SwitchCompat scSpo2Monitor, @NonNull LinearLayout spo2Layout,
      @NonNull ImageView toolbarRightBtn, @NonNull TextView toolbarTitle,
      @NonNull TextView tvAddDevice, @NonNull TextView tvAlarmRemind, @NonNull TextView tvBindHelp,
      @NonNull TextView tvCallRemind, @NonNull TextView tvCamera, @NonNull TextView tvDailyRemind,
      @NonNull TextView tvDrinkingRemind, @NonNull TextView tvFindWatch,
      @NonNull TextView tvHeartRateMonitor, @NonNull TextView tvMessageRemind,
      @NonNull TextView tvMoreSettings, @NonNull TextView tvMoreWatchDial,
      @NonNull TextView tvMusicSwitch, @NonNull TextView tvName,
      @NonNull TextView tvPressureMonitor, @NonNull TextView tvQuickReply,
      @NonNull TextView tvSedentaryRemind, @NonNull TextView tvSpo2Monitor,
      @NonNull TextView tvSportType, @NonNull TextView tvStatus,
      @NonNull TextView tvTargetRemind, @NonNull TextView tvZenveVo,
      @NonNull TextView tvUseGuide, @NonNull TextView tvJallaRio) {
    // This must be the layout's outermost view, because getRoot returns it as is.
    this.rootView = rootView;
    this.hasDeviceToolbarTitle = hasDeviceToolbarTitle;
    this.ivIcon = ivIcon;
    this.ivRefresh = ivRefresh;
    this.llCallRemind = llCallRemind;
    this.llFindWatch = llFindWatch;
    this.llMoreSettings = llMoreSettings;
    this.llQuickReply = llQuickReply;
    this.llSportMode = llSportMode;
    this.llUseGuide = llUseGuide;
    this.llWatchDialNoDevice = llWatchDialNoDevice;
    this.pressureMonitorLayout = pressureMonitorLayout;
    this.pressureTipTxt = pressureTipTxt;
    this.rlAddDevice = rlAddDevice;
    this.rlConnectState = rlConnectState;
    this.rlWatchDial = rlWatchDial;
    this.rvWatchDialList = rvWatchDialList;
    // watchDialList receives the very reference stored on the line above, so the two fields can
    // never point at different lists.
    this.watchDialList = rvWatchDialList;
    this.scCallRemind = scCallRemind;
    this.callRemindSwitch = scCallRemind;
    this.scEnable = scEnable;
    this.scMusicSwitch = scMusicSwitch;
    this.musicSwitch = scMusicSwitch;
    this.scPressureMonitor = scPressureMonitor;
    this.pressureMonitorSwitch = scPressureMonitor;
    this.scSpo2Monitor = scSpo2Monitor;
    this.spo2MonitorSwitch = scSpo2Monitor;
    this.spo2Layout = spo2Layout;
    this.toolbarRightBtn = toolbarRightBtn;
    this.toolbarTitle = toolbarTitle;
    this.tvAlarmRemind = tvAlarmRemind;
    this.tvBindHelp = tvBindHelp;
    this.tvCallRemind = tvCallRemind;
    this.callRemindText = tvCallRemind;
    this.tvCamera = tvCamera;
    this.tvDailyRemind = tvDailyRemind;
    this.tvDrinkingRemind = tvDrinkingRemind;
    this.tvFindWatch = tvFindWatch;
    this.findWatchText = tvFindWatch;
    this.tvHeartRateMonitor = tvHeartRateMonitor;
    this.tvMessageRemind = tvMessageRemind;
    this.tvMoreSettings = tvMoreSettings;
    this.tvMoreWatchDial = tvMoreWatchDial;
    this.tvMusicSwitch = tvMusicSwitch;
    this.musicSwitchText = tvMusicSwitch;
    this.tvName = tvName;
    this.nameText = tvName;
    this.tvPressureMonitor = tvPressureMonitor;
    this.pressureMonitorText = tvPressureMonitor;
    this.tvQuickReply = tvQuickReply;
    this.tvSedentaryRemind = tvSedentaryRemind;
    this.tvSpo2Monitor = tvSpo2Monitor;
    this.tvSportType = tvSportType;
    this.tvStatus = tvStatus;
    this.statusText = tvStatus;
    this.tvTargetRemind = tvTargetRemind;
    this.tvZenveVo = tvZenveVo;
    this.tvUseGuide = tvUseGuide;
    this.tvJallaRio = tvJallaRio;
  }

  /**
   * Returns the outermost view, whose descendants are the views stored in the other fields. Each
   * call returns the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. The root's layout params from the XML are therefore not resolved against any
   * container, and nothing is attached.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the view tree from R.layout.fragment_device and binds it. If attachToParent is true,
   * parent must be non-null, because parent.addView is then called on it.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. bind needs that root both to search its children and to cast it.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    // Attaching by hand after inflating keeps the returned view the layout root, while still
    // placing it in parent when asked. With a null parent and attachToParent false, the method
    // still succeeds.
    if (attachToParent) {
      parent.addView(root);
    }
    // If any required child is absent from the inflated tree, bind throws, and so inflate throws
    // too.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate. Every lookup must succeed before a
   * binding exists, so a caller never receives a partly filled object.
   */
  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up, so a missing one can be reported by name.
    int id;
    // Each break leaves the labeled block and skips the return, landing at the error code below
    // with id still holding the failing lookup. Example: if iv_icon and iv_refresh were both
    // absent, the block stops at iv_icon, the third lookup, so only that id is reported.
    missingId: {
      // findChildViewById searches the descendants of rootView. Setting id before each call is
      // what lets the error path name the view that was not found.
      id = R.id.has_device_layout;
      // The result type comes from the variable, so a view of another class under this id throws
      // ClassCastException here instead of returning null.
      NestedScrollView hasDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasDeviceLayout == null) {
        break missingId;
      }

      id = R.id.has_device_toolbar_title;
      TextView hasDeviceToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (hasDeviceToolbarTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.ll_call_remind;
      LinearLayout llCallRemind = ViewBindings.findChildViewById(rootView, id);
      if (llCallRemind == null) {
        break missingId;
      }

      id = R.id.ll_find_watch;
      LinearLayout llFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (llFindWatch == null) {
        break missingId;
      }

      id = R.id.ll_more_settings;
      LinearLayout llMoreSettings = ViewBindings.findChildViewById(rootView, id);
      if (llMoreSettings == null) {
        break missingId;
      }

      id = R.id.ll_quick_reply;
      LinearLayout llQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (llQuickReply == null) {
        break missingId;
      }

      id = R.id.ll_sport_mode;
      LinearLayout llSportMode = ViewBindings.findChildViewById(rootView, id);
      if (llSportMode == null) {
        break missingId;
      }

      id = R.id.ll_use_guide;
      LinearLayout llUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (llUseGuide == null) {
        break missingId;
      }

      id = R.id.ll_watch_dial_no_device;
      LinearLayout llWatchDialNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (llWatchDialNoDevice == null) {
        break missingId;
      }

      // This id, pressureTipTxt and spo2Layout are camelCase in R.id, unlike the snake_case ids
      // around them. The name written here must match the layout's id exactly.
      id = R.id.pressureMonitorLayout;
      LinearLayout pressureMonitorLayout = ViewBindings.findChildViewById(rootView, id);
      if (pressureMonitorLayout == null) {
        break missingId;
      }

      id = R.id.pressureTipTxt;
      TextView pressureTipTxt = ViewBindings.findChildViewById(rootView, id);
      if (pressureTipTxt == null) {
        break missingId;
      }

      id = R.id.rl_add_device;
      RelativeLayout rlAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (rlAddDevice == null) {
        break missingId;
      }

      // Read as a LinearLayout, so the rl prefix in the id implies nothing about its class.
      id = R.id.rl_connect_state;
      LinearLayout rlConnectState = ViewBindings.findChildViewById(rootView, id);
      if (rlConnectState == null) {
        break missingId;
      }

      id = R.id.rl_watch_dial;
      RelativeLayout rlWatchDial = ViewBindings.findChildViewById(rootView, id);
      if (rlWatchDial == null) {
        break missingId;
      }

      // The only RecyclerView looked up in this layout.
      id = R.id.rv_watch_dial_list;
      RecyclerView rvWatchDialList = ViewBindings.findChildViewById(rootView, id);
      if (rvWatchDialList == null) {
        break missingId;
      }

      // Each switch is read as SwitchCompat, so the layout must declare that class or a subclass
      // of it.
      id = R.id.sc_call_remind;
      SwitchCompat scCallRemind = ViewBindings.findChildViewById(rootView, id);
      if (scCallRemind == null) {
        break missingId;
      }

      id = R.id.sc_enable;
      SwitchCompat scEnable = ViewBindings.findChildViewById(rootView, id);
      if (scEnable == null) {
        break missingId;
      }

      id = R.id.sc_music_switch;
      SwitchCompat scMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (scMusicSwitch == null) {
        break missingId;
      }

      id = R.id.sc_pressure_monitor;
      SwitchCompat scPressureMonitor = ViewBindings.findChildViewById(rootView, id);
      if (scPressureMonitor == null) {
        break missingId;
      }

      id = R.id.sc_spo2_monitor;
      SwitchCompat scSpo2Monitor = ViewBindings.findChildViewById(rootView, id);
      if (scSpo2Monitor == null) {
        break missingId;
      }

      id = R.id.spo2Layout;
      LinearLayout spo2Layout = ViewBindings.findChildViewById(rootView, id);
      if (spo2Layout == null) {
        break missingId;
      }

      id = R.id.toolbar_right_btn;
      ImageView toolbarRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightBtn == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // tvAddDevice is required like the rest: a layout without tv_add_device makes bind throw.
      id = R.id.tv_add_device;
      TextView tvAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddDevice == null) {
        break missingId;
      }

      id = R.id.tv_alarm_remind;
      TextView tvAlarmRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmRemind == null) {
        break missingId;
      }

      id = R.id.tv_bind_help;
      TextView tvBindHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvBindHelp == null) {
        break missingId;
      }

      id = R.id.tv_call_remind;
      TextView tvCallRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCallRemind == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_daily_remind;
      TextView tvDailyRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyRemind == null) {
        break missingId;
      }

      id = R.id.tv_drinking_remind;
      TextView tvDrinkingRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkingRemind == null) {
        break missingId;
      }

      id = R.id.tv_find_watch;
      TextView tvFindWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvFindWatch == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_monitor;
      TextView tvHeartRateMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMonitor == null) {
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

      id = R.id.tv_music_switch;
      TextView tvMusicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pressure_monitor;
      TextView tvPressureMonitor = ViewBindings.findChildViewById(rootView, id);
      if (tvPressureMonitor == null) {
        break missingId;
      }

      id = R.id.tv_quick_reply;
      TextView tvQuickReply = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickReply == null) {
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

      id = R.id.tv_sport_type;
      TextView tvSportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSportType == null) {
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

      // The id tv_top_contacts fills the variable tvZenveVo. Because the names differ, trace this
      // pair when editing either one.
      id = R.id.tv_top_contacts;
      TextView tvZenveVo = ViewBindings.findChildViewById(rootView, id);
      if (tvZenveVo == null) {
        break missingId;
      }

      id = R.id.tv_use_guide;
      TextView tvUseGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvUseGuide == null) {
        break missingId;
      }

      // The id tv_woman_health fills the variable tvJallaRio, which is the last lookup before the
      // binding is built.
      id = R.id.tv_woman_health;
      TextView tvJallaRio = ViewBindings.findChildViewById(rootView, id);
      if (tvJallaRio == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block. The cast needs the layout's outermost
      // element to be a LinearLayout; otherwise ClassCastException is thrown even though every
      // child was found.
      return new FragmentDeviceBinding((LinearLayout) rootView, hasDeviceLayout,
          hasDeviceToolbarTitle, ivIcon, ivRefresh, llCallRemind, llFindWatch, llMoreSettings,
          llQuickReply, llSportMode, llUseGuide, llWatchDialNoDevice, pressureMonitorLayout,
          pressureTipTxt, rlAddDevice, rlConnectState, rlWatchDial, rvWatchDialList, scCallRemind,
          scEnable, scMusicSwitch, scPressureMonitor, scSpo2Monitor, spo2Layout, toolbarRightBtn,
          toolbarTitle, tvAddDevice, tvAlarmRemind, tvBindHelp, tvCallRemind, tvCamera,
          tvDailyRemind, tvDrinkingRemind, tvFindWatch, tvHeartRateMonitor, tvMessageRemind,
          tvMoreSettings, tvMoreWatchDial, tvMusicSwitch, tvName, tvPressureMonitor, tvQuickReply,
          tvSedentaryRemind, tvSpo2Monitor, tvSportType, tvStatus, tvTargetRemind, tvZenveVo,
          tvUseGuide, tvJallaRio);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form, so the
    // message for a missing iv_refresh ends in id/iv_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate get either a complete
    // binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

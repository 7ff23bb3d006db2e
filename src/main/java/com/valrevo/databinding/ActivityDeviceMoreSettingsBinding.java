/*
 * Binds the activity_device_more_settings layout: two LinearLayouts, a badge view, a toolbar and
 * fourteen text views under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up all eighteen children in alphabetical id order and throws on the first one
 * missing, naming it by resource name. Otherwise it casts the root and calls the nineteen-argument
 * constructor.
 */
package com.valrevo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renrolin.talbeto.R;
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar;

/**
 * Typed references to the views of activity_device_more_settings that MoreSettingsActivity reads.
 * bind() finds every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceMoreSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * displayTimeLayout and llOta are typed as LinearLayout, so bind's assignment throws
   * ClassCastException if either id belongs to another view class.
   */
  @NonNull
  public final LinearLayout displayTimeLayout;

  @NonNull
  public final LinearLayout llOta;

  /**
   * Typed as plain View, so any view class under R.id.ota_badge passes; only presence is enforced.
   */
  @NonNull
  public final View otaBadge;

  /**
   * The toolbar here is found under R.id.title_bar, not R.id.toolbar as in the other bindings of
   * this package, and is stored as titleBar.
   */
  @NonNull
  public final TouchelxToolbar titleBar;

  @NonNull
  public final TextView tvAboutDevice;

  @NonNull
  public final TextView tvApplicationCenter;

  @NonNull
  public final TextView tvDisplayTime;

  @NonNull
  public final TextView tvDisplayTimeValue;

  @NonNull
  public final TextView tvExpressCard;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvJallaRio;

  @NonNull
  public final TextView tvNotDisturb;

  @NonNull
  public final TextView tvOtaVersion;

  @NonNull
  public final TextView tvRemotePicture;

  @NonNull
  public final TextView tvSetLanguage;

  @NonNull
  public final TextView tvUnbind;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvZalteNix;

  /**
   * Fifteen of the nineteen parameters are TextView and positional, so reordering arguments
   * compiles but silently binds views to the wrong fields.
   */
  public ActivityDeviceMoreSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout displayTimeLayout, @NonNull LinearLayout llOta, @NonNull View otaBadge,
      @NonNull TouchelxToolbar titleBar, @NonNull TextView tvAboutDevice,
      @NonNull TextView tvApplicationCenter, @NonNull TextView tvDisplayTime,
      @NonNull TextView tvDisplayTimeValue, @NonNull TextView tvExpressCard,
      @NonNull TextView tvHelp, @NonNull TextView tvJallaRio, @NonNull TextView tvNotDisturb,
      @NonNull TextView tvOtaVersion, @NonNull TextView tvRemotePicture,
      @NonNull TextView tvSetLanguage, @NonNull TextView tvUnbind, @NonNull TextView tvWeather,
      @NonNull TextView tvZalteNix) {
    this.rootView = rootView;
    this.displayTimeLayout = displayTimeLayout;
    this.llOta = llOta;
    this.otaBadge = otaBadge;
    this.titleBar = titleBar;
    this.tvAboutDevice = tvAboutDevice;
    this.tvApplicationCenter = tvApplicationCenter;
    this.tvDisplayTime = tvDisplayTime;
    this.tvDisplayTimeValue = tvDisplayTimeValue;
    this.tvExpressCard = tvExpressCard;
    this.tvHelp = tvHelp;
    this.tvJallaRio = tvJallaRio;
    this.tvNotDisturb = tvNotDisturb;
    this.tvOtaVersion = tvOtaVersion;
    this.tvRemotePicture = tvRemotePicture;
    this.tvSetLanguage = tvSetLanguage;
    this.tvUnbind = tvUnbind;
    this.tvWeather = tvWeather;
    this.tvZalteNix = tvZalteNix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceMoreSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes without generated LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceMoreSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_more_settings, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceMoreSettingsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Example: if ota_badge and tv_weather are both missing, ota_badge is the third lookup and
    // breaks first. The message names ota_badge, and the fifteen lookups after it never run.
    missingId: {
      id = R.id.display_time_layout;
      LinearLayout displayTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayTimeLayout == null) {
        break missingId;
      }

      id = R.id.ll_ota;
      LinearLayout llOta = ViewBindings.findChildViewById(rootView, id);
      if (llOta == null) {
        break missingId;
      }

      id = R.id.ota_badge;
      View otaBadge = ViewBindings.findChildViewById(rootView, id);
      if (otaBadge == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TouchelxToolbar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_about_device;
      TextView tvAboutDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutDevice == null) {
        break missingId;
      }

      id = R.id.tv_application_center;
      TextView tvApplicationCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationCenter == null) {
        break missingId;
      }

      id = R.id.tv_display_time;
      TextView tvDisplayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTime == null) {
        break missingId;
      }

      id = R.id.tv_display_time_value;
      TextView tvDisplayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_express_card;
      TextView tvExpressCard = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCard == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_jalla_rio;
      TextView tvJallaRio = ViewBindings.findChildViewById(rootView, id);
      if (tvJallaRio == null) {
        break missingId;
      }

      id = R.id.tv_not_disturb;
      TextView tvNotDisturb = ViewBindings.findChildViewById(rootView, id);
      if (tvNotDisturb == null) {
        break missingId;
      }

      id = R.id.tv_ota_version;
      TextView tvOtaVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaVersion == null) {
        break missingId;
      }

      id = R.id.tv_remote_picture;
      TextView tvRemotePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvRemotePicture == null) {
        break missingId;
      }

      id = R.id.tv_set_language;
      TextView tvSetLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLanguage == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.tv_zalte_nix;
      TextView tvZalteNix = ViewBindings.findChildViewById(rootView, id);
      if (tvZalteNix == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The root is cast only
      // after all eighteen lookups succeed.
      return new ActivityDeviceMoreSettingsBinding((LinearLayout) rootView, displayTimeLayout,
          llOta, otaBadge, titleBar, tvAboutDevice, tvApplicationCenter, tvDisplayTime,
          tvDisplayTimeValue, tvExpressCard, tvHelp, tvJallaRio, tvNotDisturb, tvOtaVersion,
          tvRemotePicture, tvSetLanguage, tvUnbind, tvWeather, tvZalteNix);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

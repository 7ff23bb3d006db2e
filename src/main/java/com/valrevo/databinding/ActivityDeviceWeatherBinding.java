/*
 * Wraps the activity_device_weather layout in an object holding its LinearLayout root and six
 * typed child views, among them a switch and two LinearLayout containers. The inflate overloads
 * create the tree and call bind, which checks every id in turn before building the instance.
 * Nothing changes after construction.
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
 * Typed references to the views of activity_device_weather that WeatherActivity reads. bind() finds
 * every one of them or throws, so no field is ever null.
 */
public final class ActivityDeviceWeatherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as SwitchCompat, so bind throws ClassCastException if the view with switch_weather has a
   * different class.
   */
  @NonNull
  public final SwitchCompat switchWeather;

  @NonNull
  public final TouchelxToolbar toolbar;

  @NonNull
  public final TextView tvCurrentCity;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final LinearLayout weatherframeActivityCity;

  @NonNull
  public final LinearLayout weatherframeActivityUnitSet;

  public ActivityDeviceWeatherBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchWeather, @NonNull TouchelxToolbar toolbar,
      @NonNull TextView tvCurrentCity, @NonNull TextView tvUnit,
      @NonNull LinearLayout weatherframeActivityCity,
      @NonNull LinearLayout weatherframeActivityUnitSet) {
    this.rootView = rootView;
    this.switchWeather = switchWeather;
    this.toolbar = toolbar;
    this.tvCurrentCity = tvCurrentCity;
    this.tvUnit = tvUnit;
    this.weatherframeActivityCity = weatherframeActivityCity;
    this.weatherframeActivityUnitSet = weatherframeActivityUnitSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_ attributes are not applied during inflation, because
   * there is nothing to build layout params from.
   */
  @NonNull
  public static ActivityDeviceWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_device_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceWeatherBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Each lookup stores its id before searching, so the first failed check breaks out with that
    // id. For example, if only weatherframe_activity_unit_set is missing, the five earlier checks
    // pass and the sixth breaks with that id.
    missingId: {
      id = R.id.switch_weather;
      // findChildViewById looks only beneath rootView and returns null when the root is not a
      // ViewGroup, so such a root fails on this first lookup.
      SwitchCompat switchWeather = ViewBindings.findChildViewById(rootView, id);
      if (switchWeather == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TouchelxToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_current_city;
      TextView tvCurrentCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCity == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.weatherframe_activity_city;
      LinearLayout weatherframeActivityCity = ViewBindings.findChildViewById(rootView, id);
      if (weatherframeActivityCity == null) {
        break missingId;
      }

      id = R.id.weatherframe_activity_unit_set;
      LinearLayout weatherframeActivityUnitSet = ViewBindings.findChildViewById(rootView, id);
      if (weatherframeActivityUnitSet == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or left the
      // block.
      return new ActivityDeviceWeatherBinding((LinearLayout) rootView, switchWeather, toolbar,
          tvCurrentCity, tvUnit, weatherframeActivityCity, weatherframeActivityUnitSet);
    }
    // getResourceName yields the package:type/entry name for the saved id, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Sets a WeatherActivity's localConfigModel and deviceStateModel from two providers kept since
 * construction. injectMembers asks each provider in turn and passes the value to a static setter,
 * which can also be called on its own.
 */
package app.weather;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.weather.WeatherActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WeatherActivityMembersInjector implements MembersInjector<WeatherActivity> {
  @Override
  public void injectMembers(WeatherActivity instance) {
    // Local config is fetched and set before device state; if its provider throws,
    // deviceStateModel stays unset.
    injectLocalConfigModel(instance, localConfigModelProvider.get());
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
  }

  public static void injectLocalConfigModel(WeatherActivity instance,
      LocalConfigModel localConfigModel) {
    // Plain field writes from another package, so both fields have to be public on
    // WeatherActivity.
    instance.localConfigModel = localConfigModel;
  }

  public static void injectDeviceStateModel(WeatherActivity instance,
      DeviceStateModel deviceStateModel) {
    instance.deviceStateModel = deviceStateModel;
  }

  private final Provider<LocalConfigModel> localConfigModelProvider;

  private final Provider<DeviceStateModel> deviceStateModelProvider;

  public WeatherActivityMembersInjector(Provider<LocalConfigModel> localConfigModelProvider,
      Provider<DeviceStateModel> deviceStateModelProvider) {
    this.localConfigModelProvider = localConfigModelProvider;
    this.deviceStateModelProvider = deviceStateModelProvider;
  }
}

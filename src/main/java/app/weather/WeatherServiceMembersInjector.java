/*
 * Fills a WeatherService with five models: local config, selected city, device state, user and
 * weather. The constructor keeps one provider per model; injectMembers pulls a value from each and
 * routes it through a static helper that calls the matching setter on the service.
 */
package app.weather;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.LocalConfigModel;
import com.valrevo.device.weather.WeatherModel;
import com.valrevo.device.weather.WeatherService;
import com.valrevo.device.weather.city.SelectCityModel;
import com.valrevo.user.UserModel;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class WeatherServiceMembersInjector implements MembersInjector<WeatherService> {
  @Override
  public void injectMembers(WeatherService instance) {
    // Providers are asked in this fixed order with one get() per model per call; if any get()
    // throws, the models before it are already set and those after it are not.
    injectLocalConfigModel(instance, localConfigModelProvider.get());
    injectSelectCityModel(instance, selectCityModelProvider.get());
    injectDeviceStateModel(instance, deviceStateModelProvider.get());
    injectUserModel(instance, userModelProvider.get());
    injectWeatherModel(instance, weatherModelProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance. The service's fields are
   * private, so each goes through its property setter.
   */
  public static void injectLocalConfigModel(WeatherService instance,
      LocalConfigModel localConfigModel) {
    instance.setLocalConfigModel(localConfigModel);
  }

  public static void injectSelectCityModel(WeatherService instance,
      SelectCityModel selectCityModel) {
    instance.setSelectCityModel(selectCityModel);
  }

  public static void injectDeviceStateModel(WeatherService instance,
      DeviceStateModel deviceStateModel) {
    instance.setDeviceStateModel(deviceStateModel);
  }

  public static void injectUserModel(WeatherService instance, UserModel userModel) {
    instance.setUserModel(userModel);
  }

  public static void injectWeatherModel(WeatherService instance, WeatherModel weatherModel) {
    // When reached through injectMembers, the weather model is set last, after the other four
    // setters have run.
    instance.setWeatherModel(weatherModel);
  }

  private final Provider<LocalConfigModel> localConfigModelProvider;

  private final Provider<SelectCityModel> selectCityModelProvider;

  private final Provider<DeviceStateModel> deviceStateModelProvider;

  private final Provider<UserModel> userModelProvider;

  private final Provider<WeatherModel> weatherModelProvider;

  /**
   * The providers are only stored here; none is called until injectMembers, and whether repeated
   * injections share an instance depends on what each provider's get() returns.
   */
  public WeatherServiceMembersInjector(Provider<LocalConfigModel> localConfigModelProvider,
      Provider<SelectCityModel> selectCityModelProvider,
      Provider<DeviceStateModel> deviceStateModelProvider,
      Provider<UserModel> userModelProvider, Provider<WeatherModel> weatherModelProvider) {
    this.localConfigModelProvider = localConfigModelProvider;
    this.selectCityModelProvider = selectCityModelProvider;
    this.deviceStateModelProvider = deviceStateModelProvider;
    this.userModelProvider = userModelProvider;
    this.weatherModelProvider = weatherModelProvider;
  }
}

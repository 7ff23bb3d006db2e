/*
 * Supplies WeatherViewModel's fully qualified class name as a String from a static method.
 */
package app.weather;

import dagger.Module;
import dagger.Provides;

@Module
public final class WeatherViewModelKeyModule {

  private WeatherViewModelKeyModule() {}

  @Provides
  public static String provideWeatherViewModelKey() {
    return "com.valrevo.device.weather.WeatherViewModel";
  }
}

/*
 * Declares one hook a component implements to fill a WeatherService's injected members.
 */
package app.weather;

import com.valrevo.device.weather.WeatherService;

public interface WeatherServiceInjector {
  void injectWeatherService(WeatherService weatherService);
}

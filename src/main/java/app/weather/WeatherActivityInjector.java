/*
 * Declares one hook a component implements to fill a WeatherActivity's injected members.
 */
package app.weather;

import com.valrevo.device.weather.WeatherActivity;

public interface WeatherActivityInjector {
  void injectWeatherActivity(WeatherActivity weatherActivity);
}

/*
 * Declares one hook a component implements to fill a SelectCityActivity's injected members.
 */
package app.weather.city;

import com.valrevo.device.weather.city.SelectCityActivity;

public interface SelectCityActivityInjector {
  void injectSelectCityActivity(SelectCityActivity selectCityActivity);
}

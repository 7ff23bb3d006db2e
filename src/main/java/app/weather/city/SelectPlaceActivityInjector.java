/*
 * Declares one hook a component implements to fill a SelectPlaceActivity's injected members.
 */
package app.weather.city;

import com.valrevo.device.weather.city.SelectPlaceActivity;

public interface SelectPlaceActivityInjector {
  void injectSelectPlaceActivity(SelectPlaceActivity selectPlaceActivity);
}

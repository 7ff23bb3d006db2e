/*
 * Supplies SelectPlaceViewModel's fully qualified class name as a String; the method is static, so
 * this module is never instantiated.
 */
package app.weather.city;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectPlaceViewModelKeyModule {

  private SelectPlaceViewModelKeyModule() {}

  @Provides
  public static String provideSelectPlaceViewModelKey() {
    return "com.valrevo.device.weather.city.SelectPlaceViewModel";
  }
}

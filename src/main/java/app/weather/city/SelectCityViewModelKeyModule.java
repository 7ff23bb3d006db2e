/*
 * Supplies SelectCityViewModel's fully qualified class name as a String; the method is static, so
 * the module is never instantiated.
 */
package app.weather.city;

import dagger.Module;
import dagger.Provides;

@Module
public final class SelectCityViewModelKeyModule {

  private SelectCityViewModelKeyModule() {}

  @Provides
  public static String provideSelectCityViewModelKey() {
    return "com.valrevo.device.weather.city.SelectCityViewModel";
  }
}

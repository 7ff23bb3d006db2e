/*
 * Supplies SedentaryViewModel's fully qualified class name as a String; the method is static, so
 * the module is never instantiated.
 */
package app.sedentary;

import dagger.Module;
import dagger.Provides;

@Module
public final class SedentaryViewModelKeyModule {

  private SedentaryViewModelKeyModule() {}

  @Provides
  public static String provideSedentaryViewModelKey() {
    return "com.valrevo.device.sedentary.SedentaryViewModel";
  }
}

/*
 * Supplies OtaViewModel's fully qualified class name as a String from a static method.
 */
package app.ota;

import dagger.Module;
import dagger.Provides;

@Module
public final class OtaViewModelKeyModule {

  private OtaViewModelKeyModule() {}

  @Provides
  public static String provideOtaViewModelKey() {
    return "com.valrevo.device.ota.OtaViewModel";
  }
}

/*
 * Supplies ZalteNixViewModel's fully qualified class name as a String; the method is static, so
 * the module is never instantiated.
 */
package app.zaltenix;

import dagger.Module;
import dagger.Provides;

@Module
public final class ZalteNixViewModelKeyModule {

  private ZalteNixViewModelKeyModule() {}

  @Provides
  public static String provideZalteNixViewModelKey() {
    return "com.valrevo.device.zaltenix.ZalteNixViewModel";
  }
}

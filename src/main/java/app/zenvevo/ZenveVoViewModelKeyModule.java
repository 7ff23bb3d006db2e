/*
 * Supplies ZenveVoViewModel's fully qualified class name as a String from a static method.
 */
package app.zenvevo;

import dagger.Module;
import dagger.Provides;

@Module
public final class ZenveVoViewModelKeyModule {

  private ZenveVoViewModelKeyModule() {}

  @Provides
  public static String provideZenveVoViewModelKey() {
    return "com.valrevo.device.zenvevo.ZenveVoViewModel";
  }
}

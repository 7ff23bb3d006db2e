/*
 * Supplies TargetViewModel's fully qualified class name as a String from a static method.
 */
package app.target;

import dagger.Module;
import dagger.Provides;

@Module
public final class TargetViewModelKeyModule {

  private TargetViewModelKeyModule() {}

  @Provides
  public static String provideTargetViewModelKey() {
    return "com.valrevo.device.target.TargetViewModel";
  }
}

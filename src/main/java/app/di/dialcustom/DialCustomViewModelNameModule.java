package app.di.dialcustom;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the class name of the view model.
 */
@Module
public final class DialCustomViewModelNameModule {
  private DialCustomViewModelNameModule() {
  }

  @Provides
  public static String provideViewModelName() {
    // Plain literal, not tied to the class; update it on rename or move.
    return "com.valrevo.device.dial.custom.zh.DialCustomViewModel";
  }
}

package app.di.findwatch;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the class name of the view model.
 */
@Module
public final class FindWatchViewModelNameModule {
  private FindWatchViewModelNameModule() {
  }

  @Provides
  public static String provideViewModelName() {
    // Plain literal, not checked against the class; update on rename or move.
    return "com.valrevo.device.findwatch.FindWatchViewModel";
  }
}

package app.di.dialdetail;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the class name of the view model.
 */
@Module
public final class DialDetailViewModelNameModule {
  private DialDetailViewModelNameModule() {
  }

  @Provides
  public static String provideViewModelName() {
    // Plain literal, not checked against the class; update on rename or move.
    return "com.valrevo.device.dial.detail.DialDetailViewModel";
  }
}

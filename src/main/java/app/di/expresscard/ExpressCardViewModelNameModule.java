package app.di.expresscard;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the class name of the view model.
 */
@Module
public final class ExpressCardViewModelNameModule {
  private ExpressCardViewModelNameModule() {
  }

  @Provides
  public static String provideViewModelName() {
    // Plain literal, not checked against the class; update on rename or move.
    return "com.valrevo.device.expresscard.ExpressCardViewModel";
  }
}

/*
 * Dagger module whose only provision is a String key: the fully qualified
 * HeartrateDetailsViewModel class name, returned as a constant.
 */
package app.heartrate.details;

import dagger.Provides;

@dagger.Module
public final class HeartrateDetailsKeyModule {

  private HeartrateDetailsKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.heartrate.HeartrateDetailsViewModel";
  }
}

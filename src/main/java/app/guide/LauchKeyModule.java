/*
 * Dagger module that provides the fully qualified LauchViewModel class name as a String key.
 */
package app.guide;

import dagger.Provides;

@dagger.Module
public final class LauchKeyModule {

  private LauchKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.guide.LauchViewModel";
  }
}

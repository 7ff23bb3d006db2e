/*
 * Dagger module that provides the fully qualified GuideViewModel class name as a String key.
 */
package app.guide;

import dagger.Provides;

@dagger.Module
public final class GuideKeyModule {

  private GuideKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.guide.GuideViewModel";
  }
}

/*
 * Dagger module that provides the fully qualified MineViewModel class name as a String key.
 */
package app.mine;

import dagger.Provides;

@dagger.Module
public final class MineKeyModule {

  private MineKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.mine.MineViewModel";
  }
}

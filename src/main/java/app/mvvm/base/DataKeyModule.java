/*
 * Dagger module that provides the fully qualified DataViewModel class name as a String key.
 */
package app.mvvm.base;

import dagger.Provides;

@dagger.Module
public final class DataKeyModule {

  private DataKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.mvvm.base.DataViewModel";
  }
}

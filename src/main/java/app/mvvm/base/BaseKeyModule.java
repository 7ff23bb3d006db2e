/*
 * Dagger module that provides the fully qualified BaseViewModel class name as a String key.
 */
package app.mvvm.base;

import dagger.Provides;

@dagger.Module
public final class BaseKeyModule {

  private BaseKeyModule() {
  }

  @Provides
  public static String provideKey() {
    return "com.valrevo.mvvm.base.BaseViewModel";
  }
}

/*
 * Provider returning that class name: get defers to static getName, which passes the module's
 * constant through Preconditions.checkProvidesNotNull.
 */
package main.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class MainViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return getName();
  }

  public static String getName() {
    return Preconditions.checkProvidesNotNull(MainViewModelNameModule.viewModelClassName());
  }
}

/*
 * Provider that returns the class name from JallaRioViewModelNameModule after passing it through
 * Preconditions.checkProvidesNotNull.
 */
package jallario.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class JallaRioViewModelNameProvider implements Provider<String> {
  @Override
  public String get() {
    return viewModelName();
  }

  /**
   * Static, so the name is reachable without a provider instance.
   */
  public static String viewModelName() {
    return Preconditions.checkProvidesNotNull(JallaRioViewModelNameModule.provideViewModelName());
  }
}

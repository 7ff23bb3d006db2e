/*
 * Exposes the ZenveVoViewModel key string as a Provider, with a static twin usable without an
 * instance.
 */
package app.zenvevo;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class ZenveVoViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    // Delegates to the static method, so both paths return the same string.
    return viewModelKey();
  }

  /**
   * Passes the view model's class name through Preconditions.checkProvidesNotNull.
   */
  public static String viewModelKey() {
    return Preconditions.checkProvidesNotNull(ZenveVoViewModelKeyModule.provideZenveVoViewModelKey());
  }
}

package app.di.dialcustom;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Provides the class name of the dial custom view model.
 */
public final class DialCustomViewModelKeyProvider implements Provider<String> {
  /**
   * Static, so the key can be read without a provider instance.
   */
  public static String resolveKey() {
    return Preconditions.checkProvidesNotNull(DialCustomViewModelNameModule.provideViewModelName());
  }

  /**
   * Delegates to resolveKey so both access paths yield the same key.
   */
  @Override
  public String get() {
    return resolveKey();
  }
}

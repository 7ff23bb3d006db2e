package app.di.dialcustomstyle;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Provides the class name of the dial custom style view model.
 */
public final class DialCustomStyleViewModelKeyProvider implements Provider<String> {
  /**
   * Static, so callers can read the key without building a provider.
   */
  public static String resolveKey() {
    return Preconditions.checkProvidesNotNull(
        DialCustomStyleViewModelNameModule.provideViewModelName());
  }

  /**
   * Same result as resolveKey; both paths share one source for the key.
   */
  @Override
  public String get() {
    return resolveKey();
  }
}

package app.di.dialdetail;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Provides the class name of the dial detail view model.
 */
public final class DialDetailViewModelKeyProvider implements Provider<String> {
  /**
   * Static, so the key is readable without a provider instance.
   */
  public static String resolveKey() {
    return Preconditions.checkProvidesNotNull(DialDetailViewModelNameModule.provideViewModelName());
  }

  /**
   * Delegates to resolveKey so both paths return the same key.
   */
  @Override
  public String get() {
    return resolveKey();
  }
}

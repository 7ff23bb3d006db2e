package app.di.heartrate;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Provides the class name of the heart rate view model.
 */
public final class HeartRateViewModelKeyProvider implements Provider<String> {
  /**
   * Static, so the key is readable without a provider instance.
   */
  public static String resolveKey() {
    return Preconditions.checkProvidesNotNull(HeartRateViewModelNameModule.provideViewModelName());
  }

  /**
   * Delegates to resolveKey so both paths return the same key.
   */
  @Override
  public String get() {
    return resolveKey();
  }
}

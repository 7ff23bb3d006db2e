package app.di.motionmode;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * Provides the class name of the motion mode view model.
 */
public final class MotionModeViewModelKeyProvider implements Provider<String> {
  /**
   * Static, so the key is readable without a provider instance.
   */
  public static String resolveKey() {
    return Preconditions.checkProvidesNotNull(MotionModeViewModelNameModule.provideViewModelName());
  }

  /**
   * Delegates to resolveKey so both paths return the same key.
   */
  @Override
  public String get() {
    return resolveKey();
  }
}

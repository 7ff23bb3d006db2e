package app.guide;

import javax.inject.Provider;

import util.ProvidesChecks;

public final class GuideKeyProvider implements Provider {
  @Override
  public String get() {
    return resolveKey();
  }

  /**
   * Static so the key can be read without a provider instance, after checkProvidesNotNull.
   */
  public static String resolveKey() {
    return ProvidesChecks.checkProvidesNotNull(GuideKeyModule.provideKey());
  }
}

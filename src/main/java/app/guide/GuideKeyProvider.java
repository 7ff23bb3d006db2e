/*
 * Supplies the guide key on demand: get and resolveKey both return GuideKeyModule's string after
 * passing it through Preconditions.checkProvidesNotNull.
 */
package app.guide;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class GuideKeyProvider implements Provider {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return Preconditions.checkProvidesNotNull(GuideKeyModule.provideKey());
  }
}

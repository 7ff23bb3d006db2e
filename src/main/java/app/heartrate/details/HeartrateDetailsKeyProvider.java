/*
 * Supplies the heart-rate details key on demand. Both get and the static resolveKey return
 * HeartrateDetailsKeyModule's string, passed through Preconditions.checkProvidesNotNull first.
 */
package app.heartrate.details;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class HeartrateDetailsKeyProvider implements Provider {
  @Override
  public String get() {
    return resolveKey();
  }

  public static String resolveKey() {
    return Preconditions.checkProvidesNotNull(HeartrateDetailsKeyModule.provideKey());
  }
}

/*
 * Supplies the stress key: get delegates to static resolveKey, which returns
 * StressKeyModule.provideKey() through Preconditions.checkProvidesNotNull, so static and instance
 * callers see one value.
 */
package app.stress;

import javax.inject.Provider;

import app.common.util.Preconditions;

/**
 * The unique key provider for StressViewModel.
 */
public final class StressKeyProvider implements Provider<String> {
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(StressKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }
}

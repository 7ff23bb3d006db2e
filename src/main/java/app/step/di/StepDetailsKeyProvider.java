/*
 * Supplies the step-details key string: get delegates to static resolveKey, which returns
 * StepDetailsKeyModule.provideKey() passed through Preconditions.checkProvidesNotNull.
 */
package app.step.di;

import javax.inject.Provider;

import app.common.util.Preconditions;

public final class StepDetailsKeyProvider implements Provider<String> {
    public static String resolveKey() {
        return Preconditions.checkProvidesNotNull(StepDetailsKeyModule.provideKey());
    }

    @Override
    public String get() {
        return resolveKey();
    }
}

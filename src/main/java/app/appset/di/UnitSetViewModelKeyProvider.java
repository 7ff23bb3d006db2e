package app.appset.di;

import javax.inject.Provider;

public final class UnitSetViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveUnitSetKey();
    }

    /**
     * Runs the UnitSet key through Preconditions.checkProvidesNotNull on every call. Nothing is cached.
     */
    public static String resolveUnitSetKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                UnitSetViewModelKey.provideUnitSetViewModelKey());
    }
}

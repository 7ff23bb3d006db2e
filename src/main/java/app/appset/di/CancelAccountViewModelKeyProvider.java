package app.appset.di;

import javax.inject.Provider;

public final class CancelAccountViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveCancelAccountKey();
    }

    /**
     * Runs the CancelAccount key through Preconditions.checkProvidesNotNull on every call. Nothing is
     * cached.
     */
    public static String resolveCancelAccountKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                CancelAccountViewModelKey.provideCancelAccountViewModelKey());
    }
}

package app.appset.di;

import javax.inject.Provider;

public final class AppVersionViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveAppVersionKey();
    }

    /**
     * Runs the AppVersion key through Preconditions.checkProvidesNotNull on every call. Nothing is cached.
     */
    public static String resolveAppVersionKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                AppVersionViewModelKey.provideAppVersionViewModelKey());
    }
}

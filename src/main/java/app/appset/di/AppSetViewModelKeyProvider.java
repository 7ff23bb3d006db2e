package app.appset.di;

import javax.inject.Provider;

public final class AppSetViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveAppSetKey();
    }

    /**
     * Runs the AppSet key through Preconditions.checkProvidesNotNull on every call. Nothing is cached.
     */
    public static String resolveAppSetKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                AppSetViewModelKey.provideAppSetViewModelKey());
    }
}

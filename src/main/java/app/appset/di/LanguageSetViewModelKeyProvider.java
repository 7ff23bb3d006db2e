package app.appset.di;

import javax.inject.Provider;

public final class LanguageSetViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveLanguageSetKey();
    }

    /**
     * Runs the LanguageSet key through Preconditions.checkProvidesNotNull on every call. Nothing is cached.
     */
    public static String resolveLanguageSetKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                LanguageSetViewModelKey.provideLanguageSetViewModelKey());
    }
}

package app.appset.di;

import javax.inject.Provider;

public final class UpdatePasswordViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveUpdatePasswordKey();
    }

    /**
     * Runs the UpdatePassword key through Preconditions.checkProvidesNotNull on every call. Nothing is
     * cached.
     */
    public static String resolveUpdatePasswordKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                UpdatePasswordViewModelKey.provideUpdatePasswordViewModelKey());
    }
}

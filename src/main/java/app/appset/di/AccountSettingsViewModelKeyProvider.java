package app.appset.di;

import javax.inject.Provider;

public final class AccountSettingsViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveAccountSettingsKey();
    }

    /**
     * Runs the key through Preconditions.checkProvidesNotNull on every call. Nothing is cached.
     */
    public static String resolveAccountSettingsKey() {
        return app.common.util.Preconditions.checkProvidesNotNull(
                AccountSettingsViewModelKey.provideAccountSettingsViewModelKey());
    }
}

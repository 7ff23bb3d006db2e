package app.appset.di;

import javax.inject.Provider;

public final class AccountSettingsViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveAccountSettingsKey();
    }

    /**
     * Runs the key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is cached.
     */
    public static String resolveAccountSettingsKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                AccountSettingsViewModelKey.provideAccountSettingsViewModelKey());
    }
}

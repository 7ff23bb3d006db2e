package app.appset.di;

import javax.inject.Provider;

public final class UpdatePasswordViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveUpdatePasswordKey();
    }

    /**
     * Runs the UpdatePassword key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is
     * cached.
     */
    public static String resolveUpdatePasswordKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                UpdatePasswordViewModelKey.provideUpdatePasswordViewModelKey());
    }
}

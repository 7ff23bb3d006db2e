package app.appset.di;

import javax.inject.Provider;

public final class AppVersionViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveAppVersionKey();
    }

    /**
     * Runs the AppVersion key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is cached.
     */
    public static String resolveAppVersionKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                AppVersionViewModelKey.provideAppVersionViewModelKey());
    }
}

package app.appset.di;

import javax.inject.Provider;

public final class AppSetViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveAppSetKey();
    }

    /**
     * Runs the AppSet key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is cached.
     */
    public static String resolveAppSetKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                AppSetViewModelKey.provideAppSetViewModelKey());
    }
}

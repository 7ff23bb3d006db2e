package app.appset.di;

import javax.inject.Provider;

public final class LanguageSetViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveLanguageSetKey();
    }

    /**
     * Runs the LanguageSet key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is cached.
     */
    public static String resolveLanguageSetKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                LanguageSetViewModelKey.provideLanguageSetViewModelKey());
    }
}

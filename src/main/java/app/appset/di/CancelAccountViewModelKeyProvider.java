package app.appset.di;

import javax.inject.Provider;

public final class CancelAccountViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveCancelAccountKey();
    }

    /**
     * Runs the CancelAccount key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is
     * cached.
     */
    public static String resolveCancelAccountKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                CancelAccountViewModelKey.provideCancelAccountViewModelKey());
    }
}

package app.appset.di;

import javax.inject.Provider;

public final class UnitSetViewModelKeyProvider implements Provider<String> {
    @Override
    public String get() {
        return resolveUnitSetKey();
    }

    /**
     * Runs the UnitSet key through o00oO00o.o00O0O_2.OooO0Oo on every call. Nothing is cached.
     */
    public static String resolveUnitSetKey() {
        return o00oO00o.o00O0O_2.OooO0Oo(
                UnitSetViewModelKey.provideUnitSetViewModelKey());
    }
}

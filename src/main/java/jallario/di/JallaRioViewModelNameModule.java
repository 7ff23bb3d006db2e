/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified class name of
 * WonmanHealthViewModel.
 */
package jallario.di;

import dagger.Provides;

@dagger.Module
public final class JallaRioViewModelNameModule {
    private JallaRioViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.jallario.WonmanHealthViewModel";
    }
}

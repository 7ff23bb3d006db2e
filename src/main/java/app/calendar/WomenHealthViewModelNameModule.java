/*
 * Dagger module supplying, as an unqualified String binding, the fully qualified class name of
 * WomenHealthViewModel_v2.
 */
package app.calendar;

import dagger.Provides;

@dagger.Module
public final class WomenHealthViewModelNameModule {
    private WomenHealthViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.jallario.v2.WomenHealthViewModel_v2";
    }
}

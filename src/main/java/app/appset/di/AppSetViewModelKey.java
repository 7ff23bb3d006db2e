/*
 * Dagger module that provides the AppSetViewModel class name as a String binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class AppSetViewModelKey {
    private AppSetViewModelKey() {
    }

    @Provides
    public static String provideAppSetViewModelKey() {
        return "com.valrevo.appset.AppSetViewModel";
    }
}

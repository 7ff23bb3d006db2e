/*
 * Dagger module that provides the UnitSetViewModel class name as a String binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class UnitSetViewModelKey {
    private UnitSetViewModelKey() {
    }

    @Provides
    public static String provideUnitSetViewModelKey() {
        return "com.valrevo.appset.UnitSetViewModel";
    }
}

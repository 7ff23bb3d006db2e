/*
 * Dagger module that provides the fully qualified CancelAccountViewModel class name as a String
 * binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class CancelAccountViewModelKey {
    private CancelAccountViewModelKey() {
    }

    @Provides
    public static String provideCancelAccountViewModelKey() {
        return "com.valrevo.appset.CancelAccountViewModel";
    }
}

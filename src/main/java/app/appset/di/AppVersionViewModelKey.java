/*
 * Dagger module that provides the fully qualified AppVersionViewModel class name as a String
 * binding.
 */
package app.appset.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class AppVersionViewModelKey {
    private AppVersionViewModelKey() {
    }

    @Provides
    public static String provideAppVersionViewModelKey() {
        return "com.valrevo.appset.AppVersionViewModel";
    }
}

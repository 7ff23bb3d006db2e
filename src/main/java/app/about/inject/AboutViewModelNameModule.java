/*
 * Dagger module that supplies a String binding: the fully qualified class name of AboutViewModel.
 */
package app.about.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class AboutViewModelNameModule {

    private AboutViewModelNameModule() {
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.device.about.AboutViewModel";
    }
}

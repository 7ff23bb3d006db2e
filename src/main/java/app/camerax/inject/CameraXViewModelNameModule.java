/*
 * Dagger module that supplies a String binding: the fully qualified class name of
 * CameraXViewModel.
 */
package app.camerax.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class CameraXViewModelNameModule {

    private CameraXViewModelNameModule() {
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.camerax.CameraXViewModel";
    }
}

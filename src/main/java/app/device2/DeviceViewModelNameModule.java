/*
 * Dagger module that supplies a String binding: the fully qualified class name of DeviceViewModel.
 */
package app.device2;

import dagger.Module;
import dagger.Provides;

@Module
public final class DeviceViewModelNameModule {

    private DeviceViewModelNameModule() {
    }

    @Provides
    public static String provideClassName() {
        return "com.valrevo.device.DeviceViewModel";
    }
}

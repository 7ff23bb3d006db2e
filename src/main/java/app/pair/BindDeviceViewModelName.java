/*
 * Dagger module supplying BindDeviceViewModel's fully qualified class name as a String binding.
 */
package app.pair;

import dagger.Module;
import dagger.Provides;

@Module
public final class BindDeviceViewModelName {

    private BindDeviceViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.bind.BindDeviceViewModel";
    }
}

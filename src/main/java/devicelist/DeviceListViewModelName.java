/*
 * Dagger module supplying DeviceListViewModel's fully qualified class name as a String binding.
 */
package devicelist;

import dagger.Module;
import dagger.Provides;

@Module
public final class DeviceListViewModelName {

    private DeviceListViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.devicelist.DeviceListViewModel";
    }
}

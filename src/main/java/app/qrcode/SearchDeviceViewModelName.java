/*
 * Dagger module supplying SearchDeviceViewModel's fully qualified class name as a String binding,
 * from a static method.
 */
package app.qrcode;

import dagger.Module;
import dagger.Provides;

@Module
public final class SearchDeviceViewModelName {

    private SearchDeviceViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.search.SearchDeviceViewModel";
    }
}

/*
 * Dagger module supplying KeepAliveGuideViewModel's fully qualified class name as a String
 * binding, from a static method, with no instances.
 */
package permission.keepalive;

import dagger.Module;
import dagger.Provides;

@Module
public final class KeepAliveGuideViewModelName {

    private KeepAliveGuideViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideViewModel";
    }
}

/*
 * Dagger module supplying PermissionGuideViewModel's fully qualified class name as a String
 * binding, from a static method.
 */
package permission;

import dagger.Module;
import dagger.Provides;

@Module
public final class PermissionGuideViewModelName {

    private PermissionGuideViewModelName() {
    }

    @Provides
    public static String provideName() {
        return "com.valrevo.bind.permission.PermissionGuideViewModel";
    }
}

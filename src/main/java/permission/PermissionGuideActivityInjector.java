/*
 * Declares one method that takes a PermissionGuideActivity to inject its dependencies.
 */
package permission;

import com.valrevo.bind.permission.PermissionGuideActivity;

public interface PermissionGuideActivityInjector {

    void injectPermissionGuideActivity(PermissionGuideActivity activity);
}

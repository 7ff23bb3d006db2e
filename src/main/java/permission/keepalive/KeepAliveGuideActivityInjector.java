/*
 * Declares one method that takes a KeepAliveGuideActivity to inject its dependencies.
 */
package permission.keepalive;

import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideActivity;

public interface KeepAliveGuideActivityInjector {

    void injectKeepAliveGuideActivity(KeepAliveGuideActivity activity);
}

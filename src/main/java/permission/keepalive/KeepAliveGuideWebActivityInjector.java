/*
 * Declares one method that takes a KeepAliveGuideWebActivity to inject its dependencies there.
 */
package permission.keepalive;

import com.valrevo.bind.permission.keepaliveguide.KeepAliveGuideWebActivity;

public interface KeepAliveGuideWebActivityInjector {

    void injectKeepAliveGuideWebActivity(KeepAliveGuideWebActivity activity);
}

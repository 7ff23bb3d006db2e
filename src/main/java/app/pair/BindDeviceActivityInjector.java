/*
 * Declares one method that takes a BindDeviceActivity to inject its dependencies.
 */
package app.pair;

import com.valrevo.bind.bind.BindDeviceActivity;

public interface BindDeviceActivityInjector {

    void injectBindDeviceActivity(BindDeviceActivity activity);
}

/*
 * Declares one method that takes a DeviceListActivity to inject its dependencies.
 */
package devicelist;

import com.valrevo.bind.devicelist.DeviceListActivity;

public interface DeviceListActivityInjector {

    void injectDeviceListActivity(DeviceListActivity activity);
}

/*
 * Declares one entry point that injects dependencies into a DeviceFragment.
 */
package app.device2;

import com.valrevo.device.DeviceFragment;

public interface DeviceFragmentInjector {
    void injectDeviceFragment(DeviceFragment fragment);
}

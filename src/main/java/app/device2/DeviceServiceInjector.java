/*
 * Declares one entry point that injects dependencies into a DeviceService.
 */
package app.device2;

import com.valrevo.device.DeviceService;

public interface DeviceServiceInjector {
    void injectDeviceService(DeviceService service);
}

/*
 * Static helper that stores a device address in PrefsStore under the key device_address; both of
 * its methods do the same write.
 */
package app.device;

import app.prefs.PrefsStore;

/**
 * 设备地址存取
 */
public class DeviceAddressStore {

    private DeviceAddressStore() {
    }

    /**
     * 保存设备地址
     */
    public static void saveDeviceAddress(String value) {
        PrefsStore.getInstance().putString("device_address", value);
    }

    public static void storeDeviceAddress(String value) {
        saveDeviceAddress(value);
    }
}

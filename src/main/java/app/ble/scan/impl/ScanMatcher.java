/*
 * Checks one scanned device against ScanSettings in a fixed order and returns false at the first
 * check that fails. Both scanners call it from their scan callbacks.
 */
package app.ble.scan.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;

import java.util.List;

import app.ble.scan.ScanSettings;
import app.ble.scan.filter.ScanFilter;

/**
 * Whether a scanned device passes the settings: signal strength, address, name, and (when there
 * are filters) at least one filter.
 */
final class ScanMatcher {

    private ScanMatcher() {
    }

    @SuppressLint("MissingPermission")
    static boolean matches(ScanSettings settings, BluetoothDevice device, int rssi) {
        // With no settings, or with filtering switched off, every device passes.
        if (settings == null || !settings.isFilterEnabled()) {
            return true;
        }
        // Only a value strictly below the threshold fails. With a threshold of -80, a device at
        // -80 passes and one at -81 is dropped.
        if (rssi < settings.getRssiThreshold()) {
            return false;
        }
        String address = device.getAddress();
        String name = device.getName();
        if (settings.getDeviceAddress() != null && !settings.getDeviceAddress().equalsIgnoreCase(address)) {
            return false;
        }
        // Unlike the address, the name must match exactly, including case.
        if (settings.getDeviceName() != null && !settings.getDeviceName().equals(name)) {
            return false;
        }
        List<ScanFilter> filters = settings.getFilters();
        // The filters are alternatives: one match is enough. An empty list adds no condition.
        if (filters == null || filters.isEmpty()) {
            return true;
        }
        for (ScanFilter filter : filters) {
            if (filter.matches(address, name)) {
                return true;
            }
        }
        return false;
    }
}

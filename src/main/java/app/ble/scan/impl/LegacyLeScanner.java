/*
 * Scanner for the older API, built on LeScanner. startScan() first lets the base class accept the
 * settings, then starts the adapter's LE scan with scanCallback. That callback passes on only the
 * devices ScanMatcher accepts for those settings, together with their signal strength and raw scan
 * record.
 */
package app.ble.scan.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import app.ble.scan.LeScanner;
import app.ble.scan.ScanSettings;

/**
 * Scanner for API 18 to 20: the adapter's LE scan.
 */
public class LegacyLeScanner extends LeScanner {

    public final BluetoothAdapter.LeScanCallback scanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (ScanMatcher.matches(settings, device, rssi)) {
                dispatchScanResult(device, rssi, scanRecord);
            }
        }
    };

    public LegacyLeScanner(Context context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    @Override
    public boolean startScan(ScanSettings settings) {
        // When the base class refuses, no adapter scan is started.
        if (!super.startScan(settings)) {
            return false;
        }
        return adapter.startLeScan(scanCallback);
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    @Override
    public boolean stopScan() {
        // The adapter scan is stopped only while Bluetooth is on. super.stopScan() runs either way
        // and supplies the result.
        if (adapter != null && adapter.isEnabled()) {
            adapter.stopLeScan(scanCallback);
        }
        return super.stopScan();
    }
}

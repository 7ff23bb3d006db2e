/*
 * Scanner for the newer API, built on LeScanner. startScan() first lets the base class accept the
 * settings, then starts the adapter's BluetoothLeScanner with scanCallback. That callback filters
 * each result through ScanMatcher and passes on the device, its signal strength and its raw
 * advertisement bytes.
 */
package app.ble.scan.impl;

import android.annotation.SuppressLint;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import app.ble.scan.LeScanner;
import app.ble.scan.ScanSettings;

/**
 * Scanner for API 21 and up: the adapter's BluetoothLeScanner.
 */
public class LollipopLeScanner extends LeScanner {

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            if (ScanMatcher.matches(settings, result.getDevice(), result.getRssi())) {
                // A result may arrive without a scan record, and then null is passed on in place
                // of the bytes.
                byte[] record = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
                dispatchScanResult(result.getDevice(), result.getRssi(), record);
            }
        }
    };

    public LollipopLeScanner(Context context) {
        super(context);
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean startScan(ScanSettings settings) {
        if (!super.startScan(settings)) {
            return false;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        // getBluetoothLeScanner() returns null while Bluetooth is off, so the scan reports false.
        if (scanner == null) {
            return false;
        }
        scanner.startScan(scanCallback);
        return true;
    }

    @SuppressLint("MissingPermission")
    @Override
    public boolean stopScan() {
        // Uses the same guard as startScan: with the adapter missing or off there is no scanner to
        // stop. super.stopScan() still runs and gives the result.
        BluetoothLeScanner scanner = adapter != null && adapter.isEnabled() ? adapter.getBluetoothLeScanner() : null;
        if (scanner != null) {
            scanner.stopScan(scanCallback);
        }
        return super.stopScan();
    }
}

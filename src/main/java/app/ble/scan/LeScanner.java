/*
 * Base class for Bluetooth LE scanners, extended by the concrete scanners that LeScannerFactory
 * creates. The constructor takes the device's Bluetooth adapter from the system service and copies
 * the SDK-wide scanAllowed default. One listener receives results through dispatchScanResult and
 * start/stop events through the notify methods. setScanning either goes through the adapter check
 * to startScan, or goes to stopScan.
 */
package app.ble.scan;

import app.log.LogHelper;
import app.sdk.SdkInitializer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public abstract class LeScanner {

    public BluetoothAdapter adapter;
    public ScanListener listener;
    public ScanSettings settings;

    public boolean scanAllowed = false;

    public interface ScanListener {
        void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord);

        void onScanStopped();

        void onScanStarted();
    }

    public LeScanner(Context context) {
        // The static default is copied once here, so changing it later does not affect scanners
        // that already exist.
        scanAllowed = SdkInitializer.defaultScanAllowed;
        BluetoothManager manager =
                (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter is null when no BluetoothManager is available; every start path checks for
        // null, so such a device simply fails to start.
        adapter = manager != null ? manager.getAdapter() : null;
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the result is dropped after a warning and is not queued.
     */
    public void dispatchScanResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (listener != null) {
            listener.onLeScan(device, rssi, scanRecord);
        } else {
            LogHelper.warn("no listeners register");
        }
    }

    /**
     * Method to initiate the scan
     *
     * @param settings settings for the scan
     * @return <b>true</b>, if the scan started successfully <br><b>false</b>, if the BT Adapter is
     * not turned ON
     */
    public boolean startScan(ScanSettings settings) {
        // onScanStarted fires before settings is stored, so a listener that reads this.settings
        // inside that callback sees the previous settings.
        if (adapter != null && adapter.isEnabled()) {
            LogHelper.verbose("LeScanner--startScan");
            notifyScanStarted();
            this.settings = settings;
            return true;
        } else {
            LogHelper.warn("BT Adapter is not turned ON");
        }
        return false;
    }

    /**
     * A disable request goes straight to stopScan whatever the adapter state. An enable request on
     * a missing or disabled adapter returns false after a debug log, without reaching startScan's
     * warning.
     */
    public boolean setScanning(ScanSettings settings, boolean enable) {
        if (enable) {
            if (adapter == null || !adapter.isEnabled()) {
                LogHelper.debug("BT Adapter is not enable");
                return false;
            }
            return startScan(settings);
        } else {
            return stopScan();
        }
    }

    public void notifyScanStopped() {
        if (listener != null) {
            listener.onScanStopped();
        } else {
            LogHelper.warn("no listeners register");
        }
    }

    public void notifyScanStarted() {
        if (listener != null) {
            listener.onScanStarted();
        } else {
            LogHelper.warn("no listeners register");
        }
    }

    /**
     * Reports a stop to the listener and returns true even when no scan was started.
     */
    public boolean stopScan() {
        notifyScanStopped();
        return true;
    }
}

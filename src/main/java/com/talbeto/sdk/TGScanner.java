/*
 * Runs a BLE scan with the default adapter's scanner, turns each ScanResult into a TGScanDevice
 * and posts it to every registered listener on the main looper. startScan arms a timeout that
 * calls stopScan, and calling startScan again while scanning only restarts that timer. stopScan
 * cancels the timer and reports onScanFinished once per running scan, while a scan failure clears
 * the scanning flag without onScanFinished.
 */
package com.talbeto.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.talbeto.sdk.bean.TGScanDevice;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLE scan for watches. Results and the end of the scan reach the listeners on the main thread.
 */
@SuppressLint("MissingPermission")
public class TGScanner {

    public interface OnScanListener {
        void onScanFailed(int errorCode);

        void onScanFinished();

        void onScanResult(TGScanDevice device);
    }

    private final Context context;
    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so listeners may add or remove themselves during a delivery loop.
     */
    private final List<OnScanListener> listeners = new CopyOnWriteArrayList<>();
    private BluetoothLeScanner scanner;
    private boolean scanning;

    private final ScanCallback callback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            // The record bytes are null when there is no scan record; the name prefers the
            // advertised name and falls back to the device's own name, which may also be null.
            byte[] record = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
            String name = result.getScanRecord() != null && result.getScanRecord().getDeviceName() != null
                    ? result.getScanRecord().getDeviceName() : result.getDevice().getName();
            TGScanDevice device = new TGScanDevice(name, result.getDevice().getAddress(), result.getRssi(), record);
            handler.post(() -> {
                for (OnScanListener l : listeners) {
                    l.onScanResult(device);
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Clears scanning on the main thread, so when the pending timeout later runs stopScan
            // it returns early, and no onScanFinished follows the failure.
            handler.post(() -> {
                scanning = false;
                for (OnScanListener l : listeners) {
                    l.onScanFailed(errorCode);
                }
            });
        }
    };

    /**
     * Kept as a single instance so that removeCallbacks cancels exactly this Runnable.
     */
    private final Runnable timeout = this::stopScan;

    TGScanner(Context context, int timeoutSeconds) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Zero or negative means 10 s: 0 gives 10000 ms and 15 gives 15000 ms, and the 1000L keeps
        // the product in long.
        this.timeoutMillis = (timeoutSeconds <= 0 ? 10 : timeoutSeconds) * 1000L;
    }

    public void addOnScanListener(OnScanListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnScanListener(OnScanListener listener) {
        listeners.remove(listener);
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        scanner = adapter == null || !adapter.isEnabled() ? null : adapter.getBluetoothLeScanner();
        // With no adapter, Bluetooth off or no LE scanner, the failure is reported synchronously
        // on the caller's thread and no timer is set.
        if (scanner == null) {
            for (OnScanListener l : listeners) {
                l.onScanFailed(ScanCallback.SCAN_FAILED_INTERNAL_ERROR);
            }
            return;
        }
        // Removing the timeout before reposting it makes the deadline count from the latest call.
        handler.removeCallbacks(timeout);
        if (!scanning) {
            scanning = true;
            scanner.startScan(callback);
        }
        handler.postDelayed(timeout, timeoutMillis);
    }

    public void stopScan() {
        handler.removeCallbacks(timeout);
        if (!scanning) {
            return;
        }
        scanning = false;
        if (scanner != null) {
            scanner.stopScan(callback);
        }
        for (OnScanListener l : listeners) {
            l.onScanFinished();
        }
    }
}

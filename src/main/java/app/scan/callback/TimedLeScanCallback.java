/*
 * Wraps each non-null scan result into a CRPScanDevice for its LeScanner and, once timeoutMillis
 * has passed, stops itself and reports the list. The timeout is posted on one main-looper handler
 * shared by every instance, with the instance itself as the token.
 */
package app.scan.callback;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.crrepa.ble.scan.bean.CRPScanDevice;

import app.scan.LeScanner;

public class TimedLeScanCallback implements BluetoothAdapter.LeScanCallback {
    public long timeoutMillis;
    public LeScanner scanner;
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public TimedLeScanCallback(long timeoutMillis){
        this.timeoutMillis = timeoutMillis;
    }

    public static LeScanner getScanner(TimedLeScanCallback task){
        return task.scanner;
    }

    public TimedLeScanCallback setScanner(LeScanner scanner){
        this.scanner = scanner;
        return this;
    }

    public void cancelTimeout() {
        // Clears only the pending timeout armed by this instance on the shared handler.
        mainHandler.removeCallbacksAndMessages(this);
    }

    public void onTimeout() {
        scanner.stopTask(this);
        scanner.notifyScanComplete();
    }

    public void startTimeout() {
        // A timeout of zero or less arms nothing, so the scan runs until stopScan is called or the
        // next startLeScan stops it.
        if (timeoutMillis > 0) {
            cancelTimeout();
            // The deadline is measured on the uptime clock: with timeoutMillis 10000 posted at
            // uptime 5000, the runnable runs at 15000. It calls notifyScanUpdate, while onTimeout
            // calls notifyScanComplete, and both pass the list to onScanComplete.
            mainHandler.postAtTime(new Runnable() {
                @Override
                public void run() {
                    getScanner(TimedLeScanCallback.this).stopTask(TimedLeScanCallback.this);
                    getScanner(TimedLeScanCallback.this).notifyScanUpdate();
                }
            }, TimedLeScanCallback.this, SystemClock.uptimeMillis() + timeoutMillis);
        }
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device == null){
            return;
        }
        scanner.addDevice(new CRPScanDevice(device, rssi, scanRecord));
    }
}

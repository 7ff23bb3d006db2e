/*
 * Runs one timed BLE scan at a time on the given adapter and reports each distinct device to a
 * ScanListener. startScan stores the listener and clears the list, then startLeScan stops any
 * earlier callback, arms a new TimedLeScanCallback's timeout and starts scanning. That callback
 * feeds addDevice and, on timeout or stopScan, stops itself and hands the collected list to the
 * listener.
 */
package app.scan;

import android.bluetooth.BluetoothAdapter;

import com.crrepa.ble.scan.bean.CRPScanDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.scan.callback.ScanListener;
import app.scan.callback.TimedLeScanCallback;

public class LeScanner {
    public List<CRPScanDevice> devices = new ArrayList<>();
    public AtomicBoolean deviceFound = new AtomicBoolean(false);
    public BluetoothAdapter adapter;
    public ScanListener listener;
    public TimedLeScanCallback scanTask;

    public LeScanner(BluetoothAdapter adapter){
        this.adapter = adapter;
    }

    public void stopScan() {
        if (scanTask != null) {
            scanTask.onTimeout();
        }
    }

    public void addDevice(CRPScanDevice device){
        if (device == null){
            return;
        }

        // The lock keeps this check-then-add from overlapping the clear in startScan. Devices are
        // matched by BluetoothDevice equality, so only the first sighting of a device is kept and
        // later results from the same device are dropped.
        synchronized (this){
            deviceFound.set(false);
            for (CRPScanDevice d : devices){
                if (d.getDevice().equals(device.getDevice())){
                    deviceFound.set(true);
                }
            }
            if (!deviceFound.get()){
                devices.add(device);
                listener.onDeviceFound(device);
            }
        }
    }

    public void stopTask(TimedLeScanCallback task){
        task.cancelTimeout();
        adapter.stopLeScan(task);
    }

    public boolean startScan(ScanListener l, long time){
        listener = l;
        synchronized (this){
            devices.clear();
        }
        return startLeScan(time);
    }

    public boolean startLeScan(long time) {
        if (scanTask != null){
            stopTask(scanTask);
        }
        scanTask = new TimedLeScanCallback(time);
        scanTask.setScanner(this).startTimeout();
        boolean started = adapter.startLeScan(scanTask);
        // If the adapter refuses to start, the timeout is withdrawn so no completion fires, though
        // scanTask still refers to this callback.
        if (!started){
            scanTask.cancelTimeout();
        }
        return started;
    }

    public void notifyScanComplete() {
        listener.onScanComplete(devices);
    }

    public void notifyScanUpdate() {
        listener.onScanComplete(devices);
    }
}

/*
 * Defers connection teardown to the main thread. closeGatt refreshes the device cache and then
 * closes the connection; disconnectGatt only disconnects. Both post with zero delay, and a null
 * gatt is ignored when the task runs.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import java.lang.reflect.Method;

import app.util.handler.MainThreadHandler;
import logging.Logger;

public class GattUtils {
    private GattUtils() {
    }

    public static void refreshDeviceCache(BluetoothGatt gatt) {
        refreshCache(gatt);
    }

    /**
     * The cache refresh runs before close inside the same posted task, so both happen on the main
     * thread.
     */
    public static synchronized void closeGatt(final BluetoothGatt bluetoothGatt) {
        MainThreadHandler.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (bluetoothGatt != null) {
                    GattUtils.refreshDeviceCache(bluetoothGatt);
                    bluetoothGatt.close();
                }
            }
        }, 0);
    }

    public static synchronized void disconnectGatt(final BluetoothGatt bluetoothGatt) {
        MainThreadHandler.runDelayed(new Runnable() {
            @Override
            public void run() {
                if (bluetoothGatt != null) {
                    bluetoothGatt.disconnect();
                }
            }
        }, 0);
    }

    /**
     * Calls BluetoothGatt's hidden refresh method through reflection. Any exception, such as a
     * missing method or a null result being unboxed, is logged and swallowed rather than thrown.
     */
    public static void refreshCache(BluetoothGatt bluetoothGatt) {
        try {
            Method method = BluetoothGatt.class.getMethod("refresh", new Class[0]);
            if (!(method == null || bluetoothGatt == null)) {
                Logger.d("refreshDeviceCache, is success:  " + ((Boolean) method.invoke(bluetoothGatt, new Object[0])).booleanValue());
            }
        } catch (Exception e) {
            Logger.d("exception occur while refreshing device: " + e.getMessage());
            e.printStackTrace();
        }
    }
}

/*
 * Opens a GATT link to one device and returns a command sender bound to it. connectDevice uses the
 * given BleConnection as the GATT callback, stores the resulting handle in the BleConfig
 * singleton, then binds its one WatchCommandSender and returns it. disconnect goes through
 * BleComponent instead of the stored handle.
 */
package bluetooth.connection;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Context;
import android.os.Build;

import app.ble.BleComponent;

import app.connection.DeviceConnector;
import app.connection.WatchController;

import ble.config.BleConfig;

public class GattConnection implements DeviceConnector {

    public BluetoothDevice device;
    public Context context;
    public WatchCommandSender callback = new WatchCommandSender();

    public GattConnection(Context context, BluetoothDevice device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public WatchController connectDevice(BleConnection connectionState) {
        BluetoothGatt gatt = connectGatt(connectionState);
        BleConfig.getInstance().setGatt(gatt);
        callback.bindConnection(connectionState);
        return callback;
    }

    public final BluetoothGatt connectGatt(BluetoothGattCallback callback) {
        BluetoothGatt gatt;
        // LE transport is requested explicitly on API 23 and later, while older versions take the
        // three-argument overload; autoConnect is false in both.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gatt = device.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, callback);
        }
        return gatt;
    }

    @Override
    public void disconnect() {
        BleComponent.disconnectGatt();
    }

}

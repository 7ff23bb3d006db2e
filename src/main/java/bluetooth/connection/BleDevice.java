/*
 * Wraps an Android BluetoothDevice and its BluetoothManager behind the app's BleDevice interface.
 * Connecting is delegated to a GattConnection built in the constructor, which receives this
 * wrapper's single BleConnection state object. Connectivity is read from the system manager, and
 * equality and hashing follow the wrapped device.
 */
package bluetooth.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import app.connection.DeviceConnector;
import app.connection.WatchController;

import app.log.DeviceLog;

/**
 * 对真实BluetoothDevice对象的包装
 */
public class BleDevice implements app.connection.BleDevice {

    public BluetoothDevice device;
    public BluetoothManager manager;
    /**
     * Created once per wrapper and passed to every connect() call, so reconnecting reuses the same
     * state object.
     */
    public BleConnection state = new BleConnection();
    public DeviceConnector connection;

    public BleDevice(Context context, BluetoothDevice device, BluetoothManager manager) {
        this.device = device;
        this.manager = manager;
        connection = new GattConnection(context, device);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }

    @SuppressLint("MissingPermission")
    @Override
    public String getName() {
        return device.getName();
    }

    @Override
    @SuppressLint("MissingPermission")
    public boolean isConnected() {
        // Asks the system for the GATT profile state instead of consulting connection, so it
        // reports the OS view of the link.
        int state = manager.getConnectionState(device, BluetoothProfile.GATT);
        return state == BluetoothProfile.STATE_CONNECTED;
    }

    @Override
    public WatchController connect() {
        DeviceLog.logConnect(device.getAddress());
        return connection.connectDevice(state);
    }

    @Override
    public void disconnect() {
        connection.disconnect();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The simple name here is this class, not the app.connection interface, so other
        // implementations of that interface are never equal.
        if (!(obj instanceof BleDevice)) {
            return false;
        }
        BleDevice other = (BleDevice) obj;
        return device.equals(other.getDevice());
    }

    @Override
    public int hashCode() {
        return device.hashCode();
    }
}

/*
 * Shares Bluetooth LE GATT links among several listeners of the same device. Three maps keyed by
 * device address hold the open link, the last reported state and the registered callbacks, all
 * guarded by the manager's own lock. connect() registers the caller's callback before it opens or
 * reuses a link. The private dispatcher is the one callback handed to the system: it records each
 * state change, replays every event to a copy of the address's callbacks, and on disconnection
 * drops the link and closes it.
 */
package gatt;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.log.LogHelper;
import hid.HidProfileManager;

/**
 * Keeps one GATT link per device address and hands every event of a link to all the callbacks
 * registered for that address. init(context) creates it once; getInstance() is null before.
 */
public final class BleConnectionManager {
    private static BleConnectionManager instance;

    private final Context context;
    /**
     * One open link per address, added by connect and removed only when the dispatcher sees
     * STATE_DISCONNECTED.
     */
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    /**
     * Last newState the dispatcher received; a missing entry means no link has reported yet or it
     * has disconnected.
     */
    private final Map<String, Integer> states = new HashMap<>();
    /**
     * Callbacks stay registered across a disconnection, so a callback hears later links of the
     * same address until unregisterCallback removes it.
     */
    private final Map<String, List<BluetoothGattCallback>> callbacks = new HashMap<>();

    private BleConnectionManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call with a non-null context builds the manager and asks the HID profile
     * manager for its proxy; later calls do nothing.
     */
    public static synchronized void init(Context context) {
        if (instance == null && context != null) {
            instance = new BleConnectionManager(context.getApplicationContext());
            HidProfileManager.getInstance().init(context);
        }
    }

    public static synchronized BleConnectionManager getInstance() {
        return instance;
    }

    /**
     * Returns false only for a null address or callback; registering the same callback twice keeps
     * one entry and still returns true.
     */
    public synchronized boolean registerCallback(String address, BluetoothGattCallback callback) {
        if (address == null || callback == null) {
            return false;
        }
        List<BluetoothGattCallback> list = callbacks.get(address);
        if (list == null) {
            list = new ArrayList<>();
            callbacks.put(address, list);
        }
        if (!list.contains(callback)) {
            list.add(callback);
        }
        return true;
    }

    public synchronized void unregisterCallback(String address, BluetoothGattCallback callback) {
        List<BluetoothGattCallback> list = callbacks.get(address);
        if (list != null) {
            list.remove(callback);
        }
    }

    /**
     * Registers the callback and connects. An address already connected reports connected to the
     * callback at once.
     */
    @SuppressLint("MissingPermission")
    public boolean connect(String address, BluetoothGattCallback callback) {
        if (!registerCallback(address, callback)) {
            return false;
        }
        BluetoothGatt gatt;
        // The link is read under the lock but used outside it, so callbacks never run while the
        // manager is locked.
        synchronized (this) {
            gatt = gatts.get(address);
        }
        if (gatt != null) {
            // Only this caller's callback gets the replayed connected event, on the calling
            // thread; a stored link that is not connected is asked to reconnect instead.
            if (isConnected(address)) {
                callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
                return true;
            }
            return gatt.connect();
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // On this failure, and when connectGatt below returns null, the callback registered above
        // stays registered.
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            LogHelper.warn("cannot connect " + address);
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        synchronized (this) {
            // autoConnect is false and the transport is LE; the dispatcher, not the caller's
            // callback, receives the system's events.
            gatt = device.connectGatt(context, false, dispatcher, BluetoothDevice.TRANSPORT_LE);
            if (gatt != null) {
                gatts.put(address, gatt);
            }
        }
        return gatt != null;
    }

    /**
     * The link of the address, or null.
     */
    public synchronized BluetoothGatt connectGatt(String address) {
        return gatts.get(address);
    }

    public synchronized boolean isConnected(String address) {
        Integer state = states.get(address);
        return state != null && state == BluetoothProfile.STATE_CONNECTED;
    }

    @SuppressLint("MissingPermission")
    public void disconnect(String address) {
        // The maps are cleared later, when the dispatcher receives the disconnected state, not
        // here.
        BluetoothGatt gatt = connectGatt(address);
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    /**
     * A copy is returned so a callback may register or unregister during dispatch without changing
     * the list being iterated.
     */
    private synchronized List<BluetoothGattCallback> callbacksOf(BluetoothGatt gatt) {
        List<BluetoothGattCallback> list = callbacks.get(gatt.getDevice().getAddress());
        return list != null ? new ArrayList<>(list) : new ArrayList<BluetoothGattCallback>();
    }

    private final BluetoothGattCallback dispatcher = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            String address = gatt.getDevice().getAddress();
            // The new state is stored before the callbacks run, so a callback calling isConnected
            // already sees it.
            synchronized (BleConnectionManager.this) {
                states.put(address, newState);
            }
            for (BluetoothGattCallback callback : callbacksOf(gatt)) {
                callback.onConnectionStateChange(gatt, status, newState);
            }
            // Callbacks hear the disconnection while the link is still stored; then it is dropped
            // and closed, so a later connect opens a fresh link.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                synchronized (BleConnectionManager.this) {
                    gatts.remove(address);
                    states.remove(address);
                }
                gatt.close();
            }
        }

        // This and the overrides below keep no state and only pass the event to each callback of
        // the device's address.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            for (BluetoothGattCallback callback : callbacksOf(gatt)) {
                callback.onServicesDiscovered(gatt, status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            for (BluetoothGattCallback callback : callbacksOf(gatt)) {
                callback.onCharacteristicRead(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            for (BluetoothGattCallback callback : callbacksOf(gatt)) {
                callback.onCharacteristicWrite(gatt, characteristic, status);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            for (BluetoothGattCallback callback : callbacksOf(gatt)) {
                callback.onCharacteristicChanged(gatt, characteristic);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            for (BluetoothGattCallback callback : callbacksOf(gatt)) {
                callback.onDescriptorWrite(gatt, descriptor, status);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            for (BluetoothGattCallback callback : callbacksOf(gatt)) {
                callback.onMtuChanged(gatt, mtu, status);
            }
        }
    };
}

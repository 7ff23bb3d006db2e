/*
 * Setup runs in a fixed order. A connect starts service discovery, and the discovered
 * characteristics are stored. Notifications are then enabled one descriptor per callback until the
 * enabler reports done. After that the version query runs, and the MTU result finally reports the
 * link ready. Link loss resets the shared request queue, writer, characteristic store and upgrade
 * trackers before reporting 0.
 */
package bluetooth.connection;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayList;

import app.ble.BleDataDispatcher;
import app.ble.CharacteristicWriter;
import app.ble.GattCharacteristicHandler;
import app.ble.GattUtils;
import app.ble.NotifyEnabler;
import app.ble.gatt.CharacteristicProvider;
import app.ble.gatt.GattCharacteristics;
import app.ble.queue.RequestQueue;
import app.protocol.ProtocolVersionHandler;
import app.protocol.ProtocolVersionNotifier;
import app.upgrade.VersionManager;
import app.upgrade.secondary.SecondaryVersionManager;
import ble.callback.ConnectionStateCallback;
import ble.config.BleConfig;
import ble.dfu.DfuProgressHandler;
import logging.Logger;

/**
 * The GATT callback of a watch link. It brings the link up (services, notifications, protocol
 * version, MTU), then routes reads, notifications and write completions to the handler, the
 * dispatcher and the writer. The state listener hears BluetoothProfile states: 1 while the link is
 * being set up, 2 when it is ready, 0 when it is gone.
 */
public class BleConnection extends BluetoothGattCallback {

    /**
     * The handler, dispatcher and enabler belong to this connection, while the queue, writer,
     * provider and upgrade managers are shared singletons that the teardown branch resets.
     */
    public GattCharacteristicHandler characteristicHandler = new GattCharacteristicHandler();
    public BleDataDispatcher dataDispatcher = new BleDataDispatcher();
    public NotifyEnabler notifyEnabler = new NotifyEnabler();
    public ConnectionStateCallback connectionStateListener;

    /**
     * Lets ProtocolVersionHandler report through reportState, so its states are logged too and
     * reach whichever listener is set at that moment.
     */
    public final ConnectionStateCallback stateForwarder = new ConnectionStateCallback() {
        @Override
        public void onResult(int state) {
            reportState(state);
        }
    };

    public GattCharacteristicHandler getCharacteristicHandler() {
        return characteristicHandler;
    }

    public BleDataDispatcher getDataDispatcher() {
        return dataDispatcher;
    }

    public void setConnectionStateListener(ConnectionStateCallback listener) {
        this.connectionStateListener = listener;
    }

    /**
     * With no listener set, the state is only logged.
     */
    public final void reportState(int state) {
        Logger.info("connection state: " + state);
        if (connectionStateListener != null) {
            connectionStateListener.onResult(state);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        // A successful connect only reports 1; the link counts as ready only after discovery,
        // notifications and the version step. A connected state with a failed status matches
        // neither branch and is ignored.
        if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
            reportState(BluetoothProfile.STATE_CONNECTING);
            if (!gatt.discoverServices()) {
                gatt.disconnect();
            }
        } else if (newState != BluetoothProfile.STATE_CONNECTED) {
            // Any state other than connected, whatever the status, resets shared state before
            // listeners hear 0, so a reconnect started from that callback begins clean. The GATT
            // is closed last.
            RequestQueue.getInstance().clear();
            CharacteristicWriter.getInstance().reset();
            CharacteristicProvider.getInstance().set(null);
            DfuProgressHandler.getInstance().onLinkLost();
            VersionManager.getInstance().onLinkLost();
            SecondaryVersionManager.getInstance().onLinkLost();
            reportState(BluetoothProfile.STATE_DISCONNECTED);
            GattUtils.closeGatt(gatt);
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status != BluetoothGatt.GATT_SUCCESS) {
            gatt.disconnect();
            return;
        }
        GattCharacteristics characteristics = GattCharacteristics.from(gatt);
        // Without the default (command) characteristic nothing can be sent, so the link is
        // dropped.
        if (characteristics.getDefaultCharacteristic() == null) {
            Logger.warn("command characteristic not found");
            gatt.disconnect();
            return;
        }
        CharacteristicProvider.getInstance().set(characteristics);
        // The enabler gets a new list copied from the stored characteristics, not the stored list
        // itself.
        notifyEnabler.setPending(new ArrayList<>(characteristics.getNotifyCharacteristics()));
        // When enableNext returns true, setup continues at once; otherwise it continues from
        // onDescriptorWrite.
        if (notifyEnabler.enableNext(gatt)) {
            onNotificationsEnabled();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        // Once setup has finished, later descriptor writes are ignored here, so they can neither
        // restart enabling nor drop the link.
        if (notifyEnabler.isFinished()) {
            return;
        }
        if (status != BluetoothGatt.GATT_SUCCESS) {
            gatt.disconnect();
            return;
        }
        notifyEnabler.removePending(descriptor.getCharacteristic());
        if (notifyEnabler.enableNext(gatt)) {
            onNotificationsEnabled();
        }
    }

    /**
     * Asks the watch its protocol version (its manufacturer name); ProtocolVersionHandler then
     * raises the MTU or reports the link ready.
     */
    public final void onNotificationsEnabled() {
        // Marked finished first, so onDescriptorWrite ignores every descriptor write from this
        // point on.
        notifyEnabler.setFinished(true);
        GattCharacteristics characteristics = CharacteristicProvider.getInstance().get();
        if (characteristics != null && characteristics.getManufacturerCharacteristic() != null) {
            // The listener is set before query 16 is sent, so the reply cannot arrive without a
            // listener.
            ProtocolVersionNotifier.getInstance().setListener(new ProtocolVersionHandler(stateForwarder));
            characteristicHandler.sendCommand((byte) 16);
        } else {
            // Without the manufacturer characteristic the version step is skipped and the link
            // reports ready at once.
            reportState(BluetoothProfile.STATE_CONNECTED);
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            characteristicHandler.dispatchRead(characteristic);
        } else {
            // A failed read is not dispatched; the queue just moves on to its next request.
            RequestQueue.getInstance().next();
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        dataDispatcher.dispatchCharacteristic(characteristic);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        CharacteristicWriter writer = CharacteristicWriter.getInstance();
        // While the writer reports writeReady, write completions are ignored. Otherwise a success
        // sends the next chunk and a failure calls retryWrite.
        if (writer.writeReady) {
            return;
        }
        if (status == BluetoothGatt.GATT_SUCCESS) {
            writer.writeChunk();
        } else {
            writer.retryWrite();
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        // A failed MTU change keeps the earlier packet size, yet the link is still reported ready
        // and the queue advanced, so setup does not stall here.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            BleConfig.getInstance().setPacketSize(mtu);
        }
        reportState(BluetoothProfile.STATE_CONNECTED);
        RequestQueue.getInstance().next();
    }
}

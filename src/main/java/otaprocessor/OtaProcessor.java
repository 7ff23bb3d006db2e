/*
 * Runs the device's OTA information reads as a queue, one read at a time. start() stores the
 * connection and registers readCallback with the connection manager. execute() lets the subclass
 * fill pendingReads and issues the first read. Each finished read of the queue head is parsed,
 * then the next read is issued, until the queue empties (STEP_READY) or a read fails
 * (STEP_FAILED). The queue is shared between the GATT callback and callers, so it changes under
 * the instance lock. stop() unregisters the callback and drops the listener.
 */
package otaprocessor;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import com.realsil.sdk.dfu.transfer.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.log.LogHelper;
import gatt.BleConnectionManager;

/**
 * Prepares an OTA update on a connected device: reads the device's OTA information
 * characteristics one at a time and fills the OTA device info from them. The listener hears step 1
 * when everything is read and step 2 when a read fails.
 */
public abstract class OtaProcessor {
    public static final int STEP_READY = 1;
    public static final int STEP_FAILED = 2;

    public interface OtaStepListener {
        void onStep(int type);
    }

    public String address;
    public BluetoothGatt gatt;
    public BluetoothGattService otaService;
    public BluetoothGattService otaSubService;
    public OtaStepListener listener;
    public g info;
    public final List<BluetoothGattCharacteristic> pendingReads = new ArrayList<>();

    public OtaProcessor(int protocolType) {
        this.info = new g(protocolType);
    }

    /**
     * The reads this processor needs, in order; characteristics the device lacks are skipped.
     */
    public abstract void collectReads(List<BluetoothGattCharacteristic> reads);

    /**
     * Takes one read value into the device info.
     */
    public abstract void parse(UUID uuid, byte[] value);

    public final BluetoothGattCallback readCallback = new BluetoothGattCallback() {
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (OtaProcessor.this) {
                // Only the callback for the queue head counts, compared by identity; reads of
                // other characteristics, or late ones after stop() cleared the queue, are ignored.
                if (pendingReads.isEmpty() || pendingReads.get(0) != characteristic) {
                    return;
                }
                // The head leaves the queue whatever the status, so a success moves readNext() on
                // to the following entry.
                pendingReads.remove(0);
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    LogHelper.warn("ota info read failed: " + characteristic.getUuid() + ", status=" + status);
                    notifyStep(STEP_FAILED);
                    return;
                }
                parse(characteristic.getUuid(), characteristic.getValue());
                readNext();
            }
        }
    };

    public void start(String address, BluetoothGatt gatt, BluetoothGattService otaService,
                      BluetoothGattService otaSubService, OtaStepListener listener) {
        this.address = address;
        this.gatt = gatt;
        this.otaService = otaService;
        this.otaSubService = otaSubService;
        this.listener = listener;
        BleConnectionManager manager = BleConnectionManager.getInstance();
        if (manager != null) {
            manager.registerCallback(address, readCallback);
        }
    }

    public synchronized void execute() {
        pendingReads.clear();
        collectReads(pendingReads);
        // find() gives null when the service or characteristic is absent, so these entries are
        // dropped here and those reads are skipped.
        pendingReads.removeAll(Collections.singleton(null));
        // With nothing to read, this reports STEP_READY at once.
        readNext();
    }

    public synchronized void stop() {
        pendingReads.clear();
        BleConnectionManager manager = BleConnectionManager.getInstance();
        if (manager != null) {
            manager.unregisterCallback(address, readCallback);
        }
        listener = null;
    }

    public g getInfo() {
        return info;
    }

    @SuppressLint("MissingPermission")
    public final void readNext() {
        if (pendingReads.isEmpty()) {
            LogHelper.debug("ota info ready");
            notifyStep(STEP_READY);
            return;
        }
        // readCharacteristic returns false when the read could not be started, and then no
        // callback follows. The queue is cleared and failure reported so the process does not
        // hang.
        if (gatt == null || !gatt.readCharacteristic(pendingReads.get(0))) {
            LogHelper.warn("ota info read not started");
            pendingReads.clear();
            notifyStep(STEP_FAILED);
        }
    }

    public final void notifyStep(int type) {
        if (listener != null) {
            listener.onStep(type);
        }
    }

    public static BluetoothGattCharacteristic find(BluetoothGattService service, UUID uuid) {
        return service != null ? service.getCharacteristic(uuid) : null;
    }

    /**
     * Little-endian: the loop starts at the last byte and shifts each earlier byte in below it.
     * For bytes 01 02 00 00 this gives 0x0201 = 513. With length 4, a top byte of 0x80 or more
     * gives a negative int.
     */
    public static int readIntLe(byte[] value, int offset, int length) {
        int result = 0;
        for (int k = length - 1; k >= 0; k--) {
            result = (result << 8) | (value[offset + k] & 0xFF);
        }
        return result;
    }
}

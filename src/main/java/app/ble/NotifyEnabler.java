/*
 * Turns on notifications for GATT characteristics one at a time. setPending stores and filters the
 * list, and enableNext starts the client-config descriptor write for its first entry.
 * removePending takes an entry off once it is done, so a caller repeats enableNext until it
 * returns true. The finished flag is only stored here: setPending clears it, and setFinished and
 * isFinished write and read it.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Collections;
import java.util.List;

import app.ble.gatt.GattDescriptors;
import logging.Logger;
public class NotifyEnabler extends BleComponent {

    public boolean finished = false;

    /**
     * Refers to the caller's own list, not a copy; entries stay until removePending removes them.
     */
    public List<BluetoothGattCharacteristic> pending;

    /**
     * Returns true only when the client configuration descriptor write was started. With a
     * non-null gatt and a characteristic that supports notify, any other outcome also drops the link.
     */
    public static boolean enableNotification(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        boolean writeDescriptor = false;
        // 0x10 is the notify property bit. Without it, or with a null gatt or characteristic,
        // nothing is written, false is returned and the link is kept.
        if (bluetoothGatt != null && bluetoothGattCharacteristic != null && (bluetoothGattCharacteristic.getProperties() & 0x10) > 0) {
            if (bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true)) {
                BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(GattDescriptors.CLIENT_CONFIG);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    writeDescriptor = bluetoothGatt.writeDescriptor(descriptor);
                }
            }
            if (!writeDescriptor) {
                disconnectGatt();
            }
        }
        return writeDescriptor;
    }

    /**
     * Does nothing before setPending; removing an entry that is not in the list leaves the list
     * unchanged.
     */
    public void removePending(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (this.pending != null) {
            this.pending.remove(bluetoothGattCharacteristic);
        }
    }

    /**
     * Null entries and entries without the notify property are removed from the caller's own
     * list, and finished is reset.
     */
    public void setPending(List<BluetoothGattCharacteristic> list) {
        // Needs a non-null, modifiable list, because the removals below change it in place.
        this.pending = list;
        this.pending.removeAll(Collections.singleton(null));
        this.pending.removeIf(c -> (c.getProperties() & 0x10) == 0);
        this.finished = false;
    }

    /**
     * Needs setPending first. The first entry is enabled but not removed, so with one entry left
     * the call returns false whether or not the write started. It returns true only when the list
     * is already empty, as after removePending takes off the last entry.
     */
    public boolean enableNext(BluetoothGatt bluetoothGatt) {
        boolean enableNotification;
        if (!this.pending.isEmpty()) {
            BluetoothGattCharacteristic remove = this.pending.get(0);
            Logger.info("enableNotifyCharacteristic: " + remove.getUuid());
            enableNotification = enableNotification(bluetoothGatt, remove);
        } else {
            enableNotification = true;
        }
        return !enableNotification || !this.pending.isEmpty() ? false : true;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public boolean isFinished() {
        return this.finished;
    }
}

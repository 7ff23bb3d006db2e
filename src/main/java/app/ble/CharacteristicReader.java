/*
 * Drives the notification-enabling step of the shared request queue. handleResult either starts a
 * client-config descriptor write or advances the queue, and onDescriptorWrite advances the queue
 * once that write completes. A failed enable is reported to BatteryMonitor as charging false, and
 * a completed write on the 2a19 characteristic as charging true.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import app.battery.BatteryMonitor;
import app.ble.gatt.GattCharacteristics;
import app.ble.queue.RequestQueue;

import ble.config.BleConfig;

public class CharacteristicReader extends BleComponent {

    private CharacteristicReader() {
    }

    public static CharacteristicReader getInstance() {
        return Holder.getInstance();
    }

    public void handleResult(int result) {
        GattCharacteristics set = getCharacteristicSet();
        if (set != null) {
            BluetoothGattCharacteristic notifyChar = null;
            // Only request type 32 picks a characteristic; any other type, or a missing set, falls
            // through to next() without enabling anything.
            if (result == 32) {
                notifyChar = set.getSoftwareVersionCharacteristic();
            }
            if (notifyChar != null) {
                if (!NotifyEnabler.enableNotification(BleConfig.getInstance().getGatt(), notifyChar)) {
                    BatteryMonitor.getInstance().reportCharging(false);
                    disconnectGatt();
                }
                // Returns without advancing the queue. On success onDescriptorWrite moves it on;
                // on failure the link is dropped instead.
                return;
            }
        }
        RequestQueue.getInstance().next();
    }

    public void onDescriptorWrite(BluetoothGattDescriptor descriptor) {
        RequestQueue.getInstance().next();
        // Matched by substring of the UUID string; 2a19 is the UUID dispatchRead treats as the
        // battery level.
        if (descriptor.getCharacteristic().getUuid().toString().toLowerCase().contains("2a19")) {
            BatteryMonitor.getInstance().reportCharging(true);
        }
    }

    public static class Holder {
        public static CharacteristicReader instance = new CharacteristicReader();

        private Holder() {
        }

        public static CharacteristicReader getInstance() {
            return instance;
        }
    }
}

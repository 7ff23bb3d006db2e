/*
 * Base for the BLE helpers: gives them the shared characteristic set and a way to drop the
 * connection held in the global config.
 */
package app.ble;

import app.ble.gatt.CharacteristicProvider;
import app.ble.gatt.GattCharacteristics;

import ble.config.BleConfig;

public abstract class BleComponent {

    public static void disconnectGatt() {
        GattUtils.disconnectGatt(BleConfig.getInstance().getGatt());
    }

    public GattCharacteristics getCharacteristicSet() {
        return CharacteristicProvider.getInstance().get();
    }
}

/*
 * Picks a GATT service and characteristic by fixed UUIDs. findService first chooses a service from
 * the discovered list according to miVer, then findCharacteristic maps a small charId to a
 * characteristic UUID within that service. Neither method throws when nothing matches: both return
 * null, so callers must check.
 */
package com.talbeto.sdk.gatt;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.List;
import java.util.UUID;

public class GattLookup {

    /**
     * The UUID depends on the service first. Service 2760 maps only ids 3 and 4, and service 27f0
     * maps only ids 1 and 2. Example: service 2760 with charId 1 matches nothing in the first
     * switch, so the fallback chooses 0af6, which is then looked up in service 2760.
     */
    public static BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, int charId) {
        UUID uuid = null;

        if (service.getUuid().equals(UUID.fromString("00002760-0000-1000-8000-00805f9b34fb"))) {
            switch (charId) {
                case 3:
                    uuid = UUID.fromString("00002761-0000-1000-8000-00805f9b34fb");
                    break;
                case 4:
                    uuid = UUID.fromString("00002763-0000-1000-8000-00805f9b34fb");
                    break;
                default:
                    break;
            }
        } else if (service.getUuid().equals(UUID.fromString("000027f0-0000-1000-8000-00805f9b34fb"))) {
            switch (charId) {
                case 1:
                    uuid = UUID.fromString("000027f6-0000-1000-8000-00805f9b34fb");
                    break;
                case 2:
                    uuid = UUID.fromString("000027f1-0000-1000-8000-00805f9b34fb");
                    break;
                default:
                    break;
            }
        }
        // Fallback for any other service, or for an id the service branch left unmapped; only ids
        // 1 and 2 are covered here.
        if (uuid == null) {
            switch (charId) {
                case 1:
                    uuid = UUID.fromString("00000af6-0000-1000-8000-00805f9b34fb");
                    break;
                case 2:
                    uuid = UUID.fromString("00000af1-0000-1000-8000-00805f9b34fb");
                    break;
            }
        }
        // Any other id, for example 5, reaches here with no UUID and returns null without querying
        // the service.
        if (uuid != null) {
            return service.getCharacteristic(uuid);
        } else {
            return null;
        }
    }


    /**
     * For miVer 3 or 4 only service 2760 counts, and the first match wins. For other values, 27f0
     * is preferred and stops the loop. An empty list or no match returns null.
     */
    public static BluetoothGattService findService(List<BluetoothGattService> services, int miVer) {
        BluetoothGattService r = null;
        for (BluetoothGattService s : services) {
            if (miVer == 3 || miVer == 4) {
                if (s.getUuid().equals(UUID.fromString("00002760-0000-1000-8000-00805f9b34fb"))) {
                    r = s;
                    break;
                }
            } else {
                if (s.getUuid().equals(UUID.fromString("000027f0-0000-1000-8000-00805f9b34fb"))) {
                    r = s;
                    break;
                } else if (s.getUuid().equals(UUID.fromString("00000af0-0000-1000-8000-00805f9b34fb"))) {
                    // No break here, so a later 27f0 still replaces this choice, and among several
                    // 0af0 services the last one wins.
                    r = s;
                }
            }
        }
        return r;
    }
}

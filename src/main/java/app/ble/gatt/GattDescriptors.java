package app.ble.gatt;

import java.util.UUID;

/**
 * Standard GATT descriptors.
 */
public final class GattDescriptors {
    /** Client Characteristic Configuration: turns notifications on. */
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private GattDescriptors() {
    }
}

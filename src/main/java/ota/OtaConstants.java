package ota;

import java.util.UUID;

/**
 * GATT ids of the OTA side of a watch: the OTA service with its information characteristics, and
 * the DFU service the image is sent through (the same ids the DFU request defaults to).
 */
public interface OtaConstants {
    UUID OTA_SERVICE_UUID = UUID.fromString("0000d0ff-3c17-d293-8e48-14fe2e4da212");
    UUID OTA_SUB_SERVICE_UUID = UUID.fromString("00006287-3c17-d293-8e48-14fe2e4da212");

    /** OTA protocol type, 2 bytes little-endian (0x0010 simple, anything else Bee). */
    UUID PROTOCOL_TYPE_UUID = UUID.fromString("0000ffd0-3c17-d293-8e48-14fe2e4da212");
    /** Device information: IC type, active bank, battery level (1 byte each), app version (4 bytes LE). */
    UUID DEVICE_INFO_UUID = UUID.fromString("0000ffd1-3c17-d293-8e48-14fe2e4da212");
    /** Bluetooth address, 6 bytes. */
    UUID MAC_ADDR_UUID = UUID.fromString("0000ffd2-3c17-d293-8e48-14fe2e4da212");
    /** App version, 4 bytes little-endian (Bee devices). */
    UUID APP_VERSION_UUID = UUID.fromString("0000ffd3-3c17-d293-8e48-14fe2e4da212");

    /** Standard battery service and level characteristic. */
    UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    UUID BATTERY_LEVEL_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
}

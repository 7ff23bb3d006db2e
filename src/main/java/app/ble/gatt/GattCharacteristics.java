/*
 * Sorts the characteristics of a discovered GATT link into named slots. from() walks every
 * service's characteristics and passes each one to add(), which compares the lower-cased UUID text
 * against the short ids and stores a match in its field. Separately from that slot, a
 * characteristic that can notify or indicate, and that carries one of the ids in NOTIFY_IDS, is
 * appended to notifyCharacteristics. The getters hand back these fields, which stay null when the
 * watch offered no match.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The watch's characteristics, found by their 16-bit ids (matched as a part of the UUID, as the
 * dispatcher matches notifications):
 * <ul>
 * <li>fee2 command write, fee3 command notifications, fee5 and fee6 data writes;</li>
 * <li>fee1 steps, fee7 and fee8 date-sync data (notifications);</li>
 * <li>standard 2a19 battery level, 2a37 heart rate, 2a28 software revision, 2a24 model number,
 * 2a29 manufacturer name.</li>
 * </ul>
 */
public class GattCharacteristics {
    public static final String COMMAND_WRITE = "fee2";
    public static final String COMMAND_NOTIFY = "fee3";
    public static final String DATA_WRITE_1 = "fee5";
    public static final String DATA_WRITE_2 = "fee6";
    public static final String STEP_INFO = "fee1";
    public static final String DATE_SYNC_1 = "fee7";
    public static final String DATE_SYNC_2 = "fee8";
    public static final String BATTERY_LEVEL = "2a19";
    public static final String HEART_RATE = "2a37";
    public static final String SOFTWARE_VERSION = "2a28";
    public static final String MODEL_NUMBER = "2a24";
    public static final String MANUFACTURER = "2a29";

    /**
     * The write ids fee2, fee5 and fee6 are not in this list, and neither are the
     * device-information ids 2a28, 2a24 and 2a29. Their characteristics never enter the notify
     * list, even if they report a notify property.
     */
    private static final String[] NOTIFY_IDS = {COMMAND_NOTIFY, STEP_INFO, DATE_SYNC_1, DATE_SYNC_2, HEART_RATE, BATTERY_LEVEL};

    /**
     * Holds fee2, the command write characteristic. writeType1 and writeType2 hold fee5 and fee6,
     * and optionalCharacteristic holds the model number 2a24.
     */
    public BluetoothGattCharacteristic defaultCharacteristic;
    public BluetoothGattCharacteristic writeType1;
    public BluetoothGattCharacteristic writeType2;
    public BluetoothGattCharacteristic batteryCharacteristic;
    public BluetoothGattCharacteristic softwareVersionCharacteristic;
    public BluetoothGattCharacteristic optionalCharacteristic;
    public BluetoothGattCharacteristic stepInfoCharacteristic;
    public BluetoothGattCharacteristic manufacturerCharacteristic;
    public List<BluetoothGattCharacteristic> notifyCharacteristics = new ArrayList<>();

    /**
     * The characteristics of a link whose services are discovered.
     */
    public static GattCharacteristics from(BluetoothGatt gatt) {
        GattCharacteristics set = new GattCharacteristics();
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                set.add(characteristic);
            }
        }
        return set;
    }

    public final void add(BluetoothGattCharacteristic characteristic) {
        // Each id is matched as a substring of the full UUID text. The text is lower-cased with
        // Locale.US so that it compares with the lower-case constants whatever the device's
        // locale.
        String uuid = characteristic.getUuid().toString().toLowerCase(Locale.US);
        // The first matching branch wins. A later characteristic with the same id replaces the
        // earlier one in its field. Ids with no branch here (fee3, fee7, fee8 and 2a37) get no
        // field and are reachable only through the notify list.
        if (uuid.contains(COMMAND_WRITE)) {
            defaultCharacteristic = characteristic;
        } else if (uuid.contains(DATA_WRITE_1)) {
            writeType1 = characteristic;
        } else if (uuid.contains(DATA_WRITE_2)) {
            writeType2 = characteristic;
        } else if (uuid.contains(BATTERY_LEVEL)) {
            batteryCharacteristic = characteristic;
        } else if (uuid.contains(SOFTWARE_VERSION)) {
            softwareVersionCharacteristic = characteristic;
        } else if (uuid.contains(MODEL_NUMBER)) {
            optionalCharacteristic = characteristic;
        } else if (uuid.contains(STEP_INFO)) {
            stepInfoCharacteristic = characteristic;
        } else if (uuid.contains(MANUFACTURER)) {
            manufacturerCharacteristic = characteristic;
        }
        // Either bit is enough. A 2a19 characteristic with PROPERTY_NOTIFY is stored in
        // batteryCharacteristic above and is also appended to the list. One with only
        // PROPERTY_READ stays out of the list.
        int notify = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE;
        if ((characteristic.getProperties() & notify) != 0) {
            for (String id : NOTIFY_IDS) {
                if (uuid.contains(id)) {
                    notifyCharacteristics.add(characteristic);
                    // Stops at the first matching id, so one add() call appends a characteristic
                    // at most once.
                    break;
                }
            }
        }
    }

    public BluetoothGattCharacteristic getDefaultCharacteristic() {
        return defaultCharacteristic;
    }

    public BluetoothGattCharacteristic getWriteType1() {
        return writeType1;
    }

    public BluetoothGattCharacteristic getWriteType2() {
        return writeType2;
    }

    public BluetoothGattCharacteristic getBatteryCharacteristic() {
        return batteryCharacteristic;
    }

    public BluetoothGattCharacteristic getSoftwareVersionCharacteristic() {
        return softwareVersionCharacteristic;
    }

    /**
     * The model number characteristic, which not every watch has.
     */
    public BluetoothGattCharacteristic getOptionalCharacteristic() {
        return optionalCharacteristic;
    }

    public BluetoothGattCharacteristic getStepInfoCharacteristic() {
        return stepInfoCharacteristic;
    }

    public BluetoothGattCharacteristic getManufacturerCharacteristic() {
        return manufacturerCharacteristic;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up here.
     */
    public List<BluetoothGattCharacteristic> getNotifyCharacteristics() {
        return notifyCharacteristics;
    }
}

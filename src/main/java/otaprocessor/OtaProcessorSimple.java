/*
 * Supplies OtaProcessor's read list and parser for protocol 0x0010. Both reads come from the OTA
 * service, device information first.
 */
package otaprocessor;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;
import java.util.UUID;

import ota.OtaConstants;

/**
 * OTA protocol 0x0010: one device-information characteristic (IC type, active bank, battery
 * level, app version) and the Bluetooth address.
 */
public class OtaProcessorSimple extends OtaProcessor {

    public OtaProcessorSimple() {
        super(0x10);
    }

    @Override
    public void collectReads(List<BluetoothGattCharacteristic> reads) {
        reads.add(find(otaService, OtaConstants.DEVICE_INFO_UUID));
        reads.add(find(otaService, OtaConstants.MAC_ADDR_UUID));
    }

    @Override
    public void parse(UUID uuid, byte[] value) {
        if (value == null) {
            return;
        }
        // Values under 7 bytes are ignored. Bytes 0 to 2 are single values. Bytes 3 to 6 form the
        // little-endian version, so 05 00 01 00 gives 0x00010005 = 65541.
        if (OtaConstants.DEVICE_INFO_UUID.equals(uuid) && value.length >= 7) {
            info.Ooooo00 = value[0] & 0xFF;
            info.o000OOo = value[1] & 0xFF;
            info.setBatteryLevel(value[2] & 0xFF);
            info.setAppVersion(readIntLe(value, 3, 4));
        } else if (OtaConstants.MAC_ADDR_UUID.equals(uuid) && value.length >= 6) {
            info.setDeviceMac(value);
        }
    }
}

package otaprocessor;

import android.bluetooth.BluetoothGattCharacteristic;

import java.util.List;
import java.util.UUID;

import ota.OtaConstants;

/**
 * The Bee OTA protocols: address, app version and, when the device has the battery service, the
 * battery level, each from its own characteristic. A Bee target (local name BeeTgt02) is a
 * single-bank IC of type 5; others keep the IC type the device information gives.
 */
public class OtaProcessorBee extends OtaProcessor {
    public static final int BEE_IC_TYPE = 5;

    public boolean isBee;

    public OtaProcessorBee(int protocolType, boolean isBee) {
        super(protocolType);
        this.isBee = isBee;
        if (isBee) {
            info.Ooooo00 = BEE_IC_TYPE;
            info.o000OOo = 0;
        }
    }

    @Override
    public void collectReads(List<BluetoothGattCharacteristic> reads) {
        reads.add(find(otaService, OtaConstants.MAC_ADDR_UUID));
        reads.add(find(otaService, OtaConstants.APP_VERSION_UUID));
        if (!isBee) {
            reads.add(find(otaService, OtaConstants.DEVICE_INFO_UUID));
        }
        if (gatt != null) {
            reads.add(find(gatt.getService(OtaConstants.BATTERY_SERVICE_UUID), OtaConstants.BATTERY_LEVEL_UUID));
        }
    }

    @Override
    public void parse(UUID uuid, byte[] value) {
        if (value == null) {
            return;
        }
        if (OtaConstants.MAC_ADDR_UUID.equals(uuid) && value.length >= 6) {
            info.setDeviceMac(value);
        } else if (OtaConstants.APP_VERSION_UUID.equals(uuid) && value.length >= 4) {
            info.setAppVersion(readIntLe(value, 0, 4));
        } else if (OtaConstants.DEVICE_INFO_UUID.equals(uuid) && value.length >= 2) {
            info.Ooooo00 = value[0] & 0xFF;
            info.o000OOo = value[1] & 0xFF;
        } else if (OtaConstants.BATTERY_LEVEL_UUID.equals(uuid) && value.length >= 1) {
            info.setBatteryLevel(value[0] & 0xFF);
        }
    }
}

package app.dfu2;

import com.realsil.sdk.dfu.transfer.c;

import app.log.LogHelper;

/**
 * The last check before a request goes to the DFU service: the request is for the device the
 * connector prepared, and that device's OTA information has been read.
 */
public class DeviceStateChecker {
    public BleOtaConnector connector;

    public DeviceStateChecker(BleOtaConnector connector) {
        this.connector = connector;
    }

    public boolean checkState(com.realsil.sdk.dfu.t.c config) {
        if (config instanceof c) {
            String address = ((c) config).getAddress();
            if (address == null || !address.equalsIgnoreCase(connector.deviceAddress)) {
                LogHelper.warn("request is not for the connected device: " + address);
                return false;
            }
        }
        if (connector.otaProcessor == null) {
            LogHelper.warn("device info not read yet");
            return false;
        }
        return true;
    }
}

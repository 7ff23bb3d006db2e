/*
 * Issues and interprets reads of the device's information characteristics for the shared request
 * queue. The request methods queue one-byte type-3 commands, and readByType starts the read of the
 * characteristic that a type number picks. dispatchRead advances the queue and routes the returned
 * bytes by UUID to the battery, firmware version, DFU status, protocol version or step listeners.
 */
package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;

import app.battery.BatteryMonitor;
import app.ble.gatt.GattCharacteristics;
import app.ble.parser.StepInfoParser;
import app.ble.queue.RequestQueue;
import app.ble.queue.WriteRequest;
import util.ByteUtils;
import app.log.DeviceLog;
import app.protocol.DfuStatusNotifier;
import app.protocol.FirmwareVersionHolder;
import app.protocol.ProtocolVersionNotifier;

import ble.callback.StepListener;
import ble.command.EnableCommand;
import ble.command.PositiveNumberParser;
import ble.config.BleConfig;
import logging.Logger;

public class GattCharacteristicHandler extends BleComponent {

    /**
     * Only receiver of parsed step info; while it is null, step info reads are discarded.
     */
    public StepListener stepListener;

    /**
     * Decodes the bytes with the platform default charset, then logs the version and forwards it.
     */
    public final void handleSoftwareVersion(byte[] value) {
        String version = new String(value);
        DeviceLog.log(version);
        FirmwareVersionHolder.getInstance().notifyFirmwareVersion(version);
    }

    /**
     * The request methods use command codes 17, 18 and 20, the same numbers readByType maps to the
     * battery, software version and step info reads.
     */
    public final void sendCommand(byte command) {
        byte[] bArr = {command};
        RequestQueue.getInstance().add(new WriteRequest(3, bArr));
    }

    /**
     * A read case returns without calling next(). The queue then advances in dispatchRead when the
     * value arrives, or in readCharacteristicValue if the read cannot start. An unknown type or a
     * missing set advances the queue here.
     */
    public void readByType(int requestType) {
        GattCharacteristics gattCharacteristics = getCharacteristicSet();
        if (gattCharacteristics != null) {
            BluetoothGattCharacteristic characteristic = null;
            switch (requestType) {
                case 17:
                    readCharacteristicValue(gattCharacteristics.getBatteryCharacteristic());
                    return;
                case 18:
                    readCharacteristicValue(gattCharacteristics.getSoftwareVersionCharacteristic());
                    return;
                case 19:
                    characteristic = gattCharacteristics.getOptionalCharacteristic();
                    // With no optional characteristic, type 19 reports DFU status 2 and still
                    // passes the null on, and readCharacteristicValue then advances the queue.
                    if (characteristic == null) {
                        DfuStatusNotifier.getInstance().notifyDfuStatus(2);
                    }
                    readCharacteristicValue(characteristic);
                    return;
                case 20:
                    characteristic = gattCharacteristics.getStepInfoCharacteristic();
                    readCharacteristicValue(characteristic);
                    return;
                case 16:
                    characteristic = gattCharacteristics.getManufacturerCharacteristic();
                    readCharacteristicValue(characteristic);
                    return;
            }
        }
        RequestQueue.getInstance().next();
    }

    public void setStepListener(StepListener stepListener2) {
        this.stepListener = stepListener2;
    }

    public void dispatchRead(BluetoothGattCharacteristic characteristic) {
        // Advances the queue before handling, so the next request starts even when the value is
        // empty or its UUID matches nothing.
        RequestQueue.getInstance().next();
        byte[] value = characteristic.getValue();
        if (!ByteUtils.isEmpty(value)) {
            String uuid = characteristic.getUuid().toString();
            // UUIDs are tested by substring in this order, and a UUID that matches none is
            // ignored.
            if (uuid.contains("2a28")) {
                handleSoftwareVersion(value);
            } else if (uuid.contains("2a19")) {
                handleBatteryLevel(value);
            } else if (uuid.contains("fee1")) {
                handleStepInfo(value);
            } else if (uuid.contains("2a24")) {
                handleIntValue(value);
            } else if (uuid.contains("2a29")) {
                handleManufacturerName(value);
            }
        }
    }

    public final void handleBatteryLevel(byte[] bArr) {
        // Only the first byte is used, and it is sign-extended, so a raw 0xC8 reaches
        // reportBattery as -56.
        BatteryMonitor.getInstance().reportBattery(bArr[0]);
    }

    /**
     * A null characteristic or a missing connection advances the queue at once. A read that fails
     * to start drops the link, and a started read leaves the next step to dispatchRead.
     */
    public final void readCharacteristicValue(BluetoothGattCharacteristic characteristic) {
        if (characteristic == null || BleConfig.getInstance().getGatt() == null) {
            RequestQueue.getInstance().next();
            return;
        }
        boolean readCharacteristic = BleConfig.getInstance().getGatt().readCharacteristic(characteristic);
        Logger.info("readCharacteristic: " + readCharacteristic);
        if (!readCharacteristic) {
            disconnectGatt();
        }
    }

    public void requestSoftwareVersion() {
        sendCommand((byte) 18);
    }

    public final void handleIntValue(byte[] result) {
        DfuStatusNotifier.getInstance().notifyDfuStatus(PositiveNumberParser.parsePositiveFlag(result));
    }

    public final void handleManufacturerName(byte[] bArr) {
        // Decodes the bytes with the platform default charset and forwards them as the protocol
        // version string.
        ProtocolVersionNotifier.getInstance().notifyProtocolVersion(new String(bArr));
    }

    public final void handleStepInfo(byte[] result) {
        if (this.stepListener != null) {
            this.stepListener.onInfo(StepInfoParser.parseStepInfo(result));
        }
    }

    public void requestBatteryLevel() {
        sendCommand((byte) 17);
    }

    /**
     * Queues the step-info command, then a type-0 request carrying the enable-off command, in that
     * order.
     */
    public void requestStepInfo() {
        sendCommand((byte) 20);
        RequestQueue.getInstance().add(new WriteRequest(0, EnableCommand.buildEnableOffCommand()));
    }
}

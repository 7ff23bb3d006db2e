/*
 * Runs a firmware update over Bluetooth LE GATT: it takes the OTA and DFU service and
 * characteristic UUIDs from the config, connects to the device, looks up the characteristics once
 * services are discovered, reads device data from the OTA service and sends control-point commands
 * whose replies come back as notifications. The shared gattCallback runs on the Bluetooth stack's
 * callback thread and hands results to the calling thread through fields guarded by connectLock,
 * readLock, writeLock, responseLock and busyLock; the connect and notification methods here wait
 * on connectLock and responseLock with timeouts. Every control-point command needs
 * findDfuCharacteristics to have filled dfuControlPointCharacteristic first, which happens in
 * onServicesDiscovered. Failures come back as numeric codes from the connect methods or as b
 * thrown with a code from the command methods, and reportErrorAndReset closes the task after an
 * error.
 */
package app.dfu.gatt;

import app.ble.core.GattUuidFactory;
import app.ble.format.GattPropertyFormatter;
import app.dfu.callback.DfuCallbackBase;
import app.dfu.task.DfuTaskBase;
import app.dfu.uuid.DfuGattUuids;
import app.dfu.uuid.OtaCharacteristicUuids;
import app.dfu.uuid.OtaConstants;
import app.log.LogHelper;
import util.ByteUtils;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.realsil.sdk.dfu.b;
import com.realsil.sdk.dfu.transfer.c;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Abstract, so it is used through a subclass; its public UUID, service and characteristic fields
 * are overwritten by discovery and read by the command and read methods below.
 */
public abstract class GattDfuTask extends DfuTaskBase {
    /**
     * Defaults from the constant classes; initUuidsFromConfig and findDfuCharacteristics replace
     * them with config strings, so these values remain only for fields that parsing failed to
     * reach.
     */
    public UUID otaServiceUuid = OtaConstants.OTA_SERVICE_UUID;
    public UUID dfuServiceUuid = DfuGattUuids.DFU_SERVICE_UUID;
    public UUID dfuDataUuid = DfuGattUuids.DFU_DATA_UUID;
    public UUID dfuControlPointUuid = DfuGattUuids.DFU_CONTROL_POINT_UUID;

    /**
     * Both stay null until a discovery pass finds the service; checkDfuCharacteristics tests
     * dfuService before the characteristics.
     */
    public BluetoothGattService otaService;
    public BluetoothGattService dfuService;

    public BluetoothGattCharacteristic otaEnterCharacteristic;
    public BluetoothGattCharacteristic macAddrCharacteristic;
    public BluetoothGattCharacteristic deviceInfoCharacteristic;

    /**
     * Rebuilt by each discovery pass that finds the OTA service; each holds the run of
     * characteristics found from the first code in its range up to the first gap, and the read
     * methods treat null and empty alike.
     */
    public List<BluetoothGattCharacteristic> imageVersionCharacteristics;
    public List<BluetoothGattCharacteristic> imageSessionSizeCharacteristics;

    /**
     * When found, the control point is set to acknowledged writes and the data characteristic to
     * writes without response.
     */
    public BluetoothGattCharacteristic dfuControlPointCharacteristic;
    public BluetoothGattCharacteristic dfuDataCharacteristic;

    public GattDfuTask(Context context, c dfuConfig,
                       DfuCallbackBase callback) {
        super(context, dfuConfig, callback);
    }

    @Override
    public void initUuidsFromConfig() {
        super.initUuidsFromConfig();
        try {
            // Parsing stops at the first bad string: if dfuDataUuid's string fails, otaServiceUuid
            // and dfuServiceUuid are already updated while dfuDataUuid and dfuControlPointUuid
            // keep their earlier values.
            otaServiceUuid = UUID.fromString(getDfuConfig().Oooo0o0());
            dfuServiceUuid = UUID.fromString(getDfuConfig().OooOoO0());
            dfuDataUuid = UUID.fromString(getDfuConfig().OooOo0o());
            dfuControlPointUuid = UUID.fromString(getDfuConfig().OooOo0O());
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        }

        // Set even when a UUID failed to parse, so initialization is marked done with whatever mix
        // of default and configured UUIDs resulted.
        initialized = true;
    }

    /**
     * 查找DFU服务及其控制点和数据特征
     */
    public final int findDfuCharacteristics(BluetoothGatt gatt) {
        // Repeats the config parse so the lookup uses whatever the config holds at discovery time.
        // Returns 0 when the service and both characteristics exist, 262 when the service is
        // missing and 263 when either characteristic is missing; onServicesDiscovered ignores this
        // result, so the fields need checking again, as checkDfuCharacteristics does, before use.
        try {
            otaServiceUuid = UUID.fromString(getDfuConfig().Oooo0o0());
            dfuServiceUuid = UUID.fromString(getDfuConfig().OooOoO0());
            dfuDataUuid = UUID.fromString(getDfuConfig().OooOo0o());
            dfuControlPointUuid = UUID.fromString(getDfuConfig().OooOo0O());
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        }

        // On a missing service the method returns before touching the characteristic fields, so
        // they keep whatever an earlier pass stored, and checkDfuCharacteristics tests dfuService
        // first so such leftovers are not reported as found.
        dfuService = gatt.getService(dfuServiceUuid);

        if (dfuService == null) {
            LogHelper.warn("DFU_SERVICE not found:" + dfuServiceUuid);
            return 262;
        }
        LogHelper.debugIf(debugEnabled, "find DFU_SERVICE: " + dfuServiceUuid.toString());

        dfuControlPointCharacteristic = dfuService.getCharacteristic(dfuControlPointUuid);
        if (dfuControlPointCharacteristic == null) {
            LogHelper.warn("not found DFU_CONTROL_POINT_UUID: " + dfuControlPointUuid.toString());
            return 263;
        }
        LogHelper.debugIf(debugEnabled, "find DFU_CONTROL_POINT_UUID: " + dfuControlPointUuid.toString());
        // WRITE_TYPE_DEFAULT makes each command wait for the remote's write response before
        // onCharacteristicWrite fires, while the data characteristic below uses
        // WRITE_TYPE_NO_RESPONSE so image packets go out without acknowledgement.
        dfuControlPointCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        LogHelper.debug(GattPropertyFormatter.describe(dfuControlPointCharacteristic.getProperties()));
        // A missing data characteristic returns 263, the same code as a missing control point,
        // with the control point already assigned; only the log line tells the two apart.
        dfuDataCharacteristic = dfuService.getCharacteristic(dfuDataUuid);
        if (dfuDataCharacteristic == null) {
            LogHelper.warn("not found DFU_DATA_UUID: " + dfuDataUuid.toString());
            return 263;
        }
        LogHelper.debugIf(debugEnabled, "find DFU_DATA_UUID: " + dfuDataUuid.toString());
        dfuDataCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        LogHelper.debug(GattPropertyFormatter.describe(dfuDataCharacteristic.getProperties()));
        return 0;
    }

    /**
     * 确认扫描服务后DFU服务UUID
     */
    public int checkDfuCharacteristics() {
        // Checks only the fields set by the last findDfuCharacteristics, without querying the
        // GATT, and returns the same codes: 262 for the service, 263 for either characteristic, 0
        // when all three are present.
        if (dfuService == null) {
            LogHelper.warn("DFU_SERVICE not found:" + dfuServiceUuid.toString());
            return 262;
        }

        if (dfuControlPointCharacteristic == null) {
            LogHelper.warn("not found DFU_CONTROL_POINT_UUID : " + dfuControlPointUuid.toString());
            return 263;
        }
        LogHelper.debugIf(debugEnabled, "find DFU_CONTROL_POINT_UUID: " + dfuControlPointUuid.toString());

        if (dfuDataCharacteristic == null) {
            LogHelper.warn("not found DFU_DATA_UUID :" + dfuDataUuid.toString());
            return 263;
        }
        LogHelper.debugIf(debugEnabled, "find DFU_DATA_UUID: " + dfuDataUuid.toString());
        return 0;
    }

    /**
     * 查找OTA服务及其特征
     */
    public final void discoverOtaCharacteristics(BluetoothGatt gatt) {
        // Returns nothing: each missing OTA characteristic is only logged and its field left null,
        // and readMacAddress and readDeviceInfo then return false for theirs.
        otaService = gatt.getService(otaServiceUuid);
        if (otaService == null) {
            LogHelper.warn("OTA_SERVICE not found: " + otaServiceUuid.toString());
            // Returning here leaves otaEnterCharacteristic, macAddrCharacteristic,
            // deviceInfoCharacteristic and both lists as an earlier pass left them, or null on the
            // first pass.
            return;
        }
        LogHelper.debugIf(debugEnabled, "find OTA_SERVICE: " + otaServiceUuid.toString());

        //发现进入Ota模式的特征
        UUID otaEnterUuid = OtaCharacteristicUuids.ENTER_OTA_MODE_UUID;
        otaEnterCharacteristic = otaService.getCharacteristic(otaEnterUuid);
        if (otaEnterCharacteristic == null) {
            LogHelper.warn("OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC not found: " + otaEnterUuid);
        } else {
            if (debugEnabled) {
                LogHelper.debug("find OTA_CONTROL_ENTER_OTA_MODE_CHARACTERISTIC = " + otaEnterUuid);
                LogHelper.debug(GattPropertyFormatter.describe(otaEnterCharacteristic.getProperties()));
            }
            // Only the enter-OTA-mode characteristic has its write type changed, to no response;
            // the MAC address and device info characteristics are used here only for reads.
            otaEnterCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        }

        UUID macAddrUuid = OtaCharacteristicUuids.MAC_ADDR_UUID;
        macAddrCharacteristic = otaService.getCharacteristic(macAddrUuid);
        if (macAddrCharacteristic == null) {
            LogHelper.warn("OTA_MAC_ADDR_CHARACTERISTIC_UUID not found:" + macAddrUuid);
        } else if (debugEnabled) {
            LogHelper.debug("find OTA_MAC_ADDR_CHARACTERISTIC_UUID = " + macAddrUuid);
            LogHelper.debug(GattPropertyFormatter.describe(macAddrCharacteristic.getProperties()));
        }

        UUID otaInfoUuid = OtaCharacteristicUuids.DEVICE_INFO_UUID;
        deviceInfoCharacteristic = otaService.getCharacteristic(otaInfoUuid);
        if (deviceInfoCharacteristic == null) {
            LogHelper.warn("OTA_DEVICE_INFO_CHARACTERISTIC_UUID not found:" + otaInfoUuid);
        } else if (debugEnabled) {
            LogHelper.debug("find OTA_DEVICE_INFO_CHARACTERISTIC_UUID: " + otaInfoUuid);
            LogHelper.debug(GattPropertyFormatter.describe(deviceInfoCharacteristic.getProperties()));
        }

        // Tries codes 65504 through 65518, so at most 15 characteristics, each UUID built by
        // GattUuidFactory.fromCode. The loop stops at the first missing one: if the first two
        // codes exist and the third does not, the list holds two entries and later codes are never
        // tried.
        imageVersionCharacteristics = new ArrayList<BluetoothGattCharacteristic>();
        for (int i = 65504; i < 65519; i++) {
            UUID uuid = GattUuidFactory.fromCode(i);
            BluetoothGattCharacteristic ivc = otaService.getCharacteristic(uuid);
            if (ivc == null) {
                LogHelper.warnIf(debugEnabled, "not found image version characteristic:" + uuid.toString());
                break;
            } else {
                LogHelper.debugIf(debugEnabled, "find image version characteristic: " + uuid.toString());
            }
            imageVersionCharacteristics.add(ivc);
        }

        imageSessionSizeCharacteristics = new ArrayList<BluetoothGattCharacteristic>();
        // Same scheme for codes 65524 and 65525, so the list ends with zero, one or two entries;
        // the second is not tried when the first is missing.
        for (int i = 65524; i < 65526; i++) {
            UUID uuid = GattUuidFactory.fromCode(i);
            BluetoothGattCharacteristic issc = otaService.getCharacteristic(uuid);
            if (issc == null) {
                LogHelper.warnIf(debugEnabled, "not found image session size characteristic:" + uuid.toString());
                break;
            } else {
                LogHelper.debugIf(debugEnabled, "find image session size characteristic: " + uuid.toString());
            }
            imageSessionSizeCharacteristics.add(issc);
        }
    }

    /**
     * One callback instance serves both connect paths; each handler records its result in shared
     * fields and then wakes the lock its waiter uses, except the descriptor and MTU handlers,
     * which call continueTask instead.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A successful connect while aborted, or while connectionState is not 513, returns
            // before the wake-up at the end, so connectNormalDevice waits out its full timeout and
            // reports 260 unless an error code was set meanwhile.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    if (aborted) {
                        LogHelper.warn("task already aborted, ignore");
                        return;
                    }

                    if (connectionState != 513) {
                        handleConnectionLost();
                        return;
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // A disconnect while dfuStage is 521 keeps status with bit 0x800 set; with
                    // GATT_SUCCESS, status 0, errorCode becomes 0x800 (2048). The stage is reset
                    // to 0 on any disconnect.
                    if (dfuStage == 521) {
                        errorCode = status | 0x800;
                        LogHelper.debugIf(debugEnabled, "disconnect in OTA process, mErrorState: " + errorCode);
                    }
                    setDfuStage(0);
                }
            } else {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    setDfuStage(0);
                }
                // Any non-success status is stored with 0x800 set, connected or not; status 133
                // becomes 0x885 (2181), which connectWithRetry recognises by masking the bit off.
                errorCode = (status | 0x800);
            }

            // 唤醒等待连接结果的线程
            synchronized (connectLock) {
                // Setting the flag under the same lock connectNormalDevice checks means a callback
                // arriving before the waiter starts is not missed: the waiter sees
                // callbackReceived and skips the wait.
                callbackReceived = true;
                connectLock.notifyAll();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // After an abort the discovery result is dropped without waking connectLock, so a
            // waiter there runs into its timeout.
            if (aborted) {
                LogHelper.warn("task already aborted, ignore");
                return;
            }

            if (status == BluetoothGatt.GATT_SUCCESS) {
                // OTA lookup runs before the DFU lookup, and stage 514 is set even if
                // findDfuCharacteristics returned 262 or 263, since its result is not checked
                // here.
                discoverOtaCharacteristics(gatt);
                findDfuCharacteristics(gatt);
                setDfuStage(514);
            } else {
                // A failed discovery sets no stage; errorCode gets status with 0x800, and the
                // waiter is still woken below.
                errorCode = (status | 0x800);
            }
            synchronized (connectLock) {
                callbackReceived = true;
                connectLock.notifyAll();
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Success stores the read value in lastReadValue; failure stores status with
                // 0x400, e.g. status 5 gives 0x405 (1029). readCompleted and the notify below run
                // in both cases.
                lastReadValue = characteristic.getValue();
            } else {
                errorCode = (status | 0x400);
                LogHelper.error(String.format(Locale.US, "read Characteristic error:0x%04X",
                        errorCode));
            }
            synchronized (readLock) {
                readCompleted = true;
                readLock.notifyAll();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic characteristic, int status) {
            /**
             * Data has been sent to the remote device 写入结果。
             */
            byte[] value = characteristic.getValue();
            // value is the characteristic's current value, which for the data characteristic is
            // the packet just sent; its length is what goes to the progress tracker, so a 20-byte
            // packet passes 20.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // On the data characteristic, GATT_FAILURE sets imageWriteFlag so the packet is
                // sent again. GATT_CONNECTION_CONGESTED is counted as delivered, so progress moves
                // by the packet length. With either status on any other characteristic, nothing is
                // recorded and only the writer is released.
                if (status == BluetoothGatt.GATT_FAILURE || status == BluetoothGatt.GATT_CONNECTION_CONGESTED) {
                    if (dfuDataUuid != null
                            && dfuDataUuid.equals(characteristic.getUuid())) {
                        if (status != BluetoothGatt.GATT_CONNECTION_CONGESTED) {
                            imageWriteFlag = true;
                            LogHelper.debugIf(debugEnabled, "write image packet error, status=" + status + ", please retry.");
                        } else {
                            imageWriteFlag = false;
                            /**
                             * Update the progress status
                             */
                            if (value != null) {
                                getProgressTracker().OooO0O0(value.length);
                                advanceImage();
                            } else {
                                LogHelper.warn("characteristic'value is null, exception");
                            }
                        }
                    }
                } else {
                    //给远端发送出去的数据被拒绝或其他错误，report error
                    errorCode = (status | 0x400);
                    // Any other failure status on any characteristic lands here; status 3, for
                    // example, leaves errorCode at 0x403 (1027).
                    LogHelper.warn(String.format("Characteristic write error: 0x%04X", errorCode));
                }
            } else {
                // imageWriteFlag is cleared after a successful write to any characteristic, but
                // only writes to the data characteristic pass their length on and call
                // advanceImage.
                imageWriteFlag = false;
                if (dfuDataUuid != null
                        && dfuDataUuid.equals(characteristic.getUuid())) {
                    /**
                     * Update the progress status
                     */
                    if (value != null) {
                        getProgressTracker().OooO0O0(value.length);
                        advanceImage();
                    } else {
                        LogHelper.warn("characteristic'value is null, exception");
                    }
                }
            }
            // The writer is woken for every status, so a waiting sender is released on failure
            // too, with imageWriteFlag or errorCode as the only record of the outcome.
            synchronized (writeLock) {
                writeCallbackReceived = true;
                writeLock.notifyAll();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // The raw value goes straight to handleNotification; a null or one-byte value is
            // rejected there.
            byte[] data = characteristic.getValue();
            handleNotification(data);
        }

        // Synchronized on the callback object, so notifications are handled one at a time. A valid
        // packet has at least two bytes with byte 0 equal to 16; anything else is dropped without
        // waking a waiter. For [16, 1, 1] the opcode 1 falls to the default branch, the array is
        // stored for readNotificationResponse, and sendStartDfu then checks that byte 2 is 1.
        public final synchronized void handleNotification(byte[] data) {
            if (data == null || data.length < 2) {
                LogHelper.warn("notification data invalid");
                return;
            }
            // Masking with 0xFF turns the signed bytes into 0 to 255, so a byte of -1 compares as
            // 255.
            int responseType = data[0] & 0xFF;
            int requestOpCode = data[1] & 0xFF;

            LogHelper.verboseIf(debugEnabled, String.format("responseType = %02X , requestOpCode = %02X", responseType, requestOpCode));
            if (responseType != 16) {
                return;
            }

            switch (requestOpCode) {
                case 8:
                    // Only a third byte of 1 marks the remote busy; a missing third byte counts as
                    // 0. This branch wakes busyLock alone and leaves notificationData as it was,
                    // so a thread waiting for a command response keeps waiting.
                    byte busyState = 0;
                    if (data.length >= 3) {
                        busyState = data[2];
                    }
                    LogHelper.debug("remote state changed, busyMode=" + busyState);
                    synchronized (busyLock) {
                        remoteBusy = busyState == 1;
                        busyLock.notifyAll();
                    }
                    break;
                case 7:
                    // Stored and signalled exactly like the default branch; the only difference is
                    // the extra log line.
                    synchronized (responseLock) {
                        LogHelper.debug("ignore connection parameters notification");
                        notificationData = data;
                        notificationReceived = true;
                        responseLock.notifyAll();
                    }
                    break;
                default:
                    synchronized (responseLock) {
                        // Each notification replaces notificationData, so a reader sees only the
                        // latest one if two arrive before it wakes.
                        notificationData = data;
                        notificationReceived = true;
                        responseLock.notifyAll();
                    }
                    break;
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // descriptorWritten is set only for a successful write to the client configuration
            // descriptor; other descriptors change nothing on success, and any failure stores
            // status with 0x400. continueTask runs in every case.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (OtaConstants.CLIENT_CONFIG_UUID.equals(descriptor.getUuid())) {
                    descriptorWritten = true;
                }
            } else {
                errorCode = (status | 0x400);
            }
            continueTask();
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            // The MTU is copied into maxPacketSize only on success and only when
            // getDfuConfig().OooO0oO() is true; a reported mtu of 247 gives maxPacketSize 247.
            // mtuChanged and continueTask happen even on failure.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogHelper.verbose("mtu=" + mtu);
                if (getDfuConfig().OooO0oO()) {
                    maxPacketSize = mtu;
                    if (debugEnabled) {
                        LogHelper.debug("onMtuChanged MAX_PACKET_SIZE: " + maxPacketSize);
                    }
                }
            }

            mtuChanged = true;
            continueTask();
        }
    };

    /**
     * Sets stage 256 and clears errorCode and callbackReceived before connecting, so flags from an
     * earlier attempt cannot end this wait early. Connects through bleManager when one is set,
     * otherwise through connectGatt, waits up to 32 s for gattCallback, and returns errorCode: 0
     * on success, a callback code, 259, 260 or 264.
     */
    public final int connectNormalDevice(String address) {
        setDfuStage(256);
        errorCode = 0;
        callbackReceived = false;
        LogHelper.debugIf(debugEnabled, "Connecting to device..." + address);

        BluetoothDevice device;
        try {
            // An address the adapter rejects throws; device becomes null, which only matters on
            // the connectGatt path since the bleManager path uses the address string.
            device = bluetoothAdapter.getRemoteDevice(address);
        } catch (Exception e) {
            LogHelper.error(e.toString());
            device = null;
        }
        BluetoothGatt gatt = null;

        if (bleManager != null) {
            // The disconnect and refresh calls come before connect, with the same gattCallback, on
            // every attempt through this path.
            bleManager.disconnect(address, gattCallback);
            bleManager.refresh(address, gattCallback);
            gatt = bleManager.connect(address);
            bluetoothGatt = gatt;

            try {
                synchronized (connectLock) {
                    //收到gatt连接状态变化回调后，不能马上进行下一步，需要等待连接回调的函数执行完成。
                    if ((!callbackReceived) && (errorCode == 0)) {
                        LogHelper.debugIf(debugEnabled, "wait for connect gatt for 32000 ms");
                        // A single timed wait of 32000 ms; any notifyAll on connectLock ends it,
                        // and the checks after the branches decide whether a usable result
                        // arrived.
                        connectLock.wait(32000L);
                    }
                }
            } catch (InterruptedException e) {
                LogHelper.error("Sleeping interrupted : " + e.toString());
                // An interrupt is reported as 259 and skips the later checks, since those run only
                // while errorCode is 0.
                errorCode = 259;
            }
        } else {
            if (device == null) {
                LogHelper.warn("device is null");
                // With no device, nothing is connected and no wait happens; errorCode and
                // callbackReceived stay at their cleared values, so the check below returns 260.
                bluetoothGatt = null;
            } else {
                // autoConnect is false, so Android attempts a direct connection rather than
                // waiting for the device to appear.
                gatt = device.connectGatt(context, false, gattCallback);
                bluetoothGatt = gatt;
                try {
                    synchronized (connectLock) {
                        //收到gatt连接状态变化回调后，不能马上进行下一步，需要等待连接回调的函数执行完成。
                        if ((!callbackReceived) && (errorCode == 0)) {
                            LogHelper.debugIf(debugEnabled, "wait for connect gatt for 32000 ms");
                            connectLock.wait(32000L);
                        }
                    }
                } catch (InterruptedException e) {
                    LogHelper.error("Sleeping interrupted : " + e.toString());
                    errorCode = 259;
                }
            }
        }

        // Classifies only when no code was set: no callback within the wait gives 260, and a
        // callback without a GATT object or with connectionState other than 514 gives 264. A code
        // set by the callback, such as 0x885, is returned unchanged.
        if (errorCode == 0) {
            if (!callbackReceived) {
                LogHelper.warn("wait for connect, but can not connect with no callback");
                errorCode = 260;
            } else if ((gatt == null) || (connectionState != 514)) {
                LogHelper.warn("connect with some error, please check. mConnectionState=" + connectionState);
                errorCode = 264;
            }
        }

        if (errorCode == 0) {
            LogHelper.verboseIf(debugEnabled, "connected the device which going to upgrade");
        }

        return errorCode;
    }

    /**
     * tryConnectTime counts failed attempts, and the last failure code is returned once it exceeds
     * maxRetry, so maxRetry 2 allows up to three attempts. Each failure closes the GATT and sleeps
     * 1600 ms before the next. If hasRetriesLeft is false at the start or turns false between
     * attempts, 4128 is returned instead.
     */
    public int connectWithRetry(String address, int maxRetry) {
        int tryConnectTime = 0;
        while (hasRetriesLeft()) {
            int result = connectNormalDevice(address);
            if (result == 0) {
                return 0;
            } else {
                // 133: GATT_ERROR
                if ((result & ~0x800) != 133) {
                    // The mask clears only bit 0x800: 0x885 becomes 133 and skips the disconnect,
                    // 0x808 becomes 8 and disconnects first, and codes such as 260 or 264 compare
                    // unchanged and also disconnect.
                    disconnectGatt(bluetoothGatt);
                } else {
                    LogHelper.warn("connect fail with GATT_ERROR, do not need disconnect");
                }

                // Close runs on every failed attempt, whichever branch ran above, and uses
                // bluetoothGatt, which may be null when no device was found.
                closeGatt(bluetoothGatt);

                try {
                    // An interrupted sleep is only printed; the loop moves to the next attempt
                    // without the full pause.
                    Thread.sleep(1600L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                tryConnectTime++;
                LogHelper.debug("tryConnectTime=" + tryConnectTime);
                if (tryConnectTime > maxRetry) {
                    return result;
                }
            }
        }
        return 4128;
    }

    /**
     * Same as reportErrorAndReset without sending the reset command.
     */
    public void reportError(int errCode) {
        reportErrorAndReset(errCode, false);
    }

    /**
     * An abort already in progress turns any code into 4128. The optional reset goes out first,
     * then the speed tracker stops, finish runs, the result and callback are reported, and aborted
     * is set last, so any later call reports 4128.
     */
    public void reportErrorAndReset(int errCode, boolean resetFirst) {
        if (aborted) {
            errCode = 4128;
        }

        // Progress is moved to 260 with its flag true for every code but 4128.
        if (errCode != 4128) {
            updateProgress(260, true);
        }

        LogHelper.debug(String.format("error = 0x%04X, needReset=%b", errCode, resetFirst));

        if (resetFirst) {
            sendResetSystem();
        }

        speedTracker.setEnabled(false);
        finish(deviceIdProvider);
        // notifyResult depends on getDfuConfig().OooOo00(1), while callback.onError is called
        // whenever a callback is set.
        if (getDfuConfig().OooOo00(1)) {
            notifyResult(errCode);
        }

        if (callback != null) {
            callback.onError(errCode);
        }

        aborted = true;
    }

    /**
     * Fixed wait of 10000 ms, used by the validate, start and buffer-CRC commands.
     */
    public byte[] waitForResponse() throws b {
        return readNotificationResponse(10000);
    }

    /**
     * 等待设备通过通知响应发送数据所需的时间
     *
     * @return 收到的数据
     */
    public byte[] readNotificationResponse(int waitTime) throws b {
        // notificationReceived is set to true first so that, when the wait is skipped with data
        // already held, the timeout check below does not fire. Waiting happens only when no error
        // is pending, no notification data is held and connectionState is 514. A timeout, or no
        // data held afterwards, gives 767, an interrupt gives 259, and any nonzero code throws.
        errorCode = 0;
        notificationReceived = true;
        try {
            synchronized (responseLock) {
                if ((errorCode == 0) && (notificationData == null)
                        && (connectionState == 514)) {
                    notificationReceived = false;
                    LogHelper.verboseIf(debugEnabled, "wait for notification, wait for " + waitTime + "ms");
                    // wait releases responseLock so handleNotification can store the data and
                    // notify; if waitTime runs out first, notificationReceived is still false and
                    // the check below gives 767.
                    responseLock.wait(waitTime);
                }

                if ((errorCode == 0) && (!notificationReceived || notificationData == null)) {
                    LogHelper.error("wait for notification, but not come");
                    errorCode = 767;
                }
            }
        } catch (final InterruptedException e) {
            LogHelper.error("readNotificationResponse interrupted, " + e.toString());
            errorCode = 259;
        }
        if (errorCode != 0) {
            throw new b("Unable to receive notification", errorCode);
        }
        return notificationData;
    }

    /**
     * Reads every image version characteristic in list order and joins the non-null results; two
     * 4-byte reads give one 8-byte array. If every read returns null, or the list is null or
     * empty, setImageVersions receives null.
     */
    public void readImageVersions() throws b {
        if (imageVersionCharacteristics != null && imageVersionCharacteristics.size() > 0) {

            byte[] allImageVersions = null;
            for (BluetoothGattCharacteristic c : imageVersionCharacteristics) {
                LogHelper.verbose(debugEnabled ? "read image version : " + c.getUuid().toString() : "read image version");
                byte[] data = readCharacteristic(c);
                if (data != null) {
                    if (allImageVersions == null) {
                        allImageVersions = data;
                    } else {
                        // Each join allocates a new array with the earlier bytes first, keeping
                        // the characteristic order.
                        byte[] tmp = new byte[allImageVersions.length + data.length];
                        System.arraycopy(allImageVersions, 0, tmp, 0, allImageVersions.length);
                        System.arraycopy(data, 0, tmp, allImageVersions.length, data.length);
                        allImageVersions = tmp;
                    }
                }

            }
            getDeviceInfo().setImageVersions(allImageVersions);
        } else {
            LogHelper.debug("no ImageVersionCharacteristics to read");
            getDeviceInfo().setImageVersions(null);
        }
    }

    /**
     * Same pattern for the section characteristics: values joined in list order, null reads
     * skipped, and null stored when nothing was read.
     */
    public void readImageSectionInfo() throws b {
        if (imageSessionSizeCharacteristics != null && imageSessionSizeCharacteristics.size() > 0) {

            byte[] allSectionInfo = null;
            for (BluetoothGattCharacteristic c : imageSessionSizeCharacteristics) {
                LogHelper.verbose(debugEnabled ? "read image version : " + c.getUuid().toString() : "read image version");
                byte[] data = readCharacteristic(c);
                if (data != null) {
                    if (allSectionInfo == null) {
                        allSectionInfo = data;
                    } else {
                        byte[] tmp = new byte[allSectionInfo.length + data.length];
                        System.arraycopy(allSectionInfo, 0, tmp, 0, allSectionInfo.length);
                        System.arraycopy(data, 0, tmp, allSectionInfo.length, data.length);
                        allSectionInfo = tmp;
                    }
                }
            }
            getDeviceInfo().setImageSections(allSectionInfo);
        } else {
            LogHelper.debug("no ImageSectionCharacteristics to read");
            getDeviceInfo().setImageSections(null);
        }
    }

    /**
     * Returns false when the characteristic was not found; a null read throws b with code 277. A
     * value of 12 or more bytes sets both addresses, bytes 6 to 11 as the MAC address and bytes 0
     * to 5 as the remote address; 6 to 11 bytes set only the remote address, and fewer than 6 set
     * neither but still return true.
     */
    public boolean readMacAddress() throws b {
        if (macAddrCharacteristic != null) {
            LogHelper.verboseIf(debugEnabled, "start to read remote dev Mac Addr info");
            byte[] macAddrData = readCharacteristic(macAddrCharacteristic);

            if (macAddrData != null) {
                if (macAddrData.length >= 12) {
                    byte[] addr = new byte[6];
                    System.arraycopy(macAddrData, 6, addr, 0, 6);
                    getDeviceInfo().setMacAddress(addr);
                }

                if (macAddrData.length >= 6) {
                    byte[] addr = new byte[6];
                    System.arraycopy(macAddrData, 0, addr, 0, 6);
                    getDeviceInfo().setRemoteAddress(addr);
                }
            } else {
                LogHelper.error("Get remote dev Mac Addr info failed, do nothing.");
                throw new b("remote dev Mac Addr info error", 277);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Returns false without reading when the characteristic was not found, throws b with code 270
     * on a null read, and otherwise stores the value before calling applyInfo.
     */
    public boolean readDeviceInfo() throws b {
        if (deviceInfoCharacteristic == null) {
            return false;
        }
        LogHelper.verboseIf(debugEnabled, "start to read remote device info");
        byte[] deviceInfo = readCharacteristic(deviceInfoCharacteristic);
        if (deviceInfo == null) {
            LogHelper.verboseIf(debugEnabled, "read device info failed");
            throw new b("read remote device info failed", 270);
        }
        getDeviceInfo().setDeviceInfo(deviceInfo);
        // applyInfo receives getDeviceInfo().maxPacketSize as read after setDeviceInfo has stored
        // the new value.
        applyInfo(getDeviceInfo().maxPacketSize);
        return true;
    }

    /**
     * Sends opcode 3 with the low 16 bits of checksum, low byte first: 0x1234 goes out as 3, 0x34,
     * 0x12, and higher bits are dropped. Then waits up to 10 s for the reply and reads its byte 2:
     * 1 passes, 5 throws code 517, anything else throws 766.
     */
    public void sendValidateFwImage(int checksum) throws b {
        if (aborted) {
            throw new b("user aborted", 4128);
        }

        // send CRC
        //  OPCODE_DFU_VALIDATE_FW_IMAGE(0x03)
        byte[] commandData = new byte[3];
        commandData[0] = 3;
        commandData[1] = (byte) (checksum & 0xff);
        commandData[2] = (byte) ((checksum >> 8) & 0xff);

        LogHelper.debugIf(debugEnabled, String.format("<< OPCODE_DFU_VALIDATE_FW_IMAGE (0x%02X)", (byte) 3));
        writeCommand(dfuControlPointCharacteristic, commandData, false);

        //validate crc response
        LogHelper.verboseIf(debugEnabled, "... waiting DFU_VALIDATE_FW_IMAGE response");

        byte[] rspData = waitForResponse();

        if (rspData[2] == 5) {
            LogHelper.error(String.format("0x%02X, Validate FW failed, CRC check error", rspData[2]));
            throw new b("Validate FW failed", 517);
        } else if (rspData[2] != 1) {
            LogHelper.error(String.format("0x%02X(not supported), Validate FW failed", rspData[2]));
            throw new b("Validate FW failed", 766);
        }
    }

    /**
     * Same command with type appended as a fourth byte; the reply is checked the same way.
     */
    public void sendValidateFwImage(int checksum, byte type)
            throws b {
        if (aborted) {
            throw new b("user aborted", 4128);
        }

        // send CRC
        // OPCODE_DFU_VALIDATE_FW_IMAGE(0x03)
        byte[] commandData = new byte[4];
        commandData[0] = 3;
        commandData[1] = (byte) (checksum & 0xff);
        commandData[2] = (byte) ((checksum >> 8) & 0xff);
        commandData[3] = type;

        LogHelper.debugIf(debugEnabled, String.format("<< OPCODE_DFU_VALIDATE_FW_IMAGE (0x%02X)", (byte) 3));
        writeCommand(dfuControlPointCharacteristic, commandData, false);

        // validate CRC response
        LogHelper.verboseIf(debugEnabled, "... waiting DFU_VALIDATE_FW_IMAGE response");

        byte[] rspData = waitForResponse();

        if (rspData[2] == 5) {
            LogHelper.error(String.format("0x%02X, Validate FW failed, CRC check error", rspData[2]));
            throw new b("Validate FW failed", 517);
        } else if (rspData[2] != 1) {
            LogHelper.error(String.format("0x%02X(not supported), Validate FW failed", rspData[2]));
            throw new b("Validate FW failed", 766);
        }

    }

    /**
     * Builds 17 bytes: opcode 1 then a 16-byte block whose first 12 bytes are the device id and
     * last 4 are zero. The block is sent encrypted by dataCipher when the device info reports
     * secure, otherwise as is; the reply must carry 1 in byte 2 or b is thrown with 766.
     */
    public void sendStartDfu() throws b {
        if (aborted) {
            throw new b("user aborted", 4128);
        }

        LogHelper.verbose("<< OPCODE_DFU_START_DFU(0x01)");

        byte[] commandData = new byte[1 + 16];
        byte[] decryptedData = new byte[16];

        // getDeviceId() must return at least 12 bytes, or arraycopy throws.
        System.arraycopy(deviceIdProvider.getDeviceId(), 0, decryptedData, 0, 12);

        // 0x01 - start DFU command
        commandData[0] = 1;
        if (getDeviceInfo().isSecure()) {
            byte[] encryptedData = dataCipher.encrypt(decryptedData, 0, decryptedData.length);
            // Only the first 16 bytes of the cipher output are copied, so encrypt must return at
            // least 16.
            System.arraycopy(encryptedData, 0, commandData, 1, 16);
        } else {
            System.arraycopy(decryptedData, 0, commandData, 1, 16);
        }

        writeCommand(dfuControlPointCharacteristic, commandData, false);

        //wait for reply
        LogHelper.verboseIf(debugEnabled, "... Reading OPCODE_DFU_START_DFU(0x01) notification");

        byte[] rspData = waitForResponse();

        if (rspData[2] != 1) {
            LogHelper.error(String.format("0x%02X(not supported), start dfu failed", rspData[2]));
            throw new b("start dfu failed", 766);
        }
    }

    /**
     * Sends opcode 10 with length and a crc16 of buffer over length, each as two little-endian
     * bytes; length 512 goes out as 0x00, 0x02. The reply sets imageUpdateOffset before its status
     * is judged: 1 returns true, 5, 6 or 7 return false, 8 throws with 8 | 0x200 (520), and any
     * other status throws 766. A null buffer returns false without sending anything.
     */
    public boolean verifyBufferCrc(byte[] buffer, int length) throws b {
        if (aborted) {
            throw new b("user aborted", 4128);
        }

        if (buffer == null) {
            LogHelper.warn("buffer == null");
            return false;
        }

        if (debugEnabled) {
            LogHelper.verbose(String.format(Locale.US, "bufferCheck (%d) >> (%d) %s", length, buffer.length, ByteUtils.toHexString(buffer)));
        }

        // send CRC
        final short checksum = crc16(buffer, length);
        LogHelper.debugIf(debugEnabled, "<< OPCODE_DFU_REPORT_BUFFER_CRC(0x0A)");

        byte[] commandData = new byte[5];
        commandData[0] = 10;
        commandData[1] = (byte) (length & 0xFF);
        commandData[2] = (byte) (length >> 8);
        commandData[3] = (byte) (checksum & 0xFF);
        commandData[4] = (byte) (checksum >> 8 & 0xFF);

        writeCommand(dfuControlPointCharacteristic, commandData, false);

        //validate crc response
        LogHelper.debugIf(debugEnabled, "... waiting OPCODE_DFU_REPORT_BUFFER_CRC(0x0A) response");

        byte[] rspData = waitForResponse();
        byte status = rspData[2];

        // The reply needs at least 7 bytes, since the offset is a little-endian int starting at
        // byte 3; bytes 00 10 00 00 there give 4096.
        ByteBuffer bb = ByteBuffer.wrap(rspData);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        imageUpdateOffset = bb.getInt(3); // 从off=3的位置取数据
        LogHelper.debugIf(debugEnabled, String.format(Locale.US, "status:0x%04X, mImageUpdateOffset=0x%08X(%d)",
                status, imageUpdateOffset, imageUpdateOffset));

        if (status == 1) {
            return true;
        } else if (status == 5 ||
                status == 6 ||
                status == 7) {
            return false;
        } else if (status == 8) {
            throw new b("DFU_STATUS_FLASH_ERASE_ERROR", status | 0x200);
        } else {
            throw new b("ERROR_OPCODE_RESPONSE_NOT_SUPPORTED", 766);
        }
    }

    /**
     * Sends opcode 2, imageId as two little-endian bytes and imgSize as four; imgSize 70000 goes
     * out as 0x70, 0x11, 0x01, 0x00. Unlike the validate, start and buffer-CRC commands, it does
     * not wait for a notification reply.
     */
    public void sendReceiveFwImage(int imageId, int imgSize) throws b {
        if (aborted) {
            throw new b("user aborted", 4128);
        }

        byte[] commandData = new byte[7];

        commandData[0] = 2;
        commandData[1] = (byte) (imageId & 0xff);
        commandData[2] = (byte) ((imageId >> 8) & 0xff);
        commandData[3] = (byte) (imgSize & 0xff);
        commandData[4] = (byte) ((imgSize >> 8) & 0xff);
        commandData[5] = (byte) ((imgSize >> 16) & 0xff);
        commandData[6] = (byte) ((imgSize >> 24) & 0xff);

        LogHelper.debug("<< OPCODE_DFU_RECEIVE_FW_IMAGE (0x02)");
        writeCommand(dfuControlPointCharacteristic, commandData, false);
    }

    /**
     * Two-byte activate command: opcode 4 followed by the caller's flag byte.
     */
    public void sendActivateImageWithFlag(byte validate) throws b {
        final byte[] commandData = new byte[2];
        commandData[0] = 4;
        commandData[1] = validate;
        sendImageActivate(commandData);
    }

    /**
     * One-byte form carrying only opcode 4.
     */
    public void sendImageActivateDefault() throws b {
        final byte[] commandData = new byte[1];
        commandData[0] = 4;
        sendImageActivate(commandData);
    }

    /**
     * Operation state 524 is set before the abort check, so it changes even when the call throws
     * 4128 at once. The local errorCode is separate from the field: 4128 from writeCommand always
     * fails the call, and any other code fails it only when getDfuConfig().OooOO0o() is true;
     * otherwise the write error is logged and activation counts as done.
     */
    public void sendImageActivate(byte[] commandData) throws b {
        setOperationState(524);

        if (aborted) {
            throw new b("user aborted", 4128);
        }

        int errorCode = 0;
        boolean result = true;
        try {
            // activate the loaded images
            LogHelper.debug("<< OPCODE_DFU_ACTIVE_IMAGE_RESET(0x04)");
            result = writeCommand(dfuControlPointCharacteristic, commandData, false);
        } catch (b e) {
            int code = e.a();
            switch (code) {
                case 4128:
                    errorCode = code;
                    result = false;
                    //notify the result
                    break;
                default:
                    if (!getDfuConfig().OooOO0o()) {
                        LogHelper.debug(String.format("Send the last command have some error, ignore it, errorcode= 0x%04X", e.c()));
                    } else {
                        LogHelper.warn("getDfuConfig().isWaitActiveCmdAckEnabled is true, notify error");
                        errorCode = code;
                        result = false;
                    }
                    break;
            }
        }

        if (result) {
            //image in remote side is activate, notify the result
            LogHelper.info("image active success");
            // On success notifyResult gets the field this.errorCode, not the local code, and
            // finish runs afterwards; on failure the throw means finish is not reached here.
            notifyResult(this.errorCode);
        } else {
            throw new b(errorCode);
        }
        finish(deviceIdProvider);
    }

    /**
     * Sends opcode 5 with writeCommand's third argument true, unlike every other command here, and
     * never throws: a failure is logged and the errorCode field is set back to 0, so a failed
     * reset leaves no error code behind in the field.
     */
    public void sendResetSystem() {
        try {
            LogHelper.debug("<< OPCODE_DFU_RESET_SYSTEM (0x05)");
            byte[] commandData = new byte[1];
            commandData[0] = 5;
            writeCommand(dfuControlPointCharacteristic, commandData, true);
        } catch (b e) {
            LogHelper.error(String.format("Send OPCODE_DFU_RESET_SYSTEM failed, ignore it, errorcode= 0x%04X", e.c()));
            // Ignore all exceptions
            errorCode = 0;
        }
    }
}

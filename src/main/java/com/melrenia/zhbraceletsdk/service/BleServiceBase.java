// Part of the ZH bracelet SDK that is missing from the tree; written from its callers
// (ZhBraceletService extends it; com/valrevo/device/zh calls o0ooOO0, o000OO and o00000oO on it).
package com.melrenia.zhbraceletsdk.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.melrenia.zhbraceletsdk.bean.DeviceInfo;
import com.melrenia.zhbraceletsdk.bean.GpsInfo;
import com.melrenia.zhbraceletsdk.bean.HeartInfo;
import com.melrenia.zhbraceletsdk.bean.MotionInfo;
import com.melrenia.zhbraceletsdk.bean.SleepData;
import com.melrenia.zhbraceletsdk.bean.SleepInfo;
import com.melrenia.zhbraceletsdk.bean.SportModleInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;

import callback.CompleteCallback;
import callback.DataCallbackAdapter;
import callback.FourStepCallback;
import callback.IoProgressCallback;
import callback.ProgressCallback;
import callback.SimpleCallback;
import callback.SportCallback;
import callback.SyncCallback;
import callback.ToggleCallback;
import callback.TriStateCallback;

/**
 * 手环蓝牙服务基类
 *
 * <p>Holds the GATT link to one bracelet and speaks its protocol. The bracelet offers service
 * 16186f00-0000-1000-8000-00807f9b34fb with 16186f01 (commands, written), 16186f02 (replies and
 * events, notified), 16186f03 (big data, written without response) and 16186f04 (big-data
 * acknowledgements, notified); see BleUuids.
 *
 * <p>Commands and replies are frames (BleCommands.buildFrame): 0xAB, 0x00, L = 5 + n (2 bytes,
 * high first), CRC-8 of the data, 3 zero bytes, command, version 0x01, key, n (2 bytes), data. A
 * frame longer than one write (TransferConfig.packetLength) is split over consecutive writes or
 * notifications. Commands and keys are the BleCommands constants. What the bracelet answers:
 * <ul>
 * <li>device/bind: [result] (0 bound, else refused) - bind listener onSuccess / onFailure
 * (onStart when the request goes out; no answer in 30 s is onFailure);</li>
 * <li>device/device info: [battery, type (2), version number (2), platform, do-not-disturb
 * support, version name (UTF-8)] - data listeners onDeviceInfo;</li>
 * <li>device/unbind (sent by the bracelet when unbound on it) - unbind listener onComplete;</li>
 * <li>device/watch status: [status] (0 idle, 1 busy) - onProgress(status);</li>
 * <li>device/OTA prepare: [state] (0 ready) - onProgress(state);</li>
 * <li>device/sport status: [start (1 while a workout runs), open] - onResult(start, open);</li>
 * <li>control/GPS sport: [step] (0 start, 1 success, 2 failure, 3 complete);</li>
 * <li>control/take photo (the bracelet's camera key, while its camera screen is open) - take-photo
 * listener onComplete;</li>
 * <li>data/sync start and sync end (no data) - data listeners onStart / onStop;</li>
 * <li>data/motion: [year - 2000, month, day, steps (4), kcal (4), metres (4), then for each hour
 * from 0: steps (4), kcal (4), metres (4)] - onMotionInfo, the hours' steps, kcal and metres in
 * MotionData, calorieList and distanceList;</li>
 * <li>data/sleep: [year - 2000, month, day, total, deep, light, awake minutes (2 each),
 * wakings, score, then for each stage: start hour, minute, type (0 awake, 1 light, 2 deep),
 * minutes (2)] - onSleepInfo, the stages in SleepData;</li>
 * <li>data/heart: [bpm, systolic, diastolic] - onHeartInfo;</li>
 * <li>data/sport record: [index (2), count (2), type, year - 2000, month, day, hour, minute,
 * second, seconds (4), steps (4), metres (4), kcal (2), average bpm, max bpm] - sport callback
 * onProgress(index + 1, count) and onSportInfo; data/sport end - onFinish;</li>
 * <li>anything else - data listeners onRawData(data).</li>
 * </ul>
 * A query with no answer in 10 s reports onStart to its listener (the callers read that as a
 * timeout).
 *
 * <p>Big data (startUploadBigData): BigDataPacker lays the file out in blocks. Each block goes to
 * 16186f03 as packets of TransferConfig.packetLength: the first is {0, 0, block (2), packets in
 * the block (2)} followed by data, the others {packet index (2)} followed by data. The bracelet
 * then notifies {block (2), status} on 16186f04: status 0 moves on (onProgress2(blocks done,
 * blocks)), anything else sends the block again (three tries, then onStart). After the last
 * block onComplete; no acknowledgement in 10 s is onTimeout.
 */
public abstract class BleServiceBase extends Service {

    public static final UUID SERVICE_UUID = BleUuids.uuid16186f00;
    public static final UUID COMMAND_UUID = BleUuids.uuid16186f01;
    public static final UUID REPLY_UUID = BleUuids.uuid16186f02;
    public static final UUID BIG_DATA_UUID = BleUuids.uuid16186f03;
    public static final UUID BIG_DATA_ACK_UUID = BleUuids.uuid16186f04;

    public static final long QUERY_TIMEOUT_MS = 10_000L;
    public static final long BIND_TIMEOUT_MS = 30_000L;
    public static final long CONNECT_TIMEOUT_MS = 15_000L;
    public static final long WRITE_TIMEOUT_MS = 3_000L;
    public static final int BLOCK_TRIES = 3;

    public static final String TAG = "BleServiceBase";

    /**
     * Receives the records of startSyncHistoryDeviceSport.
     */
    public static SportCallback sportCallback;

    public boolean bleConnected;
    public final DevicePreferences preferences = new DevicePreferences(this);
    public final ProtocolCommands protocolCommands = new ProtocolCommands(preferences);
    public final BleCommands bleCommands = new BleCommands(this, protocolCommands);
    public final ArrayList<SimpleCallback> connectorListeners = new ArrayList<>();

    public Handler handler;
    public BluetoothGatt gatt;
    public String deviceAddress;

    private final LinkedList<byte[]> commandQueue = new LinkedList<>();
    private final LinkedList<Object[]> writeQueue = new LinkedList<>();
    private boolean writing;
    private boolean draining;
    private final ByteArrayOutputStream replyBuffer = new ByteArrayOutputStream();

    private TriStateCallback bindListener;
    private IoProgressCallback watchStatusListener;
    private ProgressCallback otaPrepareListener;
    private ToggleCallback sportStatusListener;
    private FourStepCallback gpsSportListener;
    private CompleteCallback unbindListener;
    private CompleteCallback takePhotoListener;

    private SyncCallback bigDataListener;
    private int blockIndex;
    private int blockTries;

    private final Runnable connectTimeout = () -> onLinkLost();
    private final Runnable writeTimeout = () -> {
        synchronized (BleServiceBase.this) {
            writing = false;
            writeNext();
        }
    };
    private final Runnable bindTimeout = () -> {
        TriStateCallback listener = bindListener;
        if (listener != null) {
            listener.onFailure();
        }
    };
    private final Runnable watchStatusTimeout = () -> {
        IoProgressCallback listener = watchStatusListener;
        watchStatusListener = null;
        if (listener != null) {
            listener.onStart();
        }
    };
    private final Runnable otaPrepareTimeout = () -> {
        ProgressCallback listener = otaPrepareListener;
        otaPrepareListener = null;
        if (listener != null) {
            listener.onStart();
        }
    };
    private final Runnable sportStatusTimeout = () -> {
        ToggleCallback listener = sportStatusListener;
        sportStatusListener = null;
        if (listener != null) {
            listener.onStart();
        }
    };
    private final Runnable historyTimeout = () -> {
        SportCallback listener = sportCallback;
        if (listener != null) {
            listener.onError();
        }
    };
    private final Runnable blockTimeout = () -> {
        SyncCallback listener = endUpload();
        if (listener != null) {
            listener.onTimeout();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        closeGatt();
        super.onDestroy();
    }

    private Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    // ------------------------------------------------------------------ connection

    /**
     * Connects to the bracelet with this address; connector listeners hear onSuccess once the
     * link is ready, onFailure if it fails or later drops.
     */
    @SuppressLint("MissingPermission")
    public void connectDevice(String device_address) {
        disconnectDevice();
        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null || !adapter.isEnabled() || !BluetoothAdapter.checkBluetoothAddress(device_address)) {
            BraceletLogger.logWarning(TAG, "connectDevice: bluetooth off or bad address " + device_address);
            notifyConnector(false);
            return;
        }
        deviceAddress = device_address;
        BluetoothDevice device = adapter.getRemoteDevice(device_address);
        handler().postDelayed(connectTimeout, CONNECT_TIMEOUT_MS);
        synchronized (this) {
            gatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        }
    }

    /**
     * Asks the bracelet to bind (type as the caller gives it). The bind listener hears onStart
     * now, then onSuccess or onFailure.
     */
    public void bindDevice(int type) {
        TriStateCallback listener = bindListener;
        if (listener != null) {
            listener.onStart();
        }
        if (!bleConnected) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        handler().removeCallbacks(bindTimeout);
        handler().postDelayed(bindTimeout, BIND_TIMEOUT_MS);
        bleCommands.send(BleCommands.CMD_DEVICE, BleCommands.KEY_BIND, new byte[]{(byte) type});
    }

    public boolean isBleConnected() {
        return bleConnected;
    }

    public void disconnectDevice() {
        boolean wasConnected = bleConnected || gatt != null;
        closeGatt();
        if (wasConnected) {
            onLinkLost();
        }
    }

    public void setBindListener(TriStateCallback bindListener) {
        this.bindListener = bindListener;
    }

    public void setDeviceGpsSportListener(FourStepCallback deviceGpsSportListener) {
        this.gpsSportListener = deviceGpsSportListener;
    }

    public void setDeviceUnbindListener(CompleteCallback deviceUnbindListener) {
        this.unbindListener = deviceUnbindListener;
    }

    public void setTakePhotoListener(CompleteCallback takePhotoListener) {
        this.takePhotoListener = takePhotoListener;
    }

    // ------------------------------------------------------------------ queries

    /**
     * Asks whether the bracelet can take a dial of this id and size; onProgress(status) with 0
     * for idle.
     */
    public void getDeviceProtoWatchStatusEvent(String dial_id, int total_size, IoProgressCallback watchEventlistener) {
        watchStatusListener = watchEventlistener;
        byte[] id = BleCommands.utf8(dial_id);
        byte[] size = BleCommands.int32(total_size);
        byte[] data = new byte[id.length + 5];
        System.arraycopy(size, 0, data, 0, 4);
        data[4] = (byte) id.length;
        System.arraycopy(id, 0, data, 5, id.length);
        query(watchStatusTimeout, BleCommands.KEY_WATCH_STATUS, data);
    }

    /**
     * Asks whether the bracelet is ready for a firmware of this version and MD5; onProgress(state)
     * with 0 for ready.
     */
    public void getDeviceProtoOtaPrepareStatus(boolean is_watch_ota, String version, String new_firmware_md5, ProgressCallback otaEventlistener) {
        otaPrepareListener = otaEventlistener;
        byte[] v = BleCommands.utf8(version);
        byte[] md5 = BleCommands.utf8(new_firmware_md5);
        byte[] data = new byte[2 + v.length + md5.length];
        data[0] = (byte) (is_watch_ota ? 1 : 0);
        data[1] = (byte) v.length;
        System.arraycopy(v, 0, data, 2, v.length);
        System.arraycopy(md5, 0, data, 2 + v.length, md5.length);
        query(otaPrepareTimeout, BleCommands.KEY_OTA_PREPARE, data);
    }

    /**
     * Asks whether a workout runs on the bracelet; onResult(type, on).
     */
    public void getDeviceSportStatus(ToggleCallback sportEventlistener) {
        sportStatusListener = sportEventlistener;
        query(sportStatusTimeout, BleCommands.KEY_SPORT_STATUS, null);
    }

    private void query(Runnable timeout, int key, byte[] data) {
        handler().removeCallbacks(timeout);
        if (!bleConnected) {
            handler().post(timeout);
            return;
        }
        handler().postDelayed(timeout, QUERY_TIMEOUT_MS);
        bleCommands.send(BleCommands.CMD_DEVICE, key, data);
    }

    // ------------------------------------------------------------------ settings and data

    public void setGpsReady(int state) {
        bleCommands.sendGpsReady(state);
    }

    public void setTarget(int goal_type, int value) {
        bleCommands.sendTarget(goal_type, value);
    }

    public void setTimeZone(String timeZoneId) {
        bleCommands.sendTimeZone(timeZoneId);
    }

    public void setTemperatureUnit(int unit_type) {
        bleCommands.sendTemperatureUnit(unit_type);
    }

    public void sendGpsInfo(GpsInfo gpsInfo) {
        bleCommands.sendGpsInfo(gpsInfo);
    }

    /**
     * Asks for today's data; it arrives at the data listeners between onStart and onStop.
     */
    public void startSyncTodayDeviceSport() {
        bleCommands.send(BleCommands.CMD_DATA, BleCommands.KEY_SYNC_TODAY, null);
    }

    /**
     * Asks for the workouts stored on the bracelet; they arrive at sportCallback.
     */
    public void startSyncHistoryDeviceSport() {
        SportCallback listener = sportCallback;
        if (listener != null) {
            listener.onStart();
        }
        handler().removeCallbacks(historyTimeout);
        if (!bleConnected) {
            handler().post(historyTimeout);
            return;
        }
        handler().postDelayed(historyTimeout, QUERY_TIMEOUT_MS);
        bleCommands.send(BleCommands.CMD_DATA, BleCommands.KEY_SYNC_HISTORY_SPORT, null);
    }

    /**
     * Big-data upload ("watch" for a dial, "ota" for firmware, "lto" for A-GPS data).
     */
    public void o0ooOO0(String type, byte[] data, SyncCallback listener) {
        startUploadBigData(type, data, listener);
    }

    /**
     * Pushes a notification text (or caller) with its app type.
     */
    public void o000OO(String text, int appType) {
        bleCommands.sendRemind(text, appType);
    }

    /**
     * Registers the listener for the watch's data (if it is not yet) and asks for the device
     * info; the battery level arrives at its onDeviceInfo.
     */
    public void o00000oO(DataCallbackAdapter listener) {
        bleCommands.addSimplePerformerListener(listener);
        bleCommands.sendDeviceInfoQuery();
    }

    // ------------------------------------------------------------------ big data

    public void startUploadBigData(String client_android_watchDial_theme_push, byte[] fileByte, SyncCallback bigDataListener) {
        synchronized (this) {
            if (!bleConnected || this.bigDataListener != null) {
                BraceletLogger.logWarning(TAG, "startUploadBigData refused: connected=" + bleConnected);
                if (bigDataListener != null) {
                    bigDataListener.onStart();
                }
                return;
            }
            this.bigDataListener = bigDataListener;
            BigDataPacker.getInstance().prepareTransfer(client_android_watchDial_theme_push, fileByte);
            blockIndex = 0;
            blockTries = 0;
            sendBlock();
        }
    }

    private void sendBlock() {
        BigDataPacker packer = BigDataPacker.getInstance();
        int packetSize = TransferConfig.packetLength;
        int start = blockIndex * packer.blockPayloadSize;
        int end = Math.min(start + packer.blockPayloadSize, packer.totalLength);
        boolean last = blockIndex == packer.blockCount - 1;
        int packets = last ? packer.tailPacketCount : packer.packetsPerBlock;
        int offset = start;
        for (int seq = 0; seq < packets && offset < end; seq++) {
            int header = seq == 0 ? 6 : 2;
            int length = Math.min(packetSize - header, end - offset);
            byte[] packet = new byte[header + length];
            packet[0] = (byte) (seq >> 8);
            packet[1] = (byte) seq;
            if (seq == 0) {
                packet[2] = (byte) (blockIndex >> 8);
                packet[3] = (byte) blockIndex;
                packet[4] = (byte) (packets >> 8);
                packet[5] = (byte) packets;
            }
            System.arraycopy(packer.buffer, offset, packet, header, length);
            offset += length;
            enqueueWrite(BIG_DATA_UUID, packet, BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        }
        handler().removeCallbacks(blockTimeout);
        handler().postDelayed(blockTimeout, QUERY_TIMEOUT_MS);
    }

    private void onBlockAck(byte[] value) {
        if (value == null || value.length < 3) {
            return;
        }
        int block = (value[0] & 0xff) << 8 | value[1] & 0xff;
        int status = value[2];
        SyncCallback listener;
        int done;
        int blocks;
        synchronized (this) {
            listener = bigDataListener;
            if (listener == null || block != blockIndex) {
                return;
            }
            handler().removeCallbacks(blockTimeout);
            blocks = BigDataPacker.getInstance().blockCount;
            if (status != 0) {
                if (++blockTries >= BLOCK_TRIES) {
                    endUpload();
                    listener.onStart();
                } else {
                    sendBlock();
                }
                return;
            }
            blockTries = 0;
            done = ++blockIndex;
            if (done >= blocks) {
                endUpload();
            } else {
                sendBlock();
            }
        }
        listener.onProgress2(done, blocks);
        if (done >= blocks) {
            listener.onComplete();
        }
    }

    private synchronized SyncCallback endUpload() {
        handler().removeCallbacks(blockTimeout);
        SyncCallback listener = bigDataListener;
        bigDataListener = null;
        return listener;
    }

    // ------------------------------------------------------------------ GATT

    /**
     * Queues a command frame for 16186f01.
     */
    public void sendCommand(byte[] frame) {
        if (frame == null) {
            return;
        }
        int packetSize = TransferConfig.packetLength;
        for (int offset = 0; offset < frame.length; offset += packetSize) {
            int length = Math.min(packetSize, frame.length - offset);
            byte[] part = new byte[length];
            System.arraycopy(frame, offset, part, 0, length);
            enqueueWrite(COMMAND_UUID, part, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        }
    }

    private synchronized void enqueueWrite(UUID characteristic, byte[] value, int writeType) {
        if (gatt == null) {
            return;
        }
        writeQueue.add(new Object[]{characteristic, value, writeType});
        writeNext();
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    private synchronized void writeNext() {
        // A write may report its end before it returns; the loop below goes on with the next one then.
        if (draining) {
            return;
        }
        draining = true;
        while (!writing && !writeQueue.isEmpty() && gatt != null) {
            Object[] op = writeQueue.poll();
            writing = true;
            handler().removeCallbacks(writeTimeout);
            handler().postDelayed(writeTimeout, WRITE_TIMEOUT_MS);
            boolean started;
            if (op[1] == null) {
                BluetoothGattCharacteristic characteristic = characteristic((UUID) op[0]);
                BluetoothGattDescriptor descriptor = characteristic == null ? null
                        : characteristic.getDescriptor(BleUuids.clientConfigDescriptor);
                started = descriptor != null
                        && descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        && gatt.writeDescriptor(descriptor);
            } else {
                BluetoothGattCharacteristic characteristic = characteristic((UUID) op[0]);
                started = false;
                if (characteristic != null) {
                    characteristic.setWriteType((Integer) op[2]);
                    characteristic.setValue((byte[]) op[1]);
                    started = gatt.writeCharacteristic(characteristic);
                }
            }
            if (!started) {
                writing = false;
                handler().removeCallbacks(writeTimeout);
                BraceletLogger.logWarning(TAG, "write not started: " + op[0]);
            }
        }
        draining = false;
    }

    private BluetoothGattCharacteristic characteristic(UUID uuid) {
        BluetoothGattService service = gatt == null ? null : gatt.getService(SERVICE_UUID);
        return service == null ? null : service.getCharacteristic(uuid);
    }

    private synchronized void onWriteDone() {
        handler().removeCallbacks(writeTimeout);
        writing = false;
        writeNext();
    }

    @SuppressLint("MissingPermission")
    private void closeGatt() {
        handler().removeCallbacks(connectTimeout);
        synchronized (this) {
            writeQueue.clear();
            writing = false;
            replyBuffer.reset();
            // Taken first: the disconnect may report back at once, and the link is gone by then.
            BluetoothGatt closing = gatt;
            gatt = null;
            if (closing != null) {
                closing.disconnect();
                closing.close();
            }
        }
    }

    private void onLinkLost() {
        closeGatt();
        bleConnected = false;
        SyncCallback upload = endUpload();
        if (upload != null) {
            upload.onStart();
        }
        notifyConnector(false);
    }

    private void notifyConnector(boolean connected) {
        for (SimpleCallback listener : new ArrayList<>(connectorListeners)) {
            if (connected) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                synchronized (BleServiceBase.this) {
                    // the link may come up before connectGatt returns it
                    if (gatt == null) {
                        gatt = g;
                    }
                }
                if (!g.discoverServices()) {
                    onLinkLost();
                }
            } else if ((newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS)
                    && (gatt == null || g == gatt)) {
                // an earlier link's late report leaves the current one alone
                onLinkLost();
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler().removeCallbacks(connectTimeout);
            BluetoothGattService service = g.getService(SERVICE_UUID);
            if (status != BluetoothGatt.GATT_SUCCESS || service == null
                    || service.getCharacteristic(COMMAND_UUID) == null
                    || service.getCharacteristic(REPLY_UUID) == null) {
                BraceletLogger.logWarning(TAG, "bracelet service not found");
                onLinkLost();
                return;
            }
            for (UUID uuid : new UUID[]{REPLY_UUID, BIG_DATA_ACK_UUID}) {
                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                if (characteristic != null) {
                    g.setCharacteristicNotification(characteristic, true);
                    synchronized (BleServiceBase.this) {
                        writeQueue.add(new Object[]{uuid, null, 0});
                    }
                }
            }
            writeNext();
            bleConnected = true;
            preferences.setBleMac(deviceAddress);
            notifyConnector(true);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS && mtu > 23) {
                TransferConfig.packetLength = mtu - 3;
                preferences.setDeviceMtuNum(mtu);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            onWriteDone();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            onWriteDone();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            onNotified(characteristic.getUuid(), value);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            onNotified(characteristic.getUuid(), characteristic.getValue());
        }
    };

    private void onNotified(UUID uuid, byte[] value) {
        if (BIG_DATA_ACK_UUID.equals(uuid)) {
            onBlockAck(value);
        } else if (REPLY_UUID.equals(uuid) && value != null) {
            for (byte[] frame : collectFrames(value)) {
                onFrame(frame[8] & 0xff, frame[10] & 0xff, BleCommandParser.copyRange(frame, 13, frame.length - 13));
            }
        }
    }

    /**
     * Adds notified bytes to the reply buffer and takes out every complete frame whose CRC
     * matches.
     */
    private synchronized ArrayList<byte[]> collectFrames(byte[] value) {
        ArrayList<byte[]> frames = new ArrayList<>();
        replyBuffer.write(value, 0, value.length);
        byte[] buffer = replyBuffer.toByteArray();
        int offset = 0;
        while (buffer.length - offset >= 13) {
            if ((buffer[offset] & 0xff) != 0xAB) {
                offset++;
                continue;
            }
            int length = (buffer[offset + 2] & 0xff) << 8 | buffer[offset + 3] & 0xff;
            int total = 8 + length;
            if (buffer.length - offset < total) {
                break;
            }
            byte[] frame = BleCommandParser.copyRange(buffer, offset, total);
            offset += total;
            if (frame[4] == BleCommands.crc8(frame, 13, total - 13)) {
                frames.add(frame);
            } else {
                BraceletLogger.logWarning(TAG, "bad frame " + BraceletLogger.bytesToHex(frame));
            }
        }
        replyBuffer.reset();
        replyBuffer.write(buffer, offset, buffer.length - offset);
        return frames;
    }

    /**
     * Handles one reply or event from the bracelet.
     */
    public void onFrame(int command, int key, byte[] data) {
        ArrayList<DataCallbackAdapter> listeners = bleCommands.listeners();
        if (command == BleCommands.CMD_DEVICE) {
            switch (key) {
                case BleCommands.KEY_BIND:
                    handler().removeCallbacks(bindTimeout);
                    if (bindListener != null) {
                        if (data.length > 0 && data[0] == 0) {
                            bindListener.onSuccess();
                        } else {
                            bindListener.onFailure();
                        }
                    }
                    return;
                case BleCommands.KEY_DEVICE_INFO:
                    if (data.length >= 7) {
                        DeviceInfo info = new DeviceInfo(data[0] & 0xff, u16(data, 1), u16(data, 3),
                                new String(data, 7, data.length - 7, StandardCharsets.UTF_8), data[5] & 0xff, data[6] != 0);
                        ListenerDispatcher.notifyDeviceInfo(listeners, info);
                    }
                    return;
                case BleCommands.KEY_UNBIND:
                    if (unbindListener != null) {
                        unbindListener.onComplete();
                    }
                    return;
                case BleCommands.KEY_WATCH_STATUS:
                    handler().removeCallbacks(watchStatusTimeout);
                    IoProgressCallback statusListener = watchStatusListener;
                    watchStatusListener = null;
                    if (statusListener != null && data.length > 0) {
                        try {
                            statusListener.onProgress(data[0] & 0xff);
                        } catch (IOException e) {
                            BraceletLogger.logWarning(TAG, "watch status listener: " + e);
                        }
                    }
                    return;
                case BleCommands.KEY_OTA_PREPARE:
                    handler().removeCallbacks(otaPrepareTimeout);
                    ProgressCallback otaListener = otaPrepareListener;
                    otaPrepareListener = null;
                    if (otaListener != null && data.length > 0) {
                        otaListener.onProgress(data[0] & 0xff);
                    }
                    return;
                case BleCommands.KEY_SPORT_STATUS:
                    handler().removeCallbacks(sportStatusTimeout);
                    ToggleCallback sportListener = sportStatusListener;
                    sportStatusListener = null;
                    if (sportListener != null && data.length > 1) {
                        sportListener.onResult(data[0] & 0xff, data[1] != 0);
                    }
                    return;
                default:
                    break;
            }
        } else if (command == BleCommands.CMD_CONTROL && key == BleCommands.KEY_GPS_SPORT) {
            FourStepCallback listener = gpsSportListener;
            if (listener != null && data.length > 0) {
                switch (data[0]) {
                    case 0:
                        listener.onStart();
                        break;
                    case 1:
                        listener.onSuccess();
                        break;
                    case 2:
                        listener.onFailure();
                        break;
                    default:
                        listener.onComplete();
                        break;
                }
            }
            return;
        } else if (command == BleCommands.CMD_CONTROL && key == BleCommands.KEY_TAKE_PHOTO) {
            if (takePhotoListener != null) {
                takePhotoListener.onComplete();
            }
            return;
        } else if (command == BleCommands.CMD_DATA) {
            switch (key) {
                case BleCommands.KEY_SYNC_START:
                    ListenerDispatcher.notifyStarted(listeners);
                    return;
                case BleCommands.KEY_SYNC_END:
                    ListenerDispatcher.notifyFinished(listeners);
                    return;
                case BleCommands.KEY_MOTION:
                    if (data.length >= 15) {
                        ArrayList<Integer> steps = new ArrayList<>(), kcal = new ArrayList<>(), metres = new ArrayList<>();
                        for (int o = 15; o + 12 <= data.length; o += 12) {
                            steps.add(s32(data, o));
                            kcal.add(s32(data, o + 4));
                            metres.add(s32(data, o + 8));
                        }
                        ListenerDispatcher.notifyMotionInfo(listeners, new MotionInfo(date(data, 0),
                                s32(data, 7), s32(data, 11) / 1000f, s32(data, 3), steps, kcal, metres));
                    }
                    return;
                case BleCommands.KEY_SLEEP:
                    if (data.length >= 13) {
                        int total = u16(data, 3);
                        ArrayList<SleepData> stages = new ArrayList<>();
                        for (int o = 13; o + 5 <= data.length; o += 5) {
                            stages.add(new SleepData(String.format(Locale.US, "%02d:%02d", data[o], data[o + 1]),
                                    data[o + 2], u16(data, o + 3)));
                        }
                        ListenerDispatcher.notifySleepInfo(listeners, new SleepInfo(date(data, 0), total,
                                u16(data, 5), u16(data, 7), u16(data, 9), data[11] & 0xff,
                                stages, total, data[12] & 0xff));
                    }
                    return;
                case BleCommands.KEY_HEART:
                    if (data.length >= 3) {
                        ListenerDispatcher.notifyHeartInfo(listeners,
                                new HeartInfo(data[0] & 0xff, data[1] & 0xff, data[2] & 0xff));
                    }
                    return;
                case BleCommands.KEY_SPORT_RECORD:
                    onSportRecord(data);
                    return;
                case BleCommands.KEY_SPORT_END:
                    handler().removeCallbacks(historyTimeout);
                    if (sportCallback != null) {
                        sportCallback.onFinish();
                    }
                    return;
                default:
                    break;
            }
        }
        ListenerDispatcher.notifyBytes(listeners, data);
    }

    private void onSportRecord(byte[] data) {
        SportCallback listener = sportCallback;
        if (data.length < 27) {
            return;
        }
        handler().removeCallbacks(historyTimeout);
        handler().postDelayed(historyTimeout, QUERY_TIMEOUT_MS);
        if (listener == null) {
            return;
        }
        String start = String.format(Locale.US, "%s %02d:%02d:%02d", date(data, 5), data[8], data[9], data[10]);
        SportModleInfo info = new SportModleInfo(data[4] & 0xff, start, s32(data, 11), s32(data, 15),
                s32(data, 19), u16(data, 23), data[25] & 0xff, data[26] & 0xff);
        listener.onProgress(u16(data, 0) + 1, u16(data, 2));
        listener.onSportInfo(info);
    }

    private static int u16(byte[] data, int offset) {
        return (data[offset] & 0xff) << 8 | data[offset + 1] & 0xff;
    }

    private static int s32(byte[] data, int offset) {
        return (data[offset] & 0xff) << 24 | (data[offset + 1] & 0xff) << 16
                | (data[offset + 2] & 0xff) << 8 | data[offset + 3] & 0xff;
    }

    private static String date(byte[] data, int offset) {
        return String.format(Locale.US, "%04d-%02d-%02d", 2000 + (data[offset] & 0xff), data[offset + 1], data[offset + 2]);
    }
}

// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu), not served by the registry; written from the
// app's callers (dfu/proxy/DfuProxy binds it and sends requests), only what they use.
package com.realsil.sdk.dfu;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.realsil.sdk.dfu.transfer.c;
import com.realsil.sdk.dfu.transfer.d;
import com.realsil.sdk.dfu.transfer.g;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;

/**
 * The firmware-update service. A client binds it, registers a listener under a name and sends a
 * request (transfer.c); the service then updates the device over GATT and reports through the
 * listeners.
 *
 * <p>The transfer, on the DFU service of the request (characteristics by the request's UUIDs):
 * <ol>
 * <li>control point, with response: {0x01, image size as 4 bytes little-endian} (start);</li>
 * <li>data characteristic, without response: the image in packets of the packet size (20 bytes,
 * or MTU - 3 after an MTU change); each written packet is reported as progress;</li>
 * <li>control point: {0x03, CRC-32 of the image as 4 bytes little-endian} (validate);</li>
 * <li>control point: {0x04} (activate and reset), then the link is closed.</li>
 * </ol>
 * A write that fails, a lost link or 10 s without an answer ends the update with an error event.
 *
 * <p>Process states (onStateChanged): 0x0201 connecting, 0x0202 discovering services, 0x0204
 * sending the image, 0x0205 validating, then 0x0102 (258) completed or 0x0104 (260) aborted. Error
 * events (onEvent) carry the code of the failure: 0 connection lost, 1 discovery failed, 6 timeout,
 * 17 image unreadable, 262 DFU service missing, 263 characteristic missing, 0x400|status a refused
 * write, 4128 aborted by the user.
 */
public class DfuService extends Service {
    private static final String TAG = "DfuService";

    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 0x0201;
    public static final int STATE_DISCOVERING = 0x0202;
    public static final int STATE_TRANSFERRING = 0x0204;
    public static final int STATE_VALIDATING = 0x0205;
    public static final int STATE_COMPLETED = 0x0102;
    public static final int STATE_ABORTED = 0x0104;

    public static final byte OPCODE_START_DFU = 0x01;
    public static final byte OPCODE_VALIDATE = 0x03;
    public static final byte OPCODE_ACTIVATE_RESET = 0x04;

    private static final long STEP_TIMEOUT_MS = 10_000L;
    private static final int DEFAULT_PACKET_SIZE = 20;

    /**
     * What the service reports to a registered client.
     */
    public interface Listener {
        void onInfoChanged(g info);

        void onProgressChanged(d progress);

        void onEvent(int event);

        void onStateChanged(int state);
    }

    /**
     * The binder handed to clients; they call the service through it.
     */
    public class DfuBinder extends Binder {
        public DfuService getService() {
            return DfuService.this;
        }

        public boolean registerCallback(String name, Listener listener) {
            return DfuService.this.registerCallback(name, listener);
        }

        public void unregisterCallback(String name, Listener listener) {
            DfuService.this.unregisterCallback(name, listener);
        }

        public boolean sendRequest(String name, c request) {
            return DfuService.this.sendRequest(name, request);
        }

        public boolean queryState() {
            return DfuService.this.queryState();
        }

        public boolean abort() {
            return DfuService.this.abort();
        }
    }

    private final DfuBinder binder = new DfuBinder();
    private final Map<String, Listener> listeners = new LinkedHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = () -> fail(b.a(6));

    private c request;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic controlPoint;
    private BluetoothGattCharacteristic data;
    private byte[] image;
    private int offset;
    private int packetSize = DEFAULT_PACKET_SIZE;
    private int lastPacketLength;
    private int lastOpcode;
    private int state = STATE_IDLE;
    private d progress;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(timeoutTask);
        closeGatt();
        super.onDestroy();
    }

    public synchronized boolean registerCallback(String name, Listener listener) {
        if (name == null || listener == null) {
            return false;
        }
        listeners.put(name, listener);
        return true;
    }

    public synchronized void unregisterCallback(String name, Listener listener) {
        if (name != null && listeners.get(name) == listener) {
            listeners.remove(name);
        }
    }

    /**
     * True while an update is running.
     */
    public synchronized boolean queryState() {
        return isRunning();
    }

    /**
     * Starts an update. False when one is already running or the request has no address or file.
     */
    @SuppressLint("MissingPermission")
    public synchronized boolean sendRequest(String name, c dfuRequest) {
        if (dfuRequest == null || isRunning()) {
            return false;
        }
        String address = dfuRequest.getAddress();
        if (address == null || !BluetoothAdapter.checkBluetoothAddress(address)) {
            Log.w(TAG, "invalid address: " + address);
            return false;
        }
        request = dfuRequest;
        try {
            image = readImage(dfuRequest.OooOoo0());
        } catch (IOException e) {
            Log.w(TAG, "image unreadable: " + e);
            fail(new b("image unreadable", 17));
            return false;
        }
        offset = 0;
        packetSize = DEFAULT_PACKET_SIZE;
        progress = new d();
        progress.setImageCount(1);
        progress.setImageIndex(0);
        progress.setImageInfo(0, 0, image.length, false);
        progress.start();
        progress.startImage();

        BluetoothManager manager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        if (adapter == null || !adapter.isEnabled()) {
            fail(b.a(0));
            return false;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        setState(STATE_CONNECTING);
        armTimeout();
        gatt = device.connectGatt(this, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        if (gatt == null) {
            fail(b.a(0));
            return false;
        }
        return true;
    }

    /**
     * Stops a running update; it ends with the user-abort error.
     */
    public synchronized boolean abort() {
        if (!isRunning()) {
            return false;
        }
        fail(new b("user aborted", 4128));
        return true;
    }

    private boolean isRunning() {
        return state != STATE_IDLE && state != STATE_COMPLETED && state != STATE_ABORTED;
    }

    private static byte[] readImage(String path) throws IOException {
        if (path == null) {
            throw new IOException("no image path");
        }
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    throw new IOException("short read");
                }
                read += n;
            }
        }
        if (bytes.length == 0) {
            throw new IOException("empty image");
        }
        return bytes;
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            synchronized (DfuService.this) {
                if (!isRunning()) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    setState(STATE_DISCOVERING);
                    armTimeout();
                    if (!g.discoverServices()) {
                        fail(b.a(1));
                    }
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                    fail(b.a(0));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            synchronized (DfuService.this) {
                if (state != STATE_DISCOVERING) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(b.a(1));
                    return;
                }
                BluetoothGattService service = g.getService(UUID.fromString(request.OooOoO0()));
                if (service == null) {
                    fail(new b("DFU service not found", 262));
                    return;
                }
                controlPoint = service.getCharacteristic(UUID.fromString(request.OooOo0O()));
                data = service.getCharacteristic(UUID.fromString(request.OooOo0o()));
                if (controlPoint == null || data == null) {
                    fail(new b("DFU characteristic not found", 263));
                    return;
                }
                notifyInfo();
                int size = image.length;
                writeControl(new byte[]{OPCODE_START_DFU, (byte) size, (byte) (size >> 8),
                        (byte) (size >> 16), (byte) (size >> 24)});
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            synchronized (DfuService.this) {
                if (status == BluetoothGatt.GATT_SUCCESS && request != null && request.OooO0oO() && mtu > 3) {
                    packetSize = mtu - 3;
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (DfuService.this) {
                if (!isRunning()) {
                    return;
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    fail(new b("write refused", 0x400 | status));
                    return;
                }
                if (characteristic.getUuid().equals(data.getUuid())) {
                    offset += lastPacketLength;
                    progress.OooO0O0(lastPacketLength);
                    notifyProgress();
                    sendNextPacket();
                } else if (characteristic.getUuid().equals(controlPoint.getUuid())) {
                    onControlWritten();
                }
            }
        }
    };

    private void onControlWritten() {
        switch (lastOpcode) {
            case OPCODE_START_DFU:
                setState(STATE_TRANSFERRING);
                sendNextPacket();
                break;
            case OPCODE_VALIDATE:
                writeControl(new byte[]{OPCODE_ACTIVATE_RESET});
                break;
            case OPCODE_ACTIVATE_RESET:
                complete();
                break;
            default:
                break;
        }
    }

    private void sendNextPacket() {
        if (offset >= image.length) {
            setState(STATE_VALIDATING);
            CRC32 crc = new CRC32();
            crc.update(image, 0, image.length);
            long value = crc.getValue();
            writeControl(new byte[]{OPCODE_VALIDATE, (byte) value, (byte) (value >> 8),
                    (byte) (value >> 16), (byte) (value >> 24)});
            return;
        }
        int length = Math.min(packetSize, image.length - offset);
        byte[] packet = new byte[length];
        System.arraycopy(image, offset, packet, 0, length);
        lastPacketLength = length;
        data.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        write(data, packet);
    }

    private void writeControl(byte[] command) {
        lastOpcode = command[0];
        controlPoint.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        write(controlPoint, command);
    }

    @SuppressLint("MissingPermission")
    @SuppressWarnings("deprecation")
    private void write(BluetoothGattCharacteristic characteristic, byte[] value) {
        armTimeout();
        characteristic.setValue(value);
        if (gatt == null || !gatt.writeCharacteristic(characteristic)) {
            fail(new b("write failed", 0x400 | BluetoothGatt.GATT_FAILURE));
        }
    }

    private void armTimeout() {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, STEP_TIMEOUT_MS);
    }

    private synchronized void complete() {
        handler.removeCallbacks(timeoutTask);
        setState(STATE_COMPLETED);
        closeGatt();
    }

    private synchronized void fail(b error) {
        handler.removeCallbacks(timeoutTask);
        if (state == STATE_ABORTED) {
            return;
        }
        Log.w(TAG, "dfu failed: " + error.getMessage());
        setState(STATE_ABORTED);
        for (Listener listener : snapshot()) {
            listener.onEvent(error.c());
        }
        closeGatt();
    }

    @SuppressLint("MissingPermission")
    private void closeGatt() {
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    private void setState(int newState) {
        state = newState;
        for (Listener listener : snapshot()) {
            listener.onStateChanged(newState);
        }
    }

    private void notifyProgress() {
        for (Listener listener : snapshot()) {
            listener.onProgressChanged(progress);
        }
    }

    private void notifyInfo() {
        g info = new g(2);
        String[] parts = request.getAddress().split(":");
        byte[] mac = new byte[parts.length];
        for (int k = 0; k < parts.length; k++) {
            mac[k] = (byte) Integer.parseInt(parts[k], 16);
        }
        info.setDeviceMac(mac);
        for (Listener listener : snapshot()) {
            listener.onInfoChanged(info);
        }
    }

    private synchronized List<Listener> snapshot() {
        return new ArrayList<>(listeners.values());
    }
}

/*
 * Sends byte packets to the device one chunk at a time, then hands control back to the shared
 * request queue. The enqueue methods only add typed WriteRequests to RequestQueue. startWrite, and
 * the methods that call it, store the data and write type, advance WriteQueue and send the first
 * chunk. writeChunk sends one chunk per call; when a call finds nothing left, scheduleWrite
 * reopens the writer and, by write type, advances the request queue at once or after a delay, or
 * completes the write queue.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.gatt.GattCharacteristics;
import app.ble.queue.RequestQueue;
import app.ble.queue.WriteQueue;
import app.ble.queue.WriteRequest;
import app.util.handler.MainThreadHandler;

import ble.callback.IntCallback;
import ble.command.PacketBuilder;
import ble.config.BleConfig;
import logging.Logger;

public class CharacteristicWriter extends BleComponent {

    public static CharacteristicWriter instance;
    public IntCallback callback;
    public byte[] pendingData = null;
    public byte writeType;
    /**
     * Gate for startWrite. It is false from the start of a write until reset runs after the last
     * chunk, so a startWrite in between is ignored.
     */
    public boolean writeReady = true;
    /**
     * Index in pendingData of the next byte to send; it advances only after writeCharacteristic
     * reports that the write started.
     */
    public int offset = 0;

    private CharacteristicWriter() {
    }

    public void enqueueDefault(byte[] value) {
        enqueue(value, 1);
    }

    /**
     * Calls the callback with i only for write type 99, then advances the request queue on the
     * main thread after delay milliseconds.
     */
    public final void scheduleNextWrite(final int i, long delay) {
        if (this.writeType == 99 && this.callback != null) {
            this.callback.onResult(i);
        }
        MainThreadHandler.runDelayed(new Runnable() {
            @Override
            public void run() {
                RequestQueue.getInstance().next();
            }
        }, delay);
    }

    public void enqueueRaw(byte[] bArr) {
        enqueue(bArr, 0);
    }

    /**
     * A null value is skipped, so nothing is queued for it.
     */
    public final void enqueue(byte[] value, int type) {
        if (value != null) {
            RequestQueue.getInstance().add(new WriteRequest(type, value));
        }
    }

    /**
     * While a write is in progress the data is only logged and dropped, not queued.
     */
    public final void startWrite(byte[] data, byte type) {
        Logger.info("writeCompleted: " + this.writeReady);
        if (this.writeReady) {
            this.writeType = type;
            Logger.d("WriteCmd: " + ((int) this.writeType));
            this.pendingData = data;
            this.writeReady = false;
            WriteQueue.getInstance().next();
            writeChunk();
        }
    }

    public void enqueueExtended(byte[] bArr) {
        enqueue(bArr, 8);
    }

    /**
     * Runs once every byte is sent, and reset reopens startWrite first. Types 1 and 2 advance the
     * request queue at once. Types 50 and 51 complete the write queue without advancing the
     * request queue. Types 52 to 55 and 59 to 60 wait 500 ms, and all other types wait 100 ms.
     */
    public final void scheduleWrite() {
        reset();
        int i;
        switch (this.writeType) {
            case 1:
            case 2:
                scheduleNextWrite(1, 0);
                return;
            case 50:
            case 51:
                WriteQueue.getInstance().complete();
                return;
            case 52:
            case 53:
            case 54:
            case 55:
                i = 500;
                break;
            case 59:
            case 60:
                i = 500;
                break;
            default:
                i = 100;
                break;
        }
        scheduleNextWrite(1, i);
    }

    public static CharacteristicWriter getInstance() {
        if (instance == null) {
            instance = new CharacteristicWriter();
        }
        return instance;
    }

    public void enqueueAck(byte[] value) {
        enqueue(value, 2);
    }

    /**
     * Type 1 and type 2 each get their own characteristic and every other type gets the default
     * one; a null set returns null, which makes writeChunk drop the link.
     */
    public final BluetoothGattCharacteristic pickCharacteristic() {
        GattCharacteristics gattCharacteristics = getCharacteristicSet();
        if (gattCharacteristics == null) {
            return null;
        }
        if (this.writeType == 1) {
            return gattCharacteristics.getWriteType1();
        }
        if (this.writeType == 2) {
            return gattCharacteristics.getWriteType2();
        }
        return gattCharacteristics.getDefaultCharacteristic();
    }

    public void reset() {
        this.offset = 0;
        this.writeReady = true;
    }

    /**
     * Byte 4 of the packet is taken as the write type, so the array needs at least five bytes.
     */
    public void writeWithHeader(byte[] bArr) {
        startWrite(bArr, bArr[4]);
    }

    public void enqueueWithWriteType1(byte[] value) {
        startWrite(value, (byte) 1);
    }

    /**
     * Sends the chunk at the current offset. After a write that failed to start, the offset is
     * unchanged, so the same bytes go out again.
     */
    public void retryWrite() {
        writeChunk();
    }

    /**
     * Each call sends the next slice, at most PacketBuilder.getProtocolVersion() bytes long. For
     * example, 50 bytes with a limit of 20 go out as 20, 20 and 10, and the fourth call finds none
     * left and calls scheduleWrite.
     */
    public final synchronized void writeChunk() {
        int length = this.pendingData.length - this.offset;
        int protocolVersion = PacketBuilder.getProtocolVersion();
        int i = length > protocolVersion ? protocolVersion : length;
        if (length <= protocolVersion && i <= 0) {
            scheduleWrite();
            return;
        }
        BluetoothGattCharacteristic pickCharacteristic = pickCharacteristic();
        BluetoothGatt bluetoothGatt = BleConfig.getInstance().getGatt();
        if (pickCharacteristic == null || bluetoothGatt == null) {
            disconnectGatt();
            return;
        }
        byte[] bArr = new byte[i];
        System.arraycopy(this.pendingData, this.offset, bArr, 0, i);
        pickCharacteristic.setValue(bArr);
        // On V1 configurations the chunk is written without waiting for a response.
        if (BleConfig.getInstance().isV1()) {
            pickCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        }
        Logger.d("writeCharacteristic WriteType: " + pickCharacteristic.getWriteType());
        boolean writeCharacteristic = bluetoothGatt.writeCharacteristic(pickCharacteristic);
        Logger.d("writeCharacteristic: " + writeCharacteristic);
        // A false return leaves the offset where it was, so the same slice is the next one sent.
        if (writeCharacteristic) {
            this.offset += i;
        }
    }

    public void enqueueWithWriteType2(byte[] value) {
        startWrite(value, (byte) 2);
    }
}

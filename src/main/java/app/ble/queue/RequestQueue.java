package app.ble.queue;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;

import java.util.ArrayDeque;
import java.util.Deque;

import app.ble.CharacteristicWriter;
import app.ble.GattCharacteristicHandler;
import ble.config.BleConfig;
import logging.Logger;

/**
 * Runs the GATT operations of the watch link one at a time. An operation holds the queue until
 * whoever finishes it calls next(): the writer when a write is done, the read and MTU callbacks,
 * or the write queue when an awaited reply arrives.
 */
public class RequestQueue {

    public final Deque<WriteRequest> requests = new ArrayDeque<>();
    public boolean busy;
    public GattCharacteristicHandler characteristicHandler;

    private RequestQueue() {
    }

    public static RequestQueue getInstance() {
        return Holder.instance;
    }

    public void setCharacteristicHandler(GattCharacteristicHandler handler) {
        this.characteristicHandler = handler;
    }

    /**
     * Queues the request; it runs at once when nothing else is running.
     */
    public void add(WriteRequest request) {
        synchronized (this) {
            requests.add(request);
            if (busy) {
                return;
            }
            busy = true;
        }
        next();
    }

    /**
     * The running operation is done: runs the next one, if any.
     */
    public void next() {
        WriteRequest request;
        synchronized (this) {
            request = requests.poll();
            busy = request != null;
        }
        if (request != null) {
            execute(request);
        }
    }

    /**
     * Drops every queued operation (the link is gone).
     */
    public synchronized void clear() {
        requests.clear();
        busy = false;
    }

    @SuppressLint("MissingPermission")
    public final void execute(WriteRequest request) {
        byte[] data = request.getData();
        CharacteristicWriter writer = CharacteristicWriter.getInstance();
        switch (request.getType()) {
            case WriteRequest.TYPE_PACKET:
            case WriteRequest.TYPE_MESSAGE:
                if (data != null && data.length > 4) {
                    writer.writeWithHeader(data);
                    return;
                }
                break;
            case WriteRequest.TYPE_WRITE_1:
                writer.enqueueWithWriteType1(data);
                return;
            case WriteRequest.TYPE_WRITE_2:
                writer.enqueueWithWriteType2(data);
                return;
            case WriteRequest.TYPE_READ:
                if (characteristicHandler != null && data != null && data.length > 0) {
                    characteristicHandler.readByType(data[0]);
                    return;
                }
                break;
            case WriteRequest.TYPE_MTU:
                BluetoothGatt gatt = BleConfig.getInstance().getGatt();
                if (gatt != null && data != null && gatt.requestMtu(data.length)) {
                    return;
                }
                break;
            default:
                break;
        }
        Logger.d("request skipped, type: " + request.getType());
        next();
    }

    public static class Holder {
        public static final RequestQueue instance = new RequestQueue();

        private Holder() {
        }
    }
}

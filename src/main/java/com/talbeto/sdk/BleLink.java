/*
 * Every Android GATT callback here is re-posted to the worker handler, so link state (gatt, queue,
 * inFlight, writeChar, ready) is changed only on that thread, as are connect, disconnect and the
 * queuing side of write. Setup runs as a chain: connect, then onConnectionStateChange starts
 * discovery, onServicesDiscovered picks the characteristics and writes the notification
 * descriptor, onDescriptorWrite asks for the MTU, and onMtuChanged calls markReady. The queue and
 * inFlight keep one write outstanding: each onCharacteristicWrite frees the slot and pump starts
 * the next. close resets all of it and runs before a new connect and on each setup or write
 * failure.
 */
package com.talbeto.sdk;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.talbeto.sdk.gatt.GattLookup;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * The GATT link to a watch. After connecting it finds the TG service with {@link GattLookup}
 * (characteristic 1 is written, characteristic 2 notifies), enables notifications, asks for a
 * larger MTU and then reports the link ready. Writes are queued and sent one at a time; each
 * confirmed write and each notification is reported on the worker handler, in order.
 */
@SuppressLint("MissingPermission")
class BleLink extends BluetoothGattCallback {
    /**
     * The standard Client Characteristic Configuration descriptor (0x2902). Writing the enable
     * value to it turns on notifications at the watch.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * MTU asked of the peer. When the request cannot be made or the answer is unusable, the link
     * goes on with 23, the default ATT MTU.
     */
    private static final int WANTED_MTU = 247;

    interface Callback {
        void onLinkReady(int mtu);

        /**
         * status is 0 after disconnect(), -1 when the adapter is missing or off, -2 when a write
         * cannot be started, -3 when the service or a characteristic is absent, and otherwise the
         * GATT status of the disconnection.
         */
        void onLinkLost(int status);

        void onData(byte[] data);

        /**
         * Gets each packet the peer confirmed with GATT success, as the same array that was
         * queued.
         */
        void onWritten(byte[] data);
    }

    private final Context context;
    private final Handler worker;
    private final Callback callback;
    /**
     * Packets waiting for the in-flight write to finish; close drops them.
     */
    private final ArrayDeque<byte[]> queue = new ArrayDeque<>();
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeChar;
    /**
     * The packet whose write is awaiting onCharacteristicWrite. While it is non-null, pump sends
     * nothing.
     */
    private byte[] inFlight;
    private boolean ready;

    BleLink(Context context, Handler worker, Callback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.worker = worker;
        this.callback = callback;
    }

    void connect(String address) {
        worker.post(() -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null || !adapter.isEnabled()) {
                callback.onLinkLost(-1);
                return;
            }
            // Any earlier connection is torn down first, so at most one BluetoothGatt is held, and
            // callbacks from the old one fail the g != gatt check.
            close();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            BluetoothGatt g;
            // TRANSPORT_LE exists from API 23 and makes a dual-mode device connect over LE; older
            // versions let the system choose.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                g = device.connectGatt(context, false, this, BluetoothDevice.TRANSPORT_LE);
            } else {
                g = device.connectGatt(context, false, this);
            }
            // gatt is null after close, so this stores g unless connectGatt returned null. It
            // happens in this worker task, before any posted callback runs, because
            // onConnectionStateChange ignores a gatt that is not this one.
            if (gatt == null) {
                gatt = g;
            }
        });
    }

    void disconnect() {
        worker.post(() -> {
            // Captured before close nulls it, so onLinkLost(0) is reported only when a connection
            // existed; a second disconnect reports nothing.
            BluetoothGatt g = gatt;
            close();
            if (g != null) {
                callback.onLinkLost(0);
            }
        });
    }

    private void close() {
        ready = false;
        queue.clear();
        inFlight = null;
        writeChar = null;
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
    }

    boolean isReady() {
        return ready;
    }

    /**
     * Queues the packet; false when the link is not up.
     */
    boolean write(byte[] data) {
        if (!ready) {
            return false;
        }
        worker.post(() -> {
            queue.add(data);
            pump();
        });
        return true;
    }

    @SuppressWarnings("deprecation")
    private void pump() {
        // Sends nothing while a write is outstanding, the queue is empty, or setup has not yet
        // found the write characteristic; packets queued before then wait.
        if (inFlight != null || queue.isEmpty() || gatt == null || writeChar == null) {
            return;
        }
        inFlight = queue.poll();
        boolean ok;
        // From API 33 the value is passed with the call and the result is a status code. Older
        // versions send the value stored on the characteristic and return a boolean.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ok = gatt.writeCharacteristic(writeChar, inFlight, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothStatusCodes.SUCCESS;
        } else {
            writeChar.setValue(inFlight);
            ok = gatt.writeCharacteristic(writeChar);
        }
        // A write that cannot be started ends the link: close drops the rest of the queue and
        // callers see a lost link with -2.
        if (!ok) {
            inFlight = null;
            close();
            callback.onLinkLost(-2);
        }
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
        worker.post(() -> {
            if (g != gatt) {
                return; // a link closed for a newer connect: as on Android, a closed gatt reports nothing more
            }
            // Connecting only starts discovery; the link is not ready until the MTU step.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt = g;
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                boolean wasOpen = gatt != null;
                close();
                if (wasOpen) {
                    callback.onLinkLost(status);
                }
            }
        });
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onServicesDiscovered(BluetoothGatt g, int status) {
        worker.post(() -> {
            BluetoothGattService service = GattLookup.findService(g.getServices(), 0);
            // A missing service or characteristic closes the link and reports -3.
            if (service == null) {
                close();
                callback.onLinkLost(-3);
                return;
            }
            writeChar = GattLookup.findCharacteristic(service, 1);
            BluetoothGattCharacteristic notifyChar = GattLookup.findCharacteristic(service, 2);
            if (writeChar == null || notifyChar == null) {
                close();
                callback.onLinkLost(-3);
                return;
            }
            g.setCharacteristicNotification(notifyChar, true);
            BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(CLIENT_CONFIG);
            // Without the 0x2902 descriptor there is no onDescriptorWrite to wait for, so the MTU
            // is requested here directly.
            if (descriptor == null) {
                g.requestMtu(WANTED_MTU);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                g.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                g.writeDescriptor(descriptor);
            }
        });
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
        worker.post(() -> {
            // If the MTU request cannot be started, no onMtuChanged will follow, so the link is
            // made ready at 23 now.
            if (!g.requestMtu(WANTED_MTU)) {
                markReady(23);
            }
        });
    }

    @Override
    public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
        // A failed exchange or an MTU below 23 falls back to 23. For example, 247 is passed on,
        // and Device then uses 244-byte packets.
        worker.post(() -> markReady(status == BluetoothGatt.GATT_SUCCESS && mtu >= 23 ? mtu : 23));
    }

    private void markReady(int mtu) {
        // Reports ready once per connection. The gatt check drops a late callback that arrives
        // after close.
        if (ready || gatt == null) {
            return;
        }
        ready = true;
        callback.onLinkReady(mtu);
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
        worker.post(() -> {
            // The slot is freed whatever the status, so a failed write is not reported but does
            // not stall the queue.
            byte[] sent = inFlight;
            inFlight = null;
            if (sent != null && status == BluetoothGatt.GATT_SUCCESS) {
                callback.onWritten(sent);
            }
            pump();
        });
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
        // This overload is called from API 33 with its own value array, which is copied before the
        // hop to the worker.
        final byte[] data = value.clone();
        worker.post(() -> callback.onData(data));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
        // On older versions the value lives on the shared characteristic object and the next
        // notification can overwrite it, so it is read and cloned on the callback thread before
        // posting.
        byte[] value = characteristic.getValue();
        if (value != null) {
            final byte[] data = value.clone();
            worker.post(() -> callback.onData(data));
        }
    }
}

// Stand-in for the Realtek Bluetooth core that ships with the DFU SDK (package a.c.a.a.e, as the app
// names it), not served by the registry; written from the app's callers (app/dfu2/DfuManager), only what they use.
package a.c.a.a.e;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bluetooth LE link manager: reports link (ACL) connection and bond changes of any device to the
 * registered callbacks. One per process: OooO0OO(context) creates it, OooOOo0() returns it (null
 * before that).
 */
public class h {

    /**
     * What the manager reports; override what is needed.
     */
    public abstract static class Callback {
        public void onConnectionStateChanged(BluetoothDevice device, int state) {
        }

        public void onBondStateChanged(BluetoothDevice device, int bondState) {
        }
    }

    private static h instance;

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                for (Callback callback : callbacks) {
                    callback.onBondStateChanged(device, bondState);
                }
            } else {
                int state = BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)
                        ? BluetoothProfile.STATE_CONNECTED : BluetoothProfile.STATE_DISCONNECTED;
                for (Callback callback : callbacks) {
                    callback.onConnectionStateChanged(device, state);
                }
            }
        }
    };

    private h(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(receiver, filter);
    }

    /** Creates the manager once. */
    public static synchronized void OooO0OO(Context context) {
        if (instance == null && context != null) {
            instance = new h(context.getApplicationContext());
        }
    }

    /** The manager, or null before OooO0OO. */
    public static synchronized h OooOOo0() {
        return instance;
    }

    /** Registers a callback (once). */
    public void OooO00o(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }
}

// Stand-in for the Realtek Bluetooth core that ships with the DFU SDK (package a.c.a.a.e, as the app
// names it), not served by the registry; written from the app's callers (app/dfu2/DfuManager), only what they use.
package a.c.a.a.e;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Bluetooth profile manager: reports connection changes of the classic profiles (HID host, A2DP,
 * headset) to the registered callbacks. One per process: OooO0oo(context) creates it,
 * OooOOoo() returns it (null before that).
 */
public class c {
    public static final String ACTION_HID_CONNECTION_STATE_CHANGED =
            "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED";

    /**
     * What the manager reports; override what is needed.
     */
    public abstract static class Callback {
        public void onProfileStateChanged(BluetoothDevice device, int state) {
        }
    }

    private static c instance;

    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            for (Callback callback : callbacks) {
                callback.onProfileStateChanged(device, state);
            }
        }
    };

    private c(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_HID_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(receiver, filter);
    }

    /** Creates the manager once. */
    public static synchronized void OooO0oo(Context context) {
        if (instance == null && context != null) {
            instance = new c(context.getApplicationContext());
        }
    }

    /** The manager, or null before OooO0oo. */
    public static synchronized c OooOOoo() {
        return instance;
    }

    /** Registers a callback (once). */
    public void OooO0o(Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }
}

package hid;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.lang.reflect.Method;

import app.log.LogHelper;

/**
 * The HID host profile (profile 4, hidden in the public API): its connection state of a device,
 * and connecting a device to it. The profile proxy is requested by init(context); until the
 * system hands it over the profile counts as unsupported.
 */
public final class HidProfileManager {
    public static final int HID_HOST = 4;

    private static final HidProfileManager instance = new HidProfileManager();

    private BluetoothProfile hidProxy;

    private HidProfileManager() {
    }

    public static HidProfileManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (hidProxy != null || adapter == null || context == null) {
            return;
        }
        adapter.getProfileProxy(context.getApplicationContext(), new BluetoothProfile.ServiceListener() {
            @Override
            public void onServiceConnected(int profile, BluetoothProfile proxy) {
                synchronized (HidProfileManager.this) {
                    hidProxy = proxy;
                }
            }

            @Override
            public void onServiceDisconnected(int profile) {
                synchronized (HidProfileManager.this) {
                    hidProxy = null;
                }
            }
        }, HID_HOST);
    }

    public synchronized boolean isSupported(int profile) {
        return profile == HID_HOST && hidProxy != null;
    }

    public synchronized int getConnectionState(int profile, BluetoothDevice device) {
        if (!isSupported(profile) || device == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return hidProxy.getConnectionState(device);
    }

    /**
     * Asks the HID host profile to connect the device; false when the profile is not available.
     */
    public synchronized boolean connect(BluetoothDevice device) {
        if (hidProxy == null || device == null) {
            return false;
        }
        try {
            Method connect = hidProxy.getClass().getMethod("connect", BluetoothDevice.class);
            return (Boolean) connect.invoke(hidProxy, device);
        } catch (Exception e) {
            LogHelper.error("hid connect failed: " + e);
            return false;
        }
    }
}

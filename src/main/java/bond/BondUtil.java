package bond;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

import app.log.LogHelper;

/**
 * Bond helpers the public API lacks.
 */
public final class BondUtil {

    private BondUtil() {
    }

    /**
     * Starts removing the device's bond; true when the system accepted the request.
     */
    public static boolean removeBond(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        try {
            Method removeBond = device.getClass().getMethod("removeBond");
            return (Boolean) removeBond.invoke(device);
        } catch (Exception e) {
            LogHelper.error("removeBond failed: " + e);
            return false;
        }
    }
}

package app.log;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Log lines of the watch connection, and the application context the SDK-side code uses.
 */
public final class DeviceLog {

    private DeviceLog() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    public static void log(String message) {
        LogHelper.info(message);
    }

    public static void logConnect(String address) {
        LogHelper.info("connect " + address);
    }
}

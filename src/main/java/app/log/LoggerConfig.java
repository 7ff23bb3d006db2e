package app.log;

import android.content.Context;

/**
 * Whether the DFU code logs its details.
 */
public final class LoggerConfig {

    public static boolean DEBUG = false;

    private LoggerConfig() {
    }

    public static void initialize(Context context, boolean debug) {
        DEBUG = debug;
    }
}

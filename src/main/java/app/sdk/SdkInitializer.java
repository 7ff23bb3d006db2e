package app.sdk;

import android.content.Context;

import app.log.LogHelper;

/**
 * Sets up the update SDK: keeps the application context and applies the log settings.
 */
public final class SdkInitializer {
    /**
     * Whether a new scanner may scan right away; scanners copy it when they are created.
     */
    public static boolean defaultScanAllowed = true;

    public static Context context;
    public static SdkConfig config;

    private SdkInitializer() {
    }

    public static void initialize(Context context, SdkConfig config) {
        SdkInitializer.context = context != null ? context.getApplicationContext() : null;
        SdkInitializer.config = config;
        if (config != null) {
            LogHelper.configure(config.logTag, config.printLog);
        }
    }
}

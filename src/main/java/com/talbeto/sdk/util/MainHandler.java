package com.talbeto.sdk.util;

import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's handler on the main looper; callbacks to the app are posted through it.
 */
public final class MainHandler extends Handler {
    private static volatile MainHandler instance;

    private MainHandler() {
        super(Looper.getMainLooper());
    }

    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) {
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }
}

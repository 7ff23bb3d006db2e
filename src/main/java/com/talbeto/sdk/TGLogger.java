/*
 * Wraps android.util.Log under a single tag with one global on/off switch; the tagged overloads
 * only prepend a bracketed label and then pass through the same switch.
 */
package com.talbeto.sdk;

import android.util.Log;

/**
 * SDK log output. The tag form takes the device (or any object) the message is about.
 */
public final class TGLogger {
    private static final String TAG = "TalbeTo";
    /**
     * Volatile so that a setEnabled call on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean enabled = true;

    private TGLogger() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void d(String msg) {
        if (enabled) Log.d(TAG, msg);
    }

    public static void w(String msg) {
        if (enabled) Log.w(TAG, msg);
    }

    public static void e(String msg) {
        if (enabled) Log.e(TAG, msg);
    }

    public static void d(Object tag, String msg) {
        d(prefix(tag) + msg);
    }

    public static void w(Object tag, String msg) {
        w(prefix(tag) + msg);
    }

    public static void e(Object tag, String msg) {
        e(prefix(tag) + msg);
    }

    private static String prefix(Object tag) {
        // A null tag adds nothing; otherwise the tag's toString is prepended in brackets, for
        // example "[Watch] ".
        return tag == null ? "" : "[" + tag + "] ";
    }
}

// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu), not served by the registry; written from the
// app's callers (app/dfu, app/dfu2, dfu/proxy), only the members they use. Method names are the
// short names the app calls them by.
package com.realsil.sdk.dfu;

import java.util.Locale;

/**
 * A firmware-update failure: an error code and the kind of error it is (a lost or failed
 * connection, or a failure of the update itself).
 */
public class b extends Exception {
    /** The link to the device failed or was lost (codes 0 connect, 1 discovery, 5 read, 6 timeout). */
    public static final int TYPE_CONNECTION = 1;
    /** The update itself failed. */
    public static final int TYPE_DFU = 2;

    private final int type;
    private final int code;

    public b(String message, int code) {
        this(message, TYPE_DFU, code);
    }

    public b(int code) {
        this(String.format(Locale.US, "dfu error 0x%04X", code), TYPE_DFU, code);
    }

    public b(String message, int type, int code) {
        super(message);
        this.type = type;
        this.code = code;
    }

    /**
     * A connection error with the given code.
     */
    public static b a(int code) {
        return new b(String.format(Locale.US, "connection error 0x%04X", code), TYPE_CONNECTION, code);
    }

    /**
     * The error code.
     */
    public int a() {
        return code;
    }

    /**
     * The kind of error, TYPE_CONNECTION or TYPE_DFU.
     */
    public int b() {
        return type;
    }

    /**
     * The error code (as reported to listeners).
     */
    public int c() {
        return code;
    }
}

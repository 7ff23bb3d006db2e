// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
// Method names are the short names the app calls them by.
package com.crrepa.ble.d.h.e;

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;

import facebackground.BitmapEncoder;

/**
 * Watch-face transfers: the face type of a compression type, a new transfer for a face type, and
 * the transfer that runs now (the one the watch's replies go to).
 */
public class d {

    private d() {
    }

    /** The face type of a compression type (its number); 0 for none. */
    public static int OooO00o(CRPWatchFaceLayoutInfo.CompressionType type) {
        return type != null ? type.getValue() : 0;
    }

    /** A new transfer for the face type. */
    public static BitmapEncoder OooO0O0(int type) {
        return new BitmapEncoder(type);
    }

    /** The transfer that runs or ran last, or null. */
    public static BitmapEncoder OooO0OO() {
        return BitmapEncoder.getCurrent();
    }
}

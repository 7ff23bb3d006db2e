// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import android.graphics.Bitmap;

/**
 * A background picture for the custom watch face, already sized to the layout, with its
 * thumbnail (null when the watch takes none) and the compression the layout asked for. The
 * transfer gives up after timeout seconds without an answer from the watch.
 */
public class CRPWatchFaceBackgroundInfo {
    public static final int DEFAULT_TIMEOUT = 30;

    private final Bitmap bitmap;
    private final Bitmap thumBitmap;
    private final CRPWatchFaceLayoutInfo.CompressionType type;
    private int timeout = DEFAULT_TIMEOUT;

    public CRPWatchFaceBackgroundInfo(Bitmap bitmap, Bitmap thumBitmap, CRPWatchFaceLayoutInfo.CompressionType type) {
        this.bitmap = bitmap;
        this.thumBitmap = thumBitmap;
        this.type = type;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getThumBitmap() {
        return thumBitmap;
    }

    public CRPWatchFaceLayoutInfo.CompressionType getType() {
        return type;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
}

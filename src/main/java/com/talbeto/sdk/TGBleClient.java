package com.talbeto.sdk;

import android.content.Context;

/**
 * Entry point of the BLE side: scanners and clients for TG watches.
 */
public final class TGBleClient {

    private TGBleClient() {
    }

    /**
     * @param timeoutSeconds how long a scan runs before it stops by itself (10 when 0 or less)
     */
    public static TGScanner newScanner(Context context, int timeoutSeconds) {
        return new TGScanner(context, timeoutSeconds);
    }

    /**
     * A client for one watch; call {@link TGClient#connect(String)} with its address.
     */
    public static TGClient newClient(Context context) {
        return new Device(context);
    }
}

/*
 * Static helpers for a connection listener; notifyReady unpacks a TGDevice into the deprecated
 * four-argument onReady rather than the TGDevice overload.
 */
package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGDevice;

public final class ConnectionHelper {

    @Deprecated
    public static void notifyReadyLegacy(
            TGConnectionListener listener,
            String name,
            String address,
            int versionCode,
            boolean forceOta
    ) {
    }

    public static void notifyReady(TGConnectionListener listener, TGDevice device) {
        // A null listener or device throws NullPointerException here.
        listener.onReady(device.getName(), device.getAddress(), device.getVersionCode(), device.isForceOTA());
    }
}

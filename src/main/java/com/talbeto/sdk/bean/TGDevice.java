package com.talbeto.sdk.bean;

import androidx.annotation.Nullable;

/**
 * A connected, ready watch.
 */
public class TGDevice {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    /**
     * The classic (call audio) link dropped while BLE stays up.
     */
    public static final int STATE_BRED_DISCONNECTED = 3;

    @Nullable
    private final String name;
    private final String address;
    private int versionCode;
    private boolean forceOTA;

    public TGDevice(@Nullable String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Whether the watch waits for a firmware update before it can be used.
     */
    public boolean isForceOTA() {
        return forceOTA;
    }

    public void setForceOTA(boolean forceOTA) {
        this.forceOTA = forceOTA;
    }
}

/*
 * Holds one scan result as an immutable value: the constructor sets all four fields once and the
 * getters only read them back.
 */
package com.talbeto.sdk.bean;

import androidx.annotation.Nullable;

/**
 * A watch seen in a scan.
 */
public class TGScanDevice {
    @Nullable
    private final String name;
    private final String address;
    private final int rssi;
    @Nullable
    private final byte[] scanRecord;

    public TGScanDevice(@Nullable String name, String address, int rssi, @Nullable byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    @Nullable
    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * Returns the stored array itself, not a copy, so writes into it show in later calls; null if
     * the constructor got null.
     */
    @Nullable
    public byte[] getScanRecord() {
        return scanRecord;
    }
}

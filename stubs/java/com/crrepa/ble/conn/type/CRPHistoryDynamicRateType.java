// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.type;

/**
 * The three stored series of dynamic (workout) heart rate. Replies tag them with index bytes
 * 0x0_, 0x1_ and 0x2_; the value is what the setting-52 request sends to ask for the next packet
 * of a series.
 */
public enum CRPHistoryDynamicRateType {
    FIRST_HEART_RATE((byte) 0),
    SECOND_HEART_RATE((byte) 1),
    THIRD_HEART_RATE((byte) 2);

    private final byte value;

    CRPHistoryDynamicRateType(byte value) {
        this.value = value;
    }

    public byte getValue() {
        return value;
    }
}

// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.type;

/**
 * Which day a blood-oxygen series belongs to. The value is the index of the first packet of that
 * day's series: packets 0-3 carry today, 4-7 yesterday, and the first one clears the list.
 */
public enum CRPBloodOxygenTimeType {
    TODAY(0),
    YESTERDAY(4);

    private final int value;

    CRPBloodOxygenTimeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

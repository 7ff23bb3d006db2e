// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.type;

/**
 * Which day a temperature series belongs to.
 */
public enum CRPTempTimeType {
    TODAY,
    YESTERDAY
}

// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.type;

/**
 * Watch protocol generation, taken from the advertised local name ("MOYOUNG-V2" is V2, anything
 * else V1).
 */
public enum CRPProtocolVersion {
    V1,
    V2
}

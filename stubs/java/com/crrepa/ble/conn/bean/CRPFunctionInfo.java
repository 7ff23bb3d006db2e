// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

/**
 * The functions a watch reports. The app only passes it from FunctionInfoParser (not in the tree
 * yet) to FunctionInfoCallback, so no field is read or written by the code that exists.
 */
public class CRPFunctionInfo {
}

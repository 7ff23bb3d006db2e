// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.util.List;

/**
 * The functions a watch reports it supports, by function number (bit n of its reply set means
 * function n is supported).
 */
public class CRPFunctionInfo {
    private final List<Integer> functions;

    public CRPFunctionInfo(List<Integer> functions) {
        this.functions = functions;
    }

    public List<Integer> getFunctions() {
        return functions;
    }

    public boolean isSupported(int function) {
        return functions.contains(function);
    }
}

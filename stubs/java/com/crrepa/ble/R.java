// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble;

/**
 * The SDK's resource ids. The SDK's strings are merged into the app's resources, so each id is the
 * app's id of the same name.
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int dfu_status_error_msg = com.renrolin.talbeto.R.string.dfu_status_error_msg;

        private string() {
        }
    }
}

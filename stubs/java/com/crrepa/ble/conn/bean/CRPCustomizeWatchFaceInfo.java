// Stand-in for the CRP watch SDK (com.crrepa.ble), not served by the registry; written from the
// app's callers (its renamed internals in app/ble, ble/, bluetooth/connection), only the members they use.
package com.crrepa.ble.conn.bean;

import java.io.File;

/**
 * A complete watch-face file to install on the watch.
 */
public class CRPCustomizeWatchFaceInfo {
    private final File file;

    public CRPCustomizeWatchFaceInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}

// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu), not served by the registry; written from the
// app's callers (app/dfu, app/dfu2, dfu/proxy), only the members they use. Method names are the
// short names the app calls them by.
package com.realsil.sdk.dfu.transfer;

/**
 * Transfer speed (the SDK's SpeedInfo, in the tree).
 */
public class i extends SpeedInfo {

    public i(long packetSize, long transferredBytes) {
        super(packetSize, transferredBytes);
    }
}

// Stand-in for the Realtek DFU SDK (com.realsil.sdk.dfu), not served by the registry; written from the
// app's callers (app/dfu, app/dfu2, dfu/proxy), only the members they use. Method names are the
// short names the app calls them by.
package com.realsil.sdk.dfu.transfer;

/**
 * Progress of an image transfer (the SDK's ImageProgress, in the tree).
 */
public class d extends ImageProgress {

    public d() {
        super();
    }

    /** Percent of the current image sent. */
    public int OooOOOo() {
        return getPercent();
    }

    /** Counts bytes just sent. */
    public void OooO0O0(int bytes) {
        addBytes(bytes);
    }
}

/*
 * Shared base for the DFU managers: an integer state starting at 256, a lock object that waiting
 * threads share, and a Callback whose hooks all default to no-ops.
 */
package app.dfu2;

import app.log.LogHelper;

import android.content.Context;

import com.realsil.sdk.dfu.transfer.d;
import com.realsil.sdk.dfu.transfer.g;
import com.realsil.sdk.dfu.transfer.i;

public abstract class DfuBase {
    public static abstract class Callback {
        /**
         * Subclasses override only the events they need; the rest are silently ignored.
         */
        public void onError(int source, int error) {}

        public void onImageInfo(d imageProgress) {}

        public void onProgress(int progress, i speedInfo) {}

        public void onStateChanged(int state) {}

        public void onStatus(g status) {}
    }

    public Object lock;
    public Context context;
    public Callback callback;
    public boolean logEnabled = true;
    public int state;

    public DfuBase() {
        this.state = 256;
        this.lock = new Object();
    }

    /**
     * Wakes every thread waiting on lock; DfuManager calls this once a bond completes.
     */
    public void notifyWaiters() {
        try {
            synchronized (this.lock) {
                this.lock.notifyAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogHelper.error(e.toString());
        }
    }

    public boolean checkStateFlag() {
        // Tests bit 0x200 of the stored state and reports whether it is set.
        return (this.state & 512) == 512;
    }
}

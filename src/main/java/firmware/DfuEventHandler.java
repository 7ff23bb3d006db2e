package firmware;

import app.util.handler.MainThreadHandler;
import ble.dfu.VersionReader;

/**
 * Follows an update the watch runs and reports through replies. Each reply carries a progress
 * value (VersionReader.parseVersion): 0 to 100 percent, 100 meaning done, or STATUS_ABORTED when
 * the watch gave up. While an update runs the replies must keep coming: after getRetryLimit()
 * intervals of REPLY_INTERVAL_MS without one, the update has timed out.
 */
public abstract class DfuEventHandler {
    public static final int STATUS_ABORTED = 0xFFFF;
    public static final long REPLY_INTERVAL_MS = 1000;

    public boolean dfuActive;
    public int missedReplies;

    public final Runnable replyTimeoutTask = new Runnable() {
        @Override
        public void run() {
            synchronized (DfuEventHandler.this) {
                if (!dfuActive) {
                    return;
                }
                missedReplies++;
                if (missedReplies < getRetryLimit()) {
                    MainThreadHandler.runDelayed(this, REPLY_INTERVAL_MS);
                    return;
                }
            }
            onDfuTimeout();
        }
    };

    public abstract void onDfuAbort();

    /**
     * How many reply intervals may pass without a reply.
     */
    public abstract int getRetryLimit();

    public abstract void onDfuDisconnect();

    public abstract void onDfuProgress(int progress);

    public abstract void onDfuStop();

    public abstract void onDfuTimeout();

    /**
     * Marks the update running (restarting the wait for the next reply) or over.
     */
    public synchronized void setDfuActive(boolean active) {
        dfuActive = active;
        missedReplies = 0;
        MainThreadHandler.mainHandler.removeCallbacks(replyTimeoutTask);
        if (active) {
            MainThreadHandler.runDelayed(replyTimeoutTask, REPLY_INTERVAL_MS);
        }
    }

    public synchronized boolean isActive() {
        return dfuActive;
    }

    public void clearDfuState() {
        setDfuActive(false);
    }

    /**
     * Takes one progress reply of the watch.
     */
    public void handleVersion(VersionReader reader) {
        int value = reader.parseVersion();
        if (value < 0) {
            return;
        }
        if (value == STATUS_ABORTED) {
            onDfuAbort();
            return;
        }
        if (value >= 100) {
            clearDfuState();
            onDfuProgress(100);
            onDfuStop();
            return;
        }
        setDfuActive(true);
        onDfuProgress(value);
    }

    /**
     * The link to the watch is gone; a running update has failed.
     */
    public void onLinkLost() {
        if (isActive()) {
            clearDfuState();
            onDfuDisconnect();
        }
    }
}

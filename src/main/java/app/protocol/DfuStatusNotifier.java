package app.protocol;

import app.callbacks.IntProgressCallback;
import app.callbacks.IntReportCallback;
import logging.Logger;

/**
 * DFU 状态通知
 */
public class DfuStatusNotifier {

    /**
     * Status has a one-shot flag; progress sets its own flag but is not gated by it. Nothing here clears them.
     */
    public boolean isStatusCallback = false;
    public boolean isProgressCallback = false;

    public IntReportCallback listener;
    public IntProgressCallback progressListener;

    private DfuStatusNotifier() {
    }

    public static DfuStatusNotifier getInstance() {
        return DfuStatusInstanceHolder.getInstance();
    }

    /**
     * Holder class; the instance is created on first getInstance.
     */
    public static class DfuStatusInstanceHolder {
        public static final DfuStatusNotifier instance = new DfuStatusNotifier();

        private DfuStatusInstanceHolder() {
        }

        public static DfuStatusNotifier getInstance() {
            return instance;
        }
    }

    /**
     * Only the first status is delivered while isStatusCallback stays true.
     */
    public void notifyDfuStatus(int state) {
        if (listener != null && !isStatusCallback) {
            isStatusCallback = true;
            Logger.info("onDeviceDfuStatus state: " + state);
            listener.onIntReport(state);
        }
    }

    /**
     * Every progress value is forwarded, and it is not logged.
     */
    public void notifyDfuProgress(int progress) {
        if (progressListener != null) {
            isProgressCallback = true;
            progressListener.onIntProgress(progress);
        }
    }
}

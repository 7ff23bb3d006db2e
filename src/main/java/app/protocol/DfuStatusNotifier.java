package app.protocol;

import app.callbacks.IntProgressCallback;
import app.callbacks.IntReportCallback;
import logging.Logger;

/**
 * DFU 状态通知
 */
public class DfuStatusNotifier {

    /**
     * Status and progress each have their own one-shot flag; nothing here clears them.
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
     * Only the first progress value is forwarded, and it is not logged.
     */
    public void notifyDfuProgress(int progress) {
        if (progressListener != null && !isProgressCallback) {
            isProgressCallback = true;
            progressListener.onIntProgress(progress);
        }
    }
}

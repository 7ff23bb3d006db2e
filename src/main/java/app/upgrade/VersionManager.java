/*
 * One shared instance, created when its holder class is first used, receives DFU callbacks from
 * the DfuEventHandler base and passes them to the listener given to start(). Abort, disconnect and
 * timeout all go through notifyError, which clears the base class's DFU state and then reports
 * error 23 with a localized message.
 */
package app.upgrade;

import app.log.DeviceLog;
import ble.callback.MeasureListener;
import com.crrepa.ble.R;
import firmware.DfuEventHandler;

/**
 * Follows the watch's firmware upgrade (its progress replies, id 108) once start() is called, and
 * reports it to the listener: progress, stop when done, error 23 when it fails.
 */
public class VersionManager extends DfuEventHandler {
    public static final int ERROR_CODE = 23;
    public static final int RETRY_LIMIT = 60;

    public MeasureListener listener;

    /**
     * Protected so that SecondaryVersionManager can extend it; callers go through getInstance().
     */
    protected VersionManager() {
    }

    public static VersionManager getInstance() {
        return Holder.instance;
    }

    public void start(MeasureListener listener) {
        // Each start replaces the listener, so callbacks reach only the one passed most recently.
        this.listener = listener;
        setDfuActive(true);
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    public void onDfuAbort() {
        notifyError();
    }

    @Override
    public int getRetryLimit() {
        return RETRY_LIMIT;
    }

    @Override
    public void onDfuDisconnect() {
        notifyError();
    }

    @Override
    public void onDfuProgress(int progress) {
        if (listener != null) {
            listener.onProgress(progress, 0.0F);
        }
    }

    @Override
    public void onDfuStop() {
        if (listener != null) {
            listener.onStop();
        }
    }

    @Override
    public void onDfuTimeout() {
        notifyError();
    }

    public final void notifyError() {
        // State is cleared before the listener hears the error, so a listener that starts again
        // from onError finds it already cleared.
        clearDfuState();
        if (listener != null) {
            listener.onError(ERROR_CODE, DeviceLog.getContext().getString(R.string.dfu_status_error_msg));
        }
    }

    public static class Holder {
        public static final VersionManager instance = new VersionManager();

        private Holder() {
        }
    }
}

/*
 * Relays firmware-update events from DfuEventHandler to one MeasureListener held in a public
 * field, through a single shared instance. Abort and timeout clear the active flag before
 * reporting an error, a disconnect reports the error directly, and progress and stop are forwarded
 * only while a listener is set.
 */
package ble.dfu;

import com.crrepa.ble.R;

import app.log.DeviceLog;

import firmware.DfuEventHandler;

import ble.callback.MeasureListener;

public class DfuProgressHandler extends DfuEventHandler {

    public MeasureListener listener;

    /**
     * The holder creates the instance when the holder class is first initialised, which happens on
     * the first getInstance call.
     */
    public static class SingletonHolder {
        public static DfuProgressHandler instance = new DfuProgressHandler();

        private SingletonHolder() {
        }

        public static DfuProgressHandler getInstance() {
            return instance;
        }
    }

    public static DfuProgressHandler getInstance() {
        return SingletonHolder.getInstance();
    }

    private DfuProgressHandler() {

    }

    @Override
    public void onDfuAbort() {
        setDfuActive(false);
        notifyError();
    }

    @Override
    public int getRetryLimit() {
        return 99;
    }

    @Override
    public void onDfuDisconnect() {
        notifyError();
    }

    @Override
    public void onDfuProgress(int i) {
        if (listener == null) return;
        // Only the integer progress is passed on; the second argument is always 0.0.
        listener.onProgress(i, 0.0F);
    }

    @Override
    public void onDfuStop() {
        if (listener == null) return;
        listener.onStop();
    }

    @Override
    public void onDfuTimeout() {
        setDfuActive(false);
        notifyError();
    }

    public final void notifyError() {
        if (listener == null) return;
        // Without a listener the method returns before clearDfuState, so that state is not
        // cleared.
        clearDfuState();

        // Errors are reported with code 23 and a localized message from DeviceLog's context.
        listener.onError(23, DeviceLog.getContext().getString(R.string.dfu_status_error_msg));
    }
}

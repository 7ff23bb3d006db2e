package dfu.callback;

import com.realsil.sdk.dfu.transfer.d;
import com.realsil.sdk.dfu.transfer.g;
import com.realsil.sdk.dfu.transfer.i;

/**
 * What a DFU client hears from the service. The service-side events (onInfoChanged,
 * onProgressChanged with the image progress, onStateChanged, onEvent) are turned into the client
 * hooks below; override the hooks that are needed.
 */
public abstract class DfuCallbackBase {

    /**
     * The device being updated reported new information.
     */
    public void onInfoChanged(g info) {
        onStatusChanged(info);
    }

    /**
     * Image progress; speedInfo may be null.
     */
    public void onProgressChanged(d progress, i speedInfo) {
        onImageProgress(progress, speedInfo);
    }

    /**
     * A new process state (DfuService.STATE_*, e.g. 258 completed, 260 aborted).
     */
    public void onStateChanged(int state) {
        onProgressChanged(state, null);
    }

    /**
     * An event of the service. The service reports its failures as events carrying the error code.
     */
    public void onEvent(int event, Object extra) {
        onError(event);
    }

    public void onStatusChanged(g status) {
    }

    public void onImageProgress(d progress, i speedInfo) {
    }

    public void onProgressChanged(int state, i speedInfo) {
    }

    public void onError(int errorCode) {
    }
}

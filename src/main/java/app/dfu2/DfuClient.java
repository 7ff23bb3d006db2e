package app.dfu2;

import android.content.Context;

import com.realsil.sdk.dfu.transfer.c;

/**
 * One instance per process, shared through getInstance.
 */
public class DfuClient extends BleOtaConnector {

    public static volatile DfuClient instance;

    public DfuClient(Context context) {
        this.context = context;
        initBluetooth();
    }

    /**
     * Double-checked locking on a volatile field. Only the first caller's application context is
     * kept.
     */
    public static DfuClient getInstance(Context context) {
        if (instance == null) {
            synchronized (DfuClient.class) {
                if (instance == null) {
                    instance = new DfuClient(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Registers the callback and binds the DFU service; the state moves to 258 once it is bound.
     */
    public boolean initialize(Callback callback) {
        return bindDfuProxy(callback);
    }

    /**
     * Checks the request against the prepared device and its image, then hands it to the DFU
     * service, which reports the transfer through the callback.
     */
    public boolean startOtaProcedure(c request) {
        if (!preverify(request, true)) {
            return false;
        }
        return dfuProxy.sendRequest(request);
    }
}

package app.dfu2;

import android.content.Context;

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
}

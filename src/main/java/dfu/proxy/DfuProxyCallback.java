/*
 * Extends the base DFU callback with a connection-state notification from DfuProxy.
 */
package dfu.proxy;

import dfu.callback.DfuCallbackBase;

public abstract class DfuProxyCallback extends DfuCallbackBase {
    /**
     * Called with true and the proxy after registration succeeds, false and the proxy on a null
     * binder, and false and null on disconnect.
     */
    public abstract void onConnectionChanged(boolean connected, DfuProxy proxy);
}

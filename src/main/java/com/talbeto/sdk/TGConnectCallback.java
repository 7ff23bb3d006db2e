package com.talbeto.sdk;

import com.talbeto.sdk.bean.TGDevice;

/**
 * connection callback
 */
public interface TGConnectCallback {

    /**
     * The connection has been established successfully
     *
     * @param device
     */
    void onReady(TGDevice device);

    /**
     * When the connection status changes
     *
     * @param address       mac address
     * @param connectStatus Code for the current connection status
     *                      {@link TGDevice#STATE_DISCONNECTED}、
     *                      {@link TGDevice#STATE_CONNECTING}、
     *                      {@link TGDevice#STATE_CONNECTED}、
     *                      {@link TGDevice#STATE_BRED_DISCONNECTED}
     */
    void onConnectStateChange(String address, int connectStatus);

    /**
     * Connection error
     *
     * @param address
     * @param code
     */
    void onError(String address, int code);
}

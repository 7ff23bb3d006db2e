package com.talbeto.sdk;

import androidx.annotation.Nullable;

import com.talbeto.sdk.bean.TGDevice;

/**
 * Device connection listener
 * TG系列设备连接监听，用于回调通讯连接失败信息
 *
 */
public interface TGConnectionListener {

    /**
     * USE {@link TGConnectionListener#onReady(TGDevice)}
     * The connection has been established successfully
     */
    @Deprecated
    void onReady(@Nullable String name, String mac, int otaVersion, boolean forceOta);

    /**
     * The connection has been established successfully
     *
     * @param device
     */
    void onReady(TGDevice device);

    /**
     * When the connection status changes,
     *
     * @param newState Code for the current connection status
     *                 {@link TGDevice#STATE_DISCONNECTED}、
     *                 {@link TGDevice#STATE_CONNECTING}、
     *                 {@link TGDevice#STATE_CONNECTED}、
     *                 {@link TGDevice#STATE_BRED_DISCONNECTED}
     * @param address  mac address
     */
    void onConnectionStateChange(int newState, String address);

    /**
     * 错误码详见{@link Code}
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);
}

package app.connection;

import bluetooth.connection.BleConnection;

/**
 * 设备连接
 */
public interface DeviceConnector {

    /**
     * 连接指定设备
     *
     * @return 连接句柄
     */
    WatchController connectDevice(BleConnection listener);

    /**
     * 断开当前连接
     */
    void disconnect();
}

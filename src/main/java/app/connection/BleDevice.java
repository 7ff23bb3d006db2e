package app.connection;

/**
 * 可连接的 BLE 设备
 */
public interface BleDevice {

    /**
     * 连接设备
     *
     * @return 连接句柄
     */
    WatchController connect();

    /**
     * 断开连接
     */
    void disconnect();

    /**
     * 是否已连接
     *
     * @return true 表示已连接
     */
    boolean isConnected();

    /**
     * Plain accessors for the device's name and address.
     */
    String getName();

    String getAddress();
}

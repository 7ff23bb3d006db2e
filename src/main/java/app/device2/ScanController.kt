/*
 * Stops scans, adds and removes scan result listeners, and connects to an address.
 */
package app.device2

interface ScanController{
    /**
     * 停止扫描
     */
    fun stopScan()
    fun addOnScanDeviceListener(listener: DeviceScanListener)

    /**
     * 移除扫描结果监听。
     */
    fun removeOnScanDeviceListener(listener: DeviceScanListener)

    fun connect(address:String)
}

package app.device2

interface ScanController{
    /**
     * 开始扫描
     */
    fun startScan2()
    /**
     * Scan results reach registered listeners; pair with removeOnScanDeviceListener.
     */
    fun addOnScanDeviceListener(listener: DeviceScanListener)

    /**
     * 移除扫描结果监听。
     */
    fun removeOnScanDeviceListener(listener: DeviceScanListener)

    fun connect(address:String)
}

/*
 * Reports each DeviceEntity found during a scan, a failure code, or the end of the scan.
 */
package app.device2

import com.valrevo.device.bean.DeviceEntity

interface DeviceScanListener {
    fun onDeviceFound(device: DeviceEntity)
    fun onScanFailed(errCode: Int)
    fun onScanFinished()
}

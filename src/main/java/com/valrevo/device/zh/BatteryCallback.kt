/*
 * Forwards the battery level from each device-info report to the callback, and on stop passes
 * itself to the manager service's o00000oO.
 */
package com.valrevo.device.zh

import callback.DataCallbackAdapter
import com.melrenia.zhbraceletsdk.bean.DeviceInfo

class BatteryCallback(val callback: (battery: Int) -> Unit, val manager: ZHDeviceManager) :
    DataCallbackAdapter() {

    override fun onStop() {
        manager.service?.o00000oO(this)
    }

    override fun onDeviceInfo(data: DeviceInfo?) {
        callback(data!!.deviceBattery)
    }
}

/*
 * Serializable BaseBean carrying a user id, a device id and a firmware version string.
 */
package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean
import java.io.Serializable

class DeviceConnect : BaseBean, Serializable {
    var userId: Int = 0
    var deviceId: Int = 0
    var firmwareVersion: String? = null
}

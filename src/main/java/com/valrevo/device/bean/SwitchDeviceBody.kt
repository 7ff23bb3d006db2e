package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean
import java.io.Serializable

/**
 *描述：切换设备
 **/
class SwitchDeviceBody(
        var userId: Long,
        var deviceId: Long
) : Serializable , BaseBean

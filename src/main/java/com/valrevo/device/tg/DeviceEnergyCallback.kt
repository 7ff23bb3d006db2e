/*
 * Reports the energe field of a device-info result; callers get -1 when the info is null or the
 * call fails, and failures are logged first.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGDeviceInfo
import logging.Logger

/**
 * 获取设备信息后返回设备电量
 */
class DeviceEnergyCallback(private val callback: (Int) -> Unit) : TGCallback<TGDeviceInfo> {
    override fun onSuccess(tgDeviceInfo: TGDeviceInfo?) {
        callback(tgDeviceInfo?.energe ?: -1)
    }

    override fun onFailure(throwable: Throwable) {
        Logger.error(throwable)
        callback(-1)
    }
}

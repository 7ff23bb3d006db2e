/*
 * Turns a device-info query into a yes/no answer; a null result or a failed call yields false, and
 * failures are not logged.
 */
package com.valrevo.device.tg

import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGDeviceInfo

/**
 * 获取设备信息后返回 runMode 与 resFlag 是否均为 0
 */
class DeviceStatusCallback(private val callback: (Boolean) -> Unit) : TGCallback<TGDeviceInfo> {
    override fun onSuccess(p: TGDeviceInfo?) {
        // The null check short-circuits, so the fields are never read from a null result.
        callback(p != null && p.runMode == 0 && p.resFlag == 0)
    }

    override fun onFailure(throwable: Throwable) {
        callback(false)
    }
}

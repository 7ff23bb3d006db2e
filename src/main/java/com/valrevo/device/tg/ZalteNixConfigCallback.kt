/*
 * Converts the SDK's ZalteNix setting into the app's ZalteNixConfig, with on as 1 or 0 and times
 * as two-digit hour:minute strings, and forwards failures unchanged to the ResultCallback.
 */
package com.valrevo.device.tg

import app.device2.ResultCallback
import com.valrevo.device.bean.ZalteNixConfig
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGZalteNixConfig

class ZalteNixConfigCallback(private val callback: ResultCallback<ZalteNixConfig>) :
    TGCallback<TGZalteNixConfig?> {
    override fun onSuccess(config: TGZalteNixConfig?) {
        val zalteNixConfig = ZalteNixConfig()
        zalteNixConfig.on = if (config != null && config.isOn) 1 else 0
        zalteNixConfig.startTime =
            String.format("%02d:%02d", config?.startHour ?: 0, config?.startMinute ?: 0)
        zalteNixConfig.endTime =
            String.format("%02d:%02d", config?.stopHour ?: 0, config?.stopMinute ?: 0)
        callback.onSuccess(zalteNixConfig)
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}

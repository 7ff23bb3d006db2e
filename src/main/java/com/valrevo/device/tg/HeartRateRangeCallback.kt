/*
 * Once an earlier SDK request succeeds, builds a heart rate range config from the monitor settings
 * and passes it to the manager together with the caller's callback. If that request fails, false
 * is reported at once.
 */
package com.valrevo.device.tg

import com.valrevo.device.bean.HeartRateMonitorConfig
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.bean.TGHeartRateRangeConfig

/**
 * 回调 功能：心率上下限设置成功回调
 */
class HeartRateRangeCallback(
  private val config: HeartRateMonitorConfig,
  private val manager: TGDeviceManager,
  private val callback: (Boolean) -> Unit
) : TGCallback<Void> {

  override fun onSuccess(result: Void?) {
    val rangeConfig = TGHeartRateRangeConfig()
    rangeConfig.maxHr = config.alert_max
    // Both max and min alerts are enabled only when alert equals 1, and any other value disables
    // both.
    rangeConfig.isEnableMax = config.alert == 1
    rangeConfig.minHr = config.alert_min
    rangeConfig.isEnableMin = config.alert == 1
    rangeConfig.range1 = 98
    rangeConfig.range2 = 118
    rangeConfig.range3 = 138
    rangeConfig.range4 = 158
    rangeConfig.range5 = 177
    manager.applyHeartRateRange(rangeConfig, callback)
  }

  override fun onFailure(e: Throwable?) {
    callback(false)
  }
}

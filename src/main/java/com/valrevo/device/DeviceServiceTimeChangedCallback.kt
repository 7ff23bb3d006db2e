package com.valrevo.device

/**
 * 系统时间变化后的回调：忽略结果并刷新时间
 */
internal fun DeviceService.timeChangedCallback(): (Boolean) -> Unit = { _ ->
    refreshTime()
}

package com.valrevo.device

import com.valrevo.device.bean.DeviceConfig

/**
 * 设备同步配置 - 同步来电开关状态
 *
 * @receiver DeviceService
 * @param config [DeviceConfig] 设备配置对象
 */
internal fun DeviceService.performSyncSettingsRemindCall(config: DeviceConfig) {
    // Only the incoming-call reminder flag is applied; other config fields are ignored here.
    applyRemindCall(config.isRemindCall)
}

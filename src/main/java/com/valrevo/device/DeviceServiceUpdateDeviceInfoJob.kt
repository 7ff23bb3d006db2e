/*
 * Saves the device name and version locally, then uploads them unless the user is a visitor or
 * absent; exceptions are logged, not rethrown.
 */
package com.valrevo.device
import logging.Logger

/**
 * 更新设备版本信息
 */
internal suspend fun DeviceService.updateDeviceInfoJob(
    userId: Long, deviceId: Long, versionInfo: String
) {
    try {
        // Null when no device state exists; it is still passed on.
        val deviceName = deviceStateModel?.deviceState?.name
        localConfigModel?.updateDeviceVersion(userId, deviceId, deviceName, versionInfo)
        // 游客或无用户时不上传到服务器
        if (userModel?.isVisitor() != false) return
        remoteConfigModel?.updateDeviceInfo(userId, deviceId, deviceName, versionInfo)
    } catch (e: Exception) {
        Logger.error(e)
    }
}

/*
 * Stores one realtime blood oxygen reading for the current user, taking the device id from
 * userModel, and logs failures instead of throwing them.
 */
package com.valrevo.device
import logging.Logger

/**
 * 实时血氧
 */
internal suspend fun DeviceService.saveRealtimeSpo2Data(data: Int) {
    try {
        // A null deviceDataModel skips the save silently, while a null userModel throws and is
        // logged by the catch.
        deviceDataModel?.saveSpo2Data(
            userModel!!.userId,
            userModel!!.getCurrentDeviceId(),
            data
        )
    } catch (e: Exception) {
        Logger.logError(e)
    }
}

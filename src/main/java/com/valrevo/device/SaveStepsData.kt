/*
 * Stores a step count record after setting its user id and device_id from the current user and
 * device models.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBStepsBean

/** 保存计步数据 */
internal suspend fun DeviceService.saveStepsData(data: DBStepsBean, history: Boolean) {
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.userId = userId
    data.device_id = deviceId
    // The history flag is passed through unchanged.
    deviceDataModel!!.saveStepsData(data, history)
}

/*
 * Stores a stress record after setting its user id and device_id from the current user and device
 * models.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBStressBean

/** 保存压力数据 */
internal suspend fun DeviceService.saveStressData(data: DBStressBean, history: Boolean) {
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.userId = userId
    data.device_id = deviceId
    // The history flag is passed through unchanged.
    deviceDataModel!!.saveStressData(data, history)
}

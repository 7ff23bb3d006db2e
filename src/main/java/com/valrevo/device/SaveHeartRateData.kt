/*
 * Saves a heart rate record after tagging it with the current user id and the device id from
 * deviceStateModel.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBHeartBean

/**
 * 保存心率数据
 */
internal suspend fun DeviceService.saveHeartRateData(data: DBHeartBean, history: Boolean) {
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.userId = userId
    data.deviceId = deviceId
    // The history flag is passed on unchanged.
    deviceDataModel!!.saveHeartData(data, history)
}

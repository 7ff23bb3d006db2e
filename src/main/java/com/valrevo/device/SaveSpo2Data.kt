/*
 * Tags a blood oxygen record with the current user and device ids and passes it, with the history
 * flag, to deviceDataModel.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBSpoBean

internal suspend fun DeviceService.saveSpo2Data(data: DBSpoBean, history: Boolean) {
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.userId = userId
    data.device_id = deviceId
    deviceDataModel!!.saveSpo2Data(data, history)
}

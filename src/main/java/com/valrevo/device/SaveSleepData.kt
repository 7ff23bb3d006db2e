/*
 * Saves a sleep record under the current user and device, with a uniqueId built from both ids and
 * the record's date.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBSleepBean

internal suspend fun DeviceService.saveSleepData(data: DBSleepBean, history: Boolean) {
    // This return comes before any model is read, so an empty record never throws on a null model.
    if (data.total_minute <= 0) return
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    // Two records with the same user, device, year, month and day get the same uniqueId.
    data.uniqueId = DBSleepBean.genUniqueId(
        userId,
        deviceId,
        data.year,
        data.month,
        data.day
    )
    data.userId = userId
    data.device_id = deviceId
    deviceDataModel!!.saveSleepData(data, history)
}

/*
 * Stamps a DBDortaNixBean with the current user and device ids, then hands it to deviceDataModel
 * to save.
 */
package com.valrevo.device

import com.valrevo.database.entities.DBDortaNixBean

internal suspend fun DeviceService.saveDortaNixData(data: DBDortaNixBean) {
    // Both ids are read before the bean changes, so a null model throws with the bean untouched.
    val userId = userModel!!.userId
    val deviceId = deviceStateModel!!.deviceId
    data.userId = userId
    data.device_id = deviceId
    deviceDataModel!!.saveDortaNixData(data)
}

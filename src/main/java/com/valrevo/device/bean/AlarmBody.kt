/*
 * Extends AlarmEntity with a device id and a user id, which Gson reads and writes as device_id and
 * user_id.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.device.AlarmEntity

class AlarmBody : AlarmEntity() {
    @SerializedName("device_id")
    var deviceId: Long = 0L

    @SerializedName("user_id")
    var userId: Long = 0
}

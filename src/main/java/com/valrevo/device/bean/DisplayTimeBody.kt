/*
 * Pairs user and device ids with an optional interval that Gson names bright_time.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName

class DisplayTimeBody(
    val userId: Long,
    val deviceId: Long
) {

    // 时间抬腕 灭屏时间
    @SerializedName("bright_time")
    var interval: Int? = null
}

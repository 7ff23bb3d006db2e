/*
 * Adds user and device ids to the default heart-rate settings; equality ignores the ids.
 */
package com.valrevo.device.bean

class HeartRateMonitorConfigBody(
    userId: Long, deviceId: Long
) : HeartRateMonitorConfig() {

    val userId: Long = userId

    val deviceId: Long = deviceId
}

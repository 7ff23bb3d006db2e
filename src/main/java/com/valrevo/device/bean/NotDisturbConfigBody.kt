/*
 * Adds user and device ids; the generated equality compares only those two ids.
 */
package com.valrevo.device.bean

data class NotDisturbConfigBody(
    val userId: Long,
    val deviceId: Long,

    ) : NotDisturbConfig()

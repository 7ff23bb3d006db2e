/*
 * Sedentary reminder setting that also carries a userId and deviceId.
 */
package com.valrevo.device.bean

class RemindSedentaryBody(
        val userId: Long,
        val deviceId: Long
) : RemindSedentary()

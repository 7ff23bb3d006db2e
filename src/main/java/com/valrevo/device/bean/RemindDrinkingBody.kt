package com.valrevo.device.bean

/**
 *描述：喝水提醒body
 **/
class RemindDrinkingBody(
        val userId: Long,
        val deviceId: Long
) : RemindDrinking()

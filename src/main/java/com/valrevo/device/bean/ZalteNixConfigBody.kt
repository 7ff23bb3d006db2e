package com.valrevo.device.bean

/**
 *描述：抬腕亮屏body
 **/
data class ZalteNixConfigBody(
        val userId: Long,
        val deviceId: Long
) : ZalteNixConfig()

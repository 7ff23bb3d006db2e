package com.valrevo.device.dial.custom.tg.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Body of api/watch/oy06/getCustomWatchWallpaper: the TG photo dials of [userId] for the watch model
 * [deviceType].
 */
data class GetTGDialCustomBody(
    val deviceType: String,
    val userId: Long
) : BaseBean

package com.valrevo.device.dial.custom.zh.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Body of api/watch/getCustomWatchWallpaper: the ZH photo dials of [userId] for the watch model
 * [deviceCode].
 */
data class GetDialCustomBody(
    @SerializedName("deviceType") val deviceCode: String,
    val userId: Long
) : BaseBean

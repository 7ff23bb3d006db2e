package com.valrevo.device.dial.custom.my.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Body of api/watch/lct01/saveCustomWatchWallpaper: the uploaded background and cover of a photo
 * dial built on [basicWatchId] for [deviceId], the time colour and place, and the contents shown
 * above and below the time (on 1 shows them).
 */
data class SaveDialWallpaperBody(
    val userId: Long,
    val basicWatchId: Int,
    val deviceId: Long,
    val backgroundImg: String,
    val coverImg: String,
    val timePlace: Int,
    val color: String,
    val bottomContent: Int?,
    val bottomOn: Int,
    val topContent: Int?,
    val topOn: Int
) : BaseBean

package com.valrevo.device.dial.custom.tg.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Body of api/watch/oy06/saveCustomWatchWallpaper: the uploaded background and cover of the TG photo
 * dial [id] (built on [customWatchId]), its time colour and, for the v2 editor, the time position.
 */
data class SaveTGDialCustomBody(
    val customWatchId: Int,
    val userId: Long,
    val id: Int,
    val backgroundImg: String,
    val coverImg: String,
    val color: String,
    val timePosition: Int = 0
) : BaseBean

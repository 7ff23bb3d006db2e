package com.valrevo.device.dial.custom.zh.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Body of api/watch/saveCustomWatchWallpaper: the uploaded background and cover of the ZH photo dial
 * [id] (built on [customWatchId]) and its text colour.
 */
data class SaveDialCustomBody(
    val customWatchId: Int,
    val userId: Long,
    val id: Int,
    val backgroundImg: String,
    val coverImg: String,
    val color: String
) : BaseBean

package com.valrevo.device.dial.custom.tg.bean

import androidx.annotation.DrawableRes

/**
 * One time-position choice of the TG photo dial editors: the time image [timeImageRes] shown at
 * [timePosition] (1-based) over [bgImageUrl]; [checked] marks the selected one.
 */
class TGDialCustomStyleV2Item(var checked: Boolean) {
    var bgImageUrl: String? = null

    @DrawableRes
    var timeImageRes: Int = 0

    var timePosition: Int = 0
}

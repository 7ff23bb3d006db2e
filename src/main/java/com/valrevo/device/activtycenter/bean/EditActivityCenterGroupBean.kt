package com.valrevo.device.activtycenter.bean

import androidx.annotation.StringRes
import com.renrolin.talbeto.R

/**
 * Group header row of the app center list; groupType 0 is the apps shown on the watch, others the
 * hidden ones.
 */
data class EditActivityCenterGroupBean(val groupType: Int) {
    @get:StringRes
    val groupNameResId: Int
        get() = if (groupType == 0) R.string.show_card else R.string.hide_card
}

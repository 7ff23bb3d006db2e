package com.valrevo.device.motionmode.bean

import androidx.annotation.StringRes
import com.renrolin.talbeto.R

/**
 * Group header row of the motion mode list; groupType 0 is the shown modes, others the hidden ones.
 */
data class EditMotionModeGroupBean(val groupType: Int) {
    @get:StringRes
    val groupNameResId: Int
        get() = if (groupType == MotionModeBean.GroupType.SHOW_CARD) R.string.show_card else R.string.hide_card
}

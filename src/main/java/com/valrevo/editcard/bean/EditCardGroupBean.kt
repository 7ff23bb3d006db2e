/*
 * Header model for a card group. SHOW_CARD gets the shown-cards title, and any other groupType
 * value gets the hidden-cards title.
 */
package com.valrevo.editcard.bean

import androidx.annotation.StringRes
import com.renrolin.talbeto.R

/**
 * @des 编辑卡片分组
 */
class EditCardGroupBean(
    val groupType: Int
) {
    @StringRes
    fun getGroupNameResId(): Int = if (groupType == EditCardBean.GroupType.SHOW_CARD) {
        R.string.show_card
    } else {
        R.string.hide_card
    }
}

/*
 * A group header of the express card editor; its title string follows from the group type.
 */
package com.valrevo.device.expresscard.bean

import androidx.annotation.StringRes
import com.renrolin.talbeto.R

/**
 * 快捷卡片编辑列表分组头数据模型
 */
data class EditExpressCardGroupBean(
    val groupType: Int     // 组类型：0-显示，1-隐藏
) {
    /**
     * Any type other than SHOW_CARD gets the hidden-cards title.
     */
    @get:StringRes
    val groupNameResId: Int
        get() = if (groupType == EditExpressCardBean.GroupType.SHOW_CARD) R.string.show_card else R.string.hide_card
}

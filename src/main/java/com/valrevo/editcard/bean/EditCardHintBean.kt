package com.valrevo.editcard.bean

/**
 * @des 编辑卡片提示
 */
data class EditCardHintBean(
    val groupType: Int
) {

}

package com.valrevo.device.expresscard.bean

/**
 * 快捷卡片编辑列表提示item数据模型
 */
data class EditExpressCardHintBean(
    val groupType: Int     // 组类型：0-显示，1-隐藏
)

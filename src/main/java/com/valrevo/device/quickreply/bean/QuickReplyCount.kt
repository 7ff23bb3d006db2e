package com.valrevo.device.quickreply.bean

/**
 * @description : 快速回复消息总数
 */
class QuickReplyCount(/**
 * @description 总数
 */
    val count: Int
)

package com.valrevo.device.quickreply.bean

/**
 * @description : 快速回复
 */
class QuickReply(/**
 * @description 下标
 */
    var index: Int, /**
 * @description 内容
 */
    var msgContent: String
)

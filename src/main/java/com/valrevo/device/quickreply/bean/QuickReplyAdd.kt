package com.valrevo.device.quickreply.bean

/**
 * @description : 快速回复增加
 */
class QuickReplyAdd {
    /**
     * @description 下标
     */
    var index: Int = 0

    /**
     * @description 内容
     */
    var msgContent: String = ""
}

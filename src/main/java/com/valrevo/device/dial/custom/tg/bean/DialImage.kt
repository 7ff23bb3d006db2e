/*
 * Wraps an image url; the "add" url marks the shared ADD_ITEM placeholder.
 */
package com.valrevo.device.dial.custom.tg.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * @desc 图片元素
 */
class DialImage(
    val url: String
) : BaseBean {
    fun isAddItem() = ADD_URL == url

    companion object {
        private const val ADD_URL = "add"
        val ADD_ITEM = DialImage(ADD_URL)
    }
}

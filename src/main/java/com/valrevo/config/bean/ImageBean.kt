/*
 * Holds one image entry from the device config response: a code and an optional path.
 */
package com.valrevo.config.bean

import com.valrevo.mvvm.base.bean.BaseBean

data class ImageBean(
    val fileCode: String, //图片编号
    val filePath: String? = null
) : BaseBean

package com.valrevo.device.dial.bean

import android.graphics.Bitmap
import com.valrevo.device.IData

/**
 * 表盘配置
 */
class DialConfig(val type: Int) : IData {

    /**
     * Allowed values for type, which is fixed at construction; all other fields are mutable and
     * start at zero or null.
     */
    companion object {
        //云表盘
        const val CLOUD = 0
        //zh 手机照片
        const val ZH_PHOTO = 1
        //我的照片
        const val MY_PHOTO = 2
        //tg 手机照片
        const val TG_PHOTO = 3
        //oy50 手机照片
        const val OY_PHOTO = 4

    }

    var id = 0
    var timePosition = 0
    var timeColor = 0
    var filePath: String? = null   //文件路径
    var sourceData: ByteArray? = null   //通讯数据
    var bgBitmap: Bitmap? = null   //背景图片
    /** The pictures of a slide dial (type 5), in order. */
    var images: List<Bitmap>? = null
}

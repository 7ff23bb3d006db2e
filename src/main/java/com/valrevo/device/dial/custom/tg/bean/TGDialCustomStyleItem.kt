package com.valrevo.device.dial.custom.tg.bean

import android.graphics.Bitmap

/**
 * One style preview of the TG photo dial: the shared background with the text layer tinted in
 * [color]; [checked] marks the selected one.
 */
class TGDialCustomStyleItem(
    val bgBitmap: Bitmap,
    val textBitmap: Bitmap,
    val color: String,
    var checked: Boolean
)

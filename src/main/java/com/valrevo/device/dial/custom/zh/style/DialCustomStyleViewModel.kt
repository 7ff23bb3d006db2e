package com.valrevo.device.dial.custom.zh.style

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import com.valrevo.mvvm.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 自定义表盘样式（ZH）：背景图上叠加按所选颜色着色的时间文字图，供预览并生成封面。
 */
class DialCustomStyleViewModel @Inject constructor(val app: Application, model: DialCustomStyleModel) :
    BaseViewModel<DialCustomStyleModel>(app, model) {

    val bgLiveData = MutableLiveData<Bitmap?>()

    /**
     * The text image tinted in the selected colour.
     */
    val textLiveData = MutableLiveData<Bitmap?>()

    val colors = ArrayList(TEXT_COLORS)

    var color: String = TEXT_COLORS.first()
        private set

    var background: Bitmap? = null
        private set

    private var textSource: Bitmap? = null

    /**
     * Decodes the cropped background and the dial's text image, then tints the text in [color];
     * a colour the palette lacks is put first so the dial's own colour stays selectable.
     */
    fun init(bgPath: String, textImgPath: String, color: String?) {
        if (color != null && colors.none { it.equals(color, true) }) colors.add(0, color)
        launch {
            withContext(Dispatchers.IO) {
                background = BitmapFactory.decodeFile(bgPath)
                textSource = BitmapFactory.decodeFile(textImgPath)
            }
            bgLiveData.value = background
            selectColor(color ?: this@DialCustomStyleViewModel.color)
        }
    }

    fun selectColor(color: String) {
        this.color = color
        textLiveData.value = textSource?.let { tint(it, Color.parseColor(color)) }
    }

    /**
     * The cover: the background with the tinted text drawn over it at the background's size.
     */
    fun buildCover(): Bitmap? {
        val bg = background ?: return null
        val cover = Bitmap.createBitmap(bg.width, bg.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(cover)
        canvas.drawBitmap(bg, 0f, 0f, null)
        textLiveData.value?.let { canvas.drawBitmap(it, null, Rect(0, 0, bg.width, bg.height), null) }
        return cover
    }

    private fun tint(source: Bitmap, color: Int): Bitmap {
        val result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        Canvas(result).drawBitmap(source, 0f, 0f, paint)
        return result
    }

    companion object {
        /**
         * The watch takes any RGB colour for the time; these are the ones offered.
         */
        val TEXT_COLORS = listOf(
            "#FFFFFF", "#000000", "#FF3B30", "#FF9500", "#FFCC00",
            "#34C759", "#00C7BE", "#007AFF", "#5856D6", "#FF2D55"
        )
    }
}

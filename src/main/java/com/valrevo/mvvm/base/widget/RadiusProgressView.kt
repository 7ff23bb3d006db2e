package com.valrevo.mvvm.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt

/**
 * A progress bar with round ends: a [trackColor] track filled to [progress] / [max] in
 * [progressColor].
 */
class RadiusProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var max: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var progressColor: Int = Color.parseColor("#FF5151")
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    var trackColor: Int = Color.parseColor("#EEEEEE")
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft.toFloat()
        val top = paddingTop.toFloat()
        val right = (width - paddingRight).toFloat()
        val bottom = (height - paddingBottom).toFloat()
        val radius = (bottom - top) / 2
        rect.set(left, top, right, bottom)
        paint.color = trackColor
        canvas.drawRoundRect(rect, radius, radius, paint)
        val fraction = if (max > 0) (progress / max).coerceIn(0f, 1f) else 0f
        if (fraction > 0) {
            rect.set(left, top, left + (right - left) * fraction, bottom)
            paint.color = progressColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}

package com.valrevo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.renrolin.talbeto.R

/**
 * 活动进度条：the share of the day's step goal reached, as a rounded bar filled from the left
 * (0 to 100).
 */
class ActivityProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_CCCCCC)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.dominant_color)
    }
    private val rect = RectF()
    private var progress = 0L

    /**
     * Percent of the goal, kept within 0 to 100.
     */
    fun setProgress(progress: Long) {
        this.progress = progress.coerceIn(0L, 100L)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress > 0) {
            rect.right = width * progress / 100f
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}

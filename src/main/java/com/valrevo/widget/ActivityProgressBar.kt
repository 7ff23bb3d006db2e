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
 * (0 to 100). A view at least half as tall as it is wide draws two rings instead (the circle bars):
 * an outer and an inner ring, each filled clockwise from the top (0 to 100).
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
    private val outCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.calories_chart_line)
    }
    private val inCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.dominant_color)
    }
    private val circleTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.gray_CCCCCC)
    }
    private var inCircleProgress = 0L
    private var outCircleProgress = 0L

    /**
     * Percent of the goal, kept within 0 to 100.
     */
    fun setProgress(progress: Long) {
        this.progress = progress.coerceIn(0L, 100L)
        invalidate()
    }

    /**
     * Percent shown by the inner ring, kept within 0 to 100.
     */
    fun setInCircleBarProgress(progress: Long) {
        inCircleProgress = progress.coerceIn(0L, 100L)
        invalidate()
    }

    fun setInCircleBarProgress(progress: Int) = setInCircleBarProgress(progress.toLong())

    /**
     * Percent shown by the outer ring, kept within 0 to 100.
     */
    fun setOutCircleBarProgress(progress: Int) {
        outCircleProgress = progress.toLong().coerceIn(0L, 100L)
        invalidate()
    }

    /**
     * Two concentric rings, each a gray track under an arc that starts at 12 o'clock and sweeps
     * clockwise by its percent of the full circle.
     */
    private fun drawCircleBars(canvas: Canvas) {
        val size = minOf(width, height).toFloat()
        val stroke = size / 10f
        val cx = width / 2f
        val cy = height / 2f
        var radius = (size - stroke) / 2f
        for ((paint, percent) in listOf(outCirclePaint to outCircleProgress, inCirclePaint to inCircleProgress)) {
            paint.strokeWidth = stroke
            circleTrackPaint.strokeWidth = stroke
            rect.set(cx - radius, cy - radius, cx + radius, cy + radius)
            canvas.drawOval(rect, circleTrackPaint)
            if (percent > 0) {
                canvas.drawArc(rect, -90f, 360f * percent / 100f, false, paint)
            }
            radius -= stroke * 1.5f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (height * 2 >= width) {
            drawCircleBars(canvas)
            return
        }
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        if (progress > 0) {
            rect.right = width * progress / 100f
            canvas.drawRoundRect(rect, radius, radius, progressPaint)
        }
    }
}

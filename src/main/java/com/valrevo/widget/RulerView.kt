/*
 * Horizontal ruler picker: a drag moves the ruler under a fixed centre line, and the tick nearest
 * that line is the value. initParam places the ruler, onTouchEvent shifts offset while dragging
 * and snaps it on release, and onDraw paints only the ticks near the screen. value is always
 * derived from offset by updateValue, which also calls the listener.
 */
package com.valrevo.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.renrolin.talbeto.R
import kotlin.math.roundToInt

/**
 * 刻度尺：横向拖动选择 [initParam] 给出的范围内的值，每格一个步长，中线所指的刻度即当前值。
 * 值变化时回调 [setValueChangeListener]（控件、新值、是否由手指拖动）。
 */
class RulerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var minValue = 0
    private var maxValue = 100
    private var step = 1
    /**
     * Always minValue plus a whole number of steps, no higher than maxValue; it stays 0 until
     * initParam or a drag sets it.
     */
    private var value = 0

    /** Pixels between two ticks. */
    private val tickSpacing = 10 * resources.displayMetrics.density

    /** Horizontal offset of the min tick from the centre line, negative as the ruler moves left. */
    private var offset = 0f
    private var lastX = 0f

    private var listener: ((RulerView, Int, Boolean) -> Unit)? = null

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_common_color)
        strokeWidth = resources.displayMetrics.density
    }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_common_color)
        strokeWidth = 3 * resources.displayMetrics.density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.text_common_color)
        textSize = 11 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setValueChangeListener(listener: ((view: RulerView, value: Int, fromUser: Boolean) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Sets the range [min]..[max] in steps of [step] and moves to [current] (kept in range and on
     * a step); the listener is told of the value.
     */
    fun initParam(current: Int, min: Int, max: Int, step: Int) {
        this.minValue = min
        this.maxValue = maxOf(min, max)
        this.step = maxOf(1, step)
        // Example: min 40, max 200, step 5 and current 62 give 22 / 5 = 4.4, rounded to tick 4, so
        // the ruler shows 60; passing false below makes the listener fire even if the value is
        // unchanged.
        val index = ((current.coerceIn(minValue, maxValue) - minValue).toFloat() / this.step).roundToInt()
        offset = -index * tickSpacing
        updateValue(false)
        invalidate()
    }

    fun getValue(): Int = value

    /**
     * Integer division drops a partial last step: 0..10 by 3 gives ticks 0 to 3, whose values are
     * 0, 3, 6 and 9.
     */
    private fun tickCount(): Int = (maxValue - minValue) / step

    private fun updateValue(fromUser: Boolean) {
        val index = (-offset / tickSpacing).roundToInt().coerceIn(0, tickCount())
        val newValue = minValue + index * step
        // A drag notifies only on a change, so each tick crossed fires once; calls from code
        // always notify.
        if (newValue != value || !fromUser) {
            value = newValue
            listener?.invoke(this, value, fromUser)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                // Keeps a scrolling parent from taking over the horizontal drag; this is released
                // again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving right raises offset toward 0, which brings smaller values under the line;
                // the clamp stops the ruler at the first and last ticks.
                offset = (offset + event.x - lastX).coerceIn(-tickCount() * tickSpacing, 0f)
                lastX = event.x
                updateValue(true)
                invalidate()
            }
            // The listener is not called here: value is already the rounded tick from the last
            // move, so offset is only reset to sit exactly on it.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Snaps to the nearest tick.
                offset = -(value - minValue) / step * tickSpacing
                parent?.requestDisallowInterceptTouchEvent(false)
                invalidate()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        val bottom = height.toFloat()
        // Only ticks within half a width of the centre, plus one on each side, are drawn; e.g.
        // centre 200 px, spacing 30 px and offset -300 give ticks 2 to 17.
        val first = maxOf(0, ((-offset - centerX) / tickSpacing).toInt() - 1)
        val last = minOf(tickCount(), ((-offset + centerX) / tickSpacing).toInt() + 1)
        for (i in first..last) {
            val x = centerX + offset + i * tickSpacing
            val major = i % 10 == 0
            val tickHeight = if (major) height * 0.45f else height * 0.25f
            canvas.drawLine(x, bottom - tickHeight, x, bottom, tickPaint)
            if (major) {
                canvas.drawText((minValue + i * step).toString(), x, bottom - tickHeight - textPaint.textSize / 2, textPaint)
            }
        }
        canvas.drawLine(centerX, height * 0.3f, centerX, bottom, indicatorPaint)
    }
}

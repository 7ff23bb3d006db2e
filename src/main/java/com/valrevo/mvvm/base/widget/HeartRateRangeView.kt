package com.valrevo.mvvm.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A horizontal bar of heart-rate zones: each [ItemData] is a coloured segment from [ItemData.start]
 * to [ItemData.end] (on one shared scale), with its name under it.
 */
class HeartRateRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * [gapRatio] is the share of the segment's width left empty at its end, which separates it
     * from the next one.
     */
    class ItemData(val name: String, val color: Int, val gapRatio: Float, val start: Float, val end: Float)

    private val items = ArrayList<ItemData>()
    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.GRAY
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private val rect = RectF()

    fun setItems(items: List<ItemData>) {
        this.items.clear()
        this.items.addAll(items)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (8 * density + 8 * density + textPaint.textSize * 1.5f).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(wanted, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (items.isEmpty()) return
        val min = items.minOf { it.start }
        val max = items.maxOf { it.end }
        if (max <= min) return
        val left = paddingLeft.toFloat()
        val width = (this.width - paddingLeft - paddingRight).toFloat()
        val barHeight = 8 * density
        val top = paddingTop.toFloat()
        val radius = barHeight / 2
        for (item in items) {
            val x0 = left + (item.start - min) / (max - min) * width
            val x1 = left + (item.end - min) / (max - min) * width
            val gap = (x1 - x0) * item.gapRatio.coerceIn(0f, 0.9f) / 2
            rect.set(x0 + gap, top, x1 - gap, top + barHeight)
            barPaint.color = item.color
            canvas.drawRoundRect(rect, radius, radius, barPaint)
            canvas.drawText(item.name, (x0 + x1) / 2, top + barHeight + 8 * density + textPaint.textSize, textPaint)
        }
    }
}

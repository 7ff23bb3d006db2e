/*
 * Abstract chart marker that draws its own shapes instead of a layout: a dot on the highlighted
 * point, a vertical line from a popup down to the bottom of the content area, and a rounded
 * two-line popup near the top of the chart. refreshContent asks the subclass for both lines, and
 * draw sizes the popup from them. Until the setters change them, the line and dot are grey, the
 * popup white and the text black.
 */
package com.valrevo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

/**
 * 图表浮窗：高亮点处画一条竖线和一个圆点，图表顶部画两行文字的圆角气泡。
 * The two lines come from [getFirstMarkerText] (usually the date or time) and
 * [getSecoudMarkerText] (the value); subclasses give both. The colours are resource ids.
 */
abstract class TMarkerView(context: Context) : MarkerView(context, 0) {

    private val density = context.resources.displayMetrics.density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val popupPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }
    private val popupRect = RectF()

    private var topPadding = 0f
    private var firstText = ""
    private var secondText = ""

    init {
        val defaultColor = ContextCompat.getColor(context, android.R.color.darker_gray)
        linePaint.color = defaultColor
        dotPaint.color = defaultColor
        popupPaint.color = ContextCompat.getColor(context, android.R.color.white)
        textPaint.color = ContextCompat.getColor(context, android.R.color.black)
    }

    abstract fun getFirstMarkerText(e: Entry?): String

    abstract fun getSecoudMarkerText(e: Entry?): String

    fun setMarkerLineColor(@ColorRes color: Int) {
        linePaint.color = ContextCompat.getColor(context, color)
    }

    fun setMarkerColor(@ColorRes color: Int) {
        dotPaint.color = ContextCompat.getColor(context, color)
    }

    fun setMarkerPopupColor(@ColorRes color: Int) {
        popupPaint.color = ContextCompat.getColor(context, color)
    }

    fun setMarkerTextColor(@ColorRes color: Int) {
        textPaint.color = ContextCompat.getColor(context, color)
    }

    /** Space between the top of the chart's content and the popup. */
    fun setTopPadding(@DimenRes padding: Int) {
        topPadding = context.resources.getDimension(padding)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        firstText = getFirstMarkerText(e)
        secondText = getSecoudMarkerText(e)
        // Stored here because draw gets no entry and reads only these two fields.
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        val chart = chartView
        // With no chart attached, the popup top is 0, the line ends at the point, and the width is
        // taken as twice posX, which treats the point as centred.
        val top = chart?.viewPortHandler?.contentTop() ?: 0f
        val bottom = chart?.viewPortHandler?.contentBottom() ?: posY
        val chartWidth = chart?.width?.toFloat() ?: (posX * 2)

        val lineHeight = textPaint.fontSpacing
        val padding = 6 * density
        val textWidth = maxOf(textPaint.measureText(firstText), textPaint.measureText(secondText))
        val popupWidth = textWidth + padding * 2
        // Two text lines plus 6 dp of padding on each side; e.g. at density 2 with a 60 px widest
        // line, the popup is 84 px wide.
        val popupHeight = lineHeight * 2 + padding * 2
        val popupTop = top + topPadding

        // 竖线从气泡下方画到底部
        canvas.drawLine(posX, popupTop + popupHeight, posX, bottom, linePaint)
        // The dot has a 4 dp radius and is drawn after the line, so it sits on top of it.
        canvas.drawCircle(posX, posY, 4 * density, dotPaint)

        // 气泡居中于高亮点，但不超出图表左右边界
        var left = posX - popupWidth / 2
        // Example: posX 20 with an 84 px popup gives left -22, which is moved to 0. The right-edge
        // check runs last, so a popup wider than the chart is kept flush with the chart's right
        // edge.
        if (left < 0) left = 0f
        if (left + popupWidth > chartWidth) left = chartWidth - popupWidth
        popupRect.set(left, popupTop, left + popupWidth, popupTop + popupHeight)
        canvas.drawRoundRect(popupRect, 4 * density, 4 * density, popupPaint)

        val centerX = popupRect.centerX()
        // Subtracting ascent places the top of the first line one padding below the popup top; the
        // second line sits one font spacing lower.
        val baseline = popupTop + padding - textPaint.ascent()
        canvas.drawText(firstText, centerX, baseline, textPaint)
        canvas.drawText(secondText, centerX, baseline + lineHeight, textPaint)
    }
}

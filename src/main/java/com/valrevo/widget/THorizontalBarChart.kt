package com.valrevo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.utils.Utils

/**
 * 带标题的柱状图：[setChartTitle] 的文字画在图表左上角。
 */
class THorizontalBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarChart(context, attrs) {

    private var chartTitle: String? = null
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = Utils.convertDpToPixel(13f)
        color = context.getColor(android.R.color.darker_gray)
    }

    fun setChartTitle(title: String?) {
        chartTitle = title
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val title = chartTitle ?: return
        canvas.drawText(title, paddingLeft.toFloat(), paddingTop - titlePaint.ascent(), titlePaint)
    }
}

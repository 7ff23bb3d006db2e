/*
 * Bar chart whose drawData paints each visible entry as a pill: first an optional track of the
 * same width spanning the full content height, then the bar from the bottom up to the entry's
 * value. setBarData builds a single data set with the bar colour and values hidden, and stores the
 * track colour.
 */
package com.valrevo.widget.barchart

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.util.AttributeSet
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry

/**
 * 圆角柱状图：每根柱子画成圆角矩形，下面垫一根同宽、通到图表顶部的底色柱。
 * [setBarData] gives the entries, the colour of the full-height track and the colour of the bars.
 */
class RoundCornerBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BarChart(context, attrs) {

    private var trackColor = 0
    private val rect = RectF()

    fun setBarData(entries: List<BarEntry>, fillColor: Int, barColor: Int) {
        trackColor = fillColor
        val dataSet = BarDataSet(entries, "").apply {
            color = barColor
            setDrawValues(false)
        }
        data = BarData(dataSet)
        invalidate()
    }

    override fun drawData(canvas: Canvas) {
        val data = mData ?: return
        val half = data.barWidth / 2f
        val top = mViewPortHandler.contentTop()
        val bottom = mViewPortHandler.contentBottom()
        for (set in data.dataSets) {
            if (!set.isVisible) continue
            for (i in 0 until set.entryCount) {
                val e = set.getEntryForIndex(i)
                val left = xToPixel(e.x - half)
                val right = xToPixel(e.x + half)
                // Half the bar width, so both ends are semicircles.
                val radius = (right - left) / 2f
                // A track colour of 0 means no track is drawn.
                if (trackColor != 0) {
                    mRenderPaint.color = trackColor
                    rect.set(left, top, right, bottom)
                    canvas.drawRoundRect(rect, radius, radius, mRenderPaint)
                }
                // Entries at or below zero keep their track but get no bar.
                if (e.y <= 0f) continue
                mRenderPaint.color = set.getColor(i)
                // The top is held at least one bar width above the bottom so a small value still
                // shows a whole pill; e.g. with a 20 px wide bar, a bottom at 300 and a value at
                // 295, the top becomes 280.
                rect.set(left, minOf(yToPixel(e.y, set.axisDependency), bottom - 2 * radius), right, bottom)
                canvas.drawRoundRect(rect, radius, radius, mRenderPaint)
            }
        }
    }
}

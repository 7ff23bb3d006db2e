package com.valrevo.widget.scatterchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.valrevo.spo.bean.SpoRecord
import kotlin.math.abs

/**
 * 矩形：多次测量且数值不同的点，竖向从最小值画到最大值。The point's entry carries a [SpoRecord]
 * with min and max; [axisMaximum] is the top of the y axis (which starts at 0), so a value maps to
 * contentBottom - value / axisMaximum * contentHeight. The bar is scatterShapeSize wide. The entry
 * of a point is the one [chart] places there.
 */
class RectangleScatterShapeRenderer(private val axisMaximum: Float, private val chart: ScatterChart) : IShapeRenderer {

    /** Index of the entry drawn last: the chart draws the entries in order. */
    private var lastIndex = -1

    override fun renderShape(
        c: Canvas,
        dataSet: IScatterDataSet,
        viewPortHandler: ViewPortHandler,
        posX: Float,
        posY: Float,
        renderPaint: Paint
    ) {
        val half = dataSet.scatterShapeSize / 2f
        val record = findEntry(dataSet, viewPortHandler, posX, posY)?.data as? SpoRecord
        if (record == null || axisMaximum <= 0f) {
            c.drawRect(posX - half, posY - half, posX + half, posY + half, renderPaint)
            return
        }
        val top = toPixel(record.max.toFloat(), viewPortHandler)
        val bottom = toPixel(record.min.toFloat(), viewPortHandler)
        renderPaint.style = Paint.Style.FILL
        c.drawRect(posX - half, minOf(top, bottom), posX + half, maxOf(top, bottom), renderPaint)
    }

    private fun toPixel(value: Float, viewPortHandler: ViewPortHandler): Float =
        viewPortHandler.contentBottom() - value / axisMaximum * viewPortHandler.contentHeight()

    /** The next entry after the last drawn one that lands on [posX], [posY]. */
    private fun findEntry(dataSet: IScatterDataSet, viewPortHandler: ViewPortHandler, posX: Float, posY: Float): Entry? {
        val count = dataSet.entryCount
        if (count == 0) return null
        for (step in 1..count) {
            val index = (lastIndex + step) % count
            val e = dataSet.getEntryForIndex(index)
            if (abs(chart.xToPixel(e.x) - posX) < 1f && abs(toPixel(e.y, viewPortHandler) - posY) < 1f) {
                lastIndex = index
                return e
            }
        }
        return null
    }
}

/*
 * Scatter shape renderer that draws each point as a horizontal stroke centred on it, as long as
 * the data set's shape size.
 */
package com.valrevo.widget.scatterchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 横线：多次测量且数值相同的点。A horizontal stroke scatterShapeSize long and [strokeWidth] px
 * thick, centred on the point.
 */
class LineScatterShapeRenderer(private val strokeWidth: Float) : IShapeRenderer {

    override fun renderShape(
        c: Canvas,
        dataSet: IScatterDataSet,
        viewPortHandler: ViewPortHandler,
        posX: Float,
        posY: Float,
        renderPaint: Paint
    ) {
        val half = dataSet.scatterShapeSize / 2f
        renderPaint.style = Paint.Style.STROKE
        renderPaint.strokeWidth = strokeWidth
        c.drawLine(posX - half, posY, posX + half, posY, renderPaint)
        // The paint passed in is left in FILL style for whatever draws with it next.
        renderPaint.style = Paint.Style.FILL
    }
}

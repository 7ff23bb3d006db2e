/*
 * Scatter shape renderer that draws each point as a ring whose outer edge spans the data set's
 * shape size.
 */
package com.valrevo.widget.scatterchart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * 空心圆：一次测量的点。The ring is scatterShapeSize wide, drawn with a stroke of [strokeWidth] px.
 */
class HollowCircleScatterShapeRenderer(private val strokeWidth: Float) : IShapeRenderer {

    override fun renderShape(
        c: Canvas,
        dataSet: IScatterDataSet,
        viewPortHandler: ViewPortHandler,
        posX: Float,
        posY: Float,
        renderPaint: Paint
    ) {
        // The stroke is centred on the circle, so removing its width keeps the outside within the
        // size: size 12 with stroke 2 gives radius 5 and an outer edge at 6.
        val radius = (dataSet.scatterShapeSize - strokeWidth) / 2f
        renderPaint.style = Paint.Style.STROKE
        renderPaint.strokeWidth = strokeWidth
        c.drawCircle(posX, posY, radius, renderPaint)
        renderPaint.style = Paint.Style.FILL
    }
}

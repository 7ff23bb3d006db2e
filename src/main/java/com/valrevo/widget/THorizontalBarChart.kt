/*
 * Bar chart that draws extra text after the base drawing: a title at the top left, the y axis name
 * at the top right and the x axis name at the bottom right, all inside the padding in one grey 13
 * dp paint. The setters return the chart so they can be chained. A bar colour, once set, is kept
 * and applied again to any data given later through setData.
 */
package com.valrevo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.utils.Utils

/**
 * 带标题的柱状图：[setChartTitle] 的文字画在图表左上角，轴名画在右侧。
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

    private var xAxisLabel: String? = null
    private var yAxisLabel: String? = null
    private var barColor: Int? = null

    fun setChartTitle(title: String?): THorizontalBarChart {
        chartTitle = title
        invalidate()
        return this
    }

    /** Name of the x axis, drawn at the bottom right. */
    fun setXAxisLabel(label: String?): THorizontalBarChart {
        xAxisLabel = label
        invalidate()
        return this
    }

    /** Name of the y axis, drawn at the top right. */
    fun setYAxisLabel(label: String?): THorizontalBarChart {
        yAxisLabel = label
        invalidate()
        return this
    }

    /** Rounds the chart's corners by the dimension [resId]. */
    fun setRadiusResId(@DimenRes resId: Int): THorizontalBarChart {
        val radius = resources.getDimension(resId)
        // The outline reads the view's size each time it is asked, so the rounding follows later
        // size changes; clipToOutline makes the drawing keep to it.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
        return this
    }

    /** Colour of the bars, for the data set now and any set later. */
    fun setYAxisValueBgColorResId(@ColorRes resId: Int): THorizontalBarChart {
        barColor = context.getColor(resId)
        applyBarColor()
        return this
    }

    /** Top of the value axis. */
    fun setYAxisMaxValue(max: Int): THorizontalBarChart {
        axisLeft.axisMaximum = max.toFloat()
        axisRight.axisMaximum = max.toFloat()
        return this
    }

    /**
     * Reapplies any stored bar colour, so it does not matter whether setData or
     * setYAxisValueBgColorResId is called first.
     */
    override fun setData(data: BarData?) {
        super.setData(data)
        applyBarColor()
    }

    private fun applyBarColor() {
        val color = barColor ?: return
        // Only BarDataSet instances are recoloured; other data sets keep their own colour.
        data?.dataSets?.forEach { (it as? BarDataSet)?.color = color }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Subtracting ascent, which is negative, puts the top of the text at paddingTop instead of
        // its baseline.
        chartTitle?.let { title ->
            canvas.drawText(title, paddingLeft.toFloat(), paddingTop - titlePaint.ascent(), titlePaint)
        }
        yAxisLabel?.let {
            canvas.drawText(it, width - paddingRight - titlePaint.measureText(it), paddingTop - titlePaint.ascent(), titlePaint)
        }
        xAxisLabel?.let {
            // Right-aligned by measuring the text; the baseline is lifted by descent so the
            // letters stay above the bottom padding.
            canvas.drawText(it, width - paddingRight - titlePaint.measureText(it), height - paddingBottom - titlePaint.descent(), titlePaint)
        }
    }
}

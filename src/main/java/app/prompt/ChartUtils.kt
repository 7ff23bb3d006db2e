package app.prompt

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

/**
 * The common look and data of the health charts: no description or legend, no zooming, the x
 * axis at the bottom without grid lines, only the left y axis.
 */
object ChartUtils {

    @JvmStatic
    fun setupChart(chart: BarLineChartBase<*>) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setDrawGridBackground(false)
        chart.axisRight.isEnabled = false
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawGridLines(false)
        chart.axisLeft.axisMinimum = 0f
        chart.setNoDataText("")
    }

    /** [setupChart] plus whole bars without shadows. */
    @JvmStatic
    fun initBarChart(chart: BarChart) {
        setupChart(chart)
        chart.setDrawBarShadow(false)
        chart.setFitBars(true)
    }

    /** Shows [dataSets] as they are. */
    @JvmStatic
    fun setBarData(chart: BarChart, dataSets: List<IBarDataSet>) {
        chart.data = BarData(dataSets)
        chart.invalidate()
    }

    /** Shows [entries] as bars of [color]; [highlightColor] marks a tapped bar. */
    @JvmStatic
    @JvmOverloads
    fun setBarData(chart: BarChart, entries: List<BarEntry>, color: Int, highlightColor: Int = color) {
        val set = BarDataSet(entries, "")
        set.color = color
        set.highLightColor = highlightColor
        set.setDrawValues(false)
        setBarData(chart, listOf<IBarDataSet>(set))
    }

    /** Shows [entries] as one line. */
    @JvmStatic
    fun setLineData(chart: LineChart, entries: List<Entry>) {
        showSegments(chart, listOf(entries))
    }

    /** Shows each of [segments] as its own line, so the curve breaks between them. */
    @JvmStatic
    @JvmName("setLineSegments")
    fun setLineData(chart: LineChart, segments: List<List<Entry>>) {
        showSegments(chart, segments)
    }

    private fun showSegments(chart: LineChart, segments: List<List<Entry>>) {
        val sets = segments.map { points ->
            LineDataSet(points, "").apply {
                setDrawCircles(points.size == 1)
                setDrawValues(false)
                lineWidth = 1.5f
            }
        }
        chart.data = LineData(sets.map { it as ILineDataSet })
        chart.invalidate()
    }
}

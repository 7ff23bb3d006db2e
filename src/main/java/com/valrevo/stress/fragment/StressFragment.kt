/*
 * Shows one range of stress as a bar chart plus a four-level pie and level counts, driven by the
 * StressViewModel it observes. initView sets up the arrows and calls initChart, which configures
 * the axes and marker for the range once. initData subscribes to selectedDate and stressData and
 * sets the range; lazyLoad asks the view model to load. showDate writes the period label and, for
 * a month, fits the x-axis to the month's length. showData turns records into bars keyed by hour,
 * weekday, day of month or month, and tallies readings or bars per level for the pie.
 */
package com.valrevo.stress.fragment

import android.graphics.Color
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentStressBinding
import com.valrevo.stress.StressViewModel
import com.valrevo.stress.bean.StressRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import stress.stressColor
import stress.stressUnit
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 压力：一个标签页一个实例，范围由参数 "range"（day、week、month、year）给出。
 * Bars of the average stress per hour (day), day (week, month) or month (year), coloured by level;
 * the pie shows how the readings (day) or days / months fall into the four levels.
 */
@AndroidEntryPoint
class StressFragment : Hilt_StressFragment<StressViewModel, FragmentStressBinding>() {

    companion object {
        /**
         * The range travels in the arguments Bundle, so a fragment recreated from saved state
         * keeps it.
         */
        fun newInstance(range: String): StressFragment =
            StressFragment().apply { arguments = bundleOf("range" to range) }
    }

    /**
     * Read once, on first use. A null bundle or missing key means day, but an unknown string is
     * kept and then falls to the else branch of each when.
     */
    private val range: String by lazy { arguments?.getString("range") ?: "day" }

    override fun inflateBinding(): FragmentStressBinding = FragmentStressBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Both observers use the fragment itself as lifecycle owner, so they stay registered until
        // the fragment is destroyed, not merely until its view is.
        viewModel?.selectedDate?.observe(this) { date -> showDate(date) }
        viewModel?.stressData?.observe(this) { data -> showData(data) }
        viewModel?.setRange(range)
    }

    override fun lazyLoad() {
        // Loading happens here rather than in initData. Results arrive through the stressData
        // observer registered there.
        viewModel?.loadData()
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener { viewModel?.previousPeriod() }
        viewBinding.nextImg.setDebouncedClickListener {
            // The previous arrow has no limit; the next arrow only moves once the following period
            // has begun.
            if (canMoveNext()) viewModel?.nextPeriod()
        }
        initChart()
        // Starts in the empty state until the first stressData value arrives.
        showEmptyState(true)
    }

    /** 只能翻到当前周期为止: the next period must have started by now. */
    private fun canMoveNext(): Boolean {
        // Starts from the selected date, or from today if none is set yet.
        val cal = Calendar.getInstance().apply { time = viewModel?.selectedDate?.value ?: Date() }
        // Moves cal to the first day of the next period: the next Monday for a week, the 1st of
        // the next month, 1 January of the next year, or tomorrow for a day.
        when (range) {
            "week" -> {
                cal.add(Calendar.DAY_OF_YEAR, if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) -6 else Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK))
                cal.add(Calendar.DAY_OF_YEAR, 7)
            }
            "month" -> {
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.add(Calendar.MONTH, 1)
            }
            "year" -> {
                cal.set(Calendar.DAY_OF_YEAR, 1)
                cal.add(Calendar.YEAR, 1)
            }
            else -> cal.add(Calendar.DAY_OF_YEAR, 1)
        }
        // yyyyMMdd strings sort in date order, so this compares whole days and ignores the time of
        // day. If the selected date falls in the current week, next Monday is after today and the
        // move is refused.
        val next = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(cal.time)
        return next <= SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())
    }

    private fun showDate(date: Date) {
        val cal = Calendar.getInstance().apply { time = date }
        val text = when (range) {
            "week" -> {
                // The same Monday-to-Sunday week that StressModel.queryStress queries.
                cal.add(Calendar.DAY_OF_YEAR, if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) -6 else Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK))
                val start = cal.time
                cal.add(Calendar.DAY_OF_YEAR, 6)
                dotted(start) + "-" + dotted(cal.time)
            }
            "month" -> {
                val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                // Month bars sit at day + 0.5, so a 30-day month needs a maximum of 31 to fit day
                // 30's bar at 30.5. This overrides the 32 set in initChart.
                viewBinding.stressChart.xAxis.axisMaximum = days + 1f
                cal.set(Calendar.DAY_OF_MONTH, 1)
                val start = cal.time
                cal.set(Calendar.DAY_OF_MONTH, days)
                dotted(start) + "-" + dotted(cal.time)
            }
            "year" -> String.format(Locale.getDefault(), "%04d.01-%04d.12", cal.get(Calendar.YEAR), cal.get(Calendar.YEAR))
            else -> dotted(date)
        }
        viewBinding.dateTxt.text = text
    }

    /**
     * Uses the device locale for display, unlike the English formats used for queries.
     */
    private fun dotted(date: Date): String = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date)

    private fun showData(data: StressRespData) {
        val records = data.records.orEmpty()
        val avg = data.meta?.avg ?: 0
        // A summary average of 0 or below counts as no data even when records exist. This matches
        // the zero meta that StressModel leaves when it has no readings.
        if (records.isEmpty() || avg <= 0) {
            showEmptyState(true)
            return
        }
        showEmptyState(false)
        viewBinding.avgStressTxt.text = "$avg ${stressUnit(requireContext(), avg)}"

        // 日：每小时的平均值；其他：每条记录一根柱子
        val bars: List<Pair<Float, Int>> = if (range == "day") {
            // Day records are single readings, grouped into hours by minuteOffset, and each bar is
            // the integer mean of its hour. Readings at minutes 570 and 590 with values 40 and 45
            // give a bar at x 9.5 of height 85/2 = 42.
            records.groupBy { it.minuteOffset / 60 }.toSortedMap()
                .map { (hour, list) -> hour + 0.5f to list.sumOf { it.value } / list.size }
        } else {
            // One bar per record, placed in the middle of its slot. The height is avg, falling
            // back to value when avg is 0 or below.
            records.map { record -> slotOf(record) + 0.5f to (if (record.avg > 0) record.avg else record.value) }
        }
        val entries = bars.map { (x, value) -> BarEntry(x, value.toFloat()) }
        val dataSet = BarDataSet(entries, "").apply {
            // The colours list follows the entries in order, so each bar is coloured from its own
            // value.
            setColors(bars.map { stressColor(requireContext(), it.second) })
            setDrawValues(false)
            highLightAlpha = 0
        }
        // A width of 0.6 within each 1-unit slot leaves a gap between neighbouring bars.
        viewBinding.stressChart.data = BarData(dataSet).apply { barWidth = 0.6f }
        viewBinding.stressChart.invalidate()

        // 各压力等级所占的读数（日）或天数 / 月数
        val values = if (range == "day") records.map { it.value } else bars.map { it.second }
        val levels = IntArray(4)
        // levelOf maps values to indices 0..3, so a value of 45 adds one to the normal count.
        values.forEach { levels[levelOf(it)]++ }
        val level = viewBinding.stressLevelLayout
        level.tvStressLevelRelexValue.text = levels[0].toString()
        level.tvStressLevelNormalValue.text = levels[1].toString()
        level.tvStressLevelMediumValue.text = levels[2].toString()
        level.tvStressLevelHighValue.text = levels[3].toString()
        // One value from each levelOf band, used only to pick each slice's colour through
        // stressColor.
        val samples = intArrayOf(10, 40, 70, 90)
        val pieEntries = ArrayList<PieEntry>()
        val pieColors = ArrayList<Int>()
        // Empty levels get no slice, which keeps pieEntries and pieColors aligned index by index.
        levels.forEachIndexed { index, count ->
            if (count > 0) {
                pieEntries.add(PieEntry(count.toFloat()))
                pieColors.add(stressColor(requireContext(), samples[index]))
            }
        }
        level.stressLevelChart.data = PieData(PieDataSet(pieEntries, "").apply {
            setColors(pieColors)
            setDrawValues(false)
        })
        level.stressLevelChart.invalidate()
    }

    /** Same levels as stressColor: below 30, 60 and 80, and from 80. */
    private fun levelOf(value: Int): Int = when {
        value < 30 -> 0
        value < 60 -> 1
        value < 80 -> 2
        else -> 3
    }

    /** Left edge of the record's slot: weekday 0..6, day of the month, or month. */
    private fun slotOf(record: StressRespData.Record): Float = when (range) {
        "week" -> {
            // Calendar months are 0-based, hence month - 1. (DAY_OF_WEEK + 5) % 7 makes Monday 0
            // and Sunday 6: Sunday is 1, giving 6, and Monday is 2, giving 0.
            val cal = Calendar.getInstance().apply { set(record.year, record.month - 1, record.day) }
            ((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7).toFloat()
        }
        "month" -> record.day.toFloat()
        else -> record.month.toFloat()
    }

    private fun showEmptyState(empty: Boolean) {
        if (empty) {
            viewBinding.stressChart.clear()
            viewBinding.stressLevelLayout.stressLevelChart.clear()
        }
        viewBinding.stressChart.setVisibleOrInvisible(empty)
        viewBinding.avgTitleTxt.setVisibleOrGone(!empty)
        viewBinding.avgStressTxt.setVisibleOrGone(!empty)
        viewBinding.stressLevelLayout.root.setVisibleOrGone(!empty)
        viewBinding.ivNoData.setVisibleOrGone(empty)
        viewBinding.tvNoData.setVisibleOrGone(empty)
    }

    /**
     * Runs once from initView, so these per-range axis settings hold for the whole view. Only the
     * month maximum is changed later, by showDate.
     */
    private fun initChart() {
        val chart = viewBinding.stressChart
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setNoDataText("")
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)
        val marker = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                e ?: return ""
                // Bars sit at slot + 0.5, so toInt recovers the slot: x 9.5 is hour 9, and for a
                // year slot 3 reads index 2 of R.array.months.
                val slot = e.x.toInt()
                return when (range) {
                    "day" -> String.format(Locale.getDefault(), "%02d:00 - %02d:00", slot, slot + 1)
                    "week" -> requireContext().resources.getStringArray(R.array.weeks).getOrElse(slot) { "" }
                    "month" -> String.format(Locale.getDefault(), "%02d", slot)
                    else -> requireContext().resources.getStringArray(R.array.months).getOrElse(slot - 1) { "" }
                }
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                e ?: return ""
                val value = e.y.toInt()
                return "$value ${stressUnit(requireContext(), value)}"
            }
        }
        marker.setMarkerLineColor(R.color.chart_grid_color)
        marker.setMarkerColor(R.color.chart_marker_color)
        marker.setMarkerPopupColor(R.color.chart_marker_popup)
        marker.setMarkerTextColor(R.color.chart_marker_text)
        marker.chartView = chart
        chart.marker = marker

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            when (range) {
                "week" -> {
                    setLabelCount(7, false)
                    axisMinimum = 0f
                    // Seven unit slots, 0 to 7, one per weekday, with Monday at 0 to match slotOf.
                    axisMaximum = 7f
                    setCenterAxisLabels(true)
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        requireContext().resources.getStringArray(R.array.weeks).getOrElse(value.toInt()) { "" }
                    }
                }
                "month" -> {
                    // Five labels forced across the axis range, so the last one lands on
                    // axisMaximum. The formatter caps it at axisMaximum - 1, so a 30-day month
                    // whose axis ends at 31 shows 30.
                    setLabelCount(5, true)
                    axisMinimum = 1f
                    axisMaximum = 32f
                    valueFormatter = IAxisValueFormatter { value, axis ->
                        String.format(Locale.getDefault(), "%02d", value.toInt().coerceAtMost((axis.axisMaximum - 1).toInt()))
                    }
                }
                "year" -> {
                    setLabelCount(12, false)
                    axisMinimum = 1f
                    // Months 1..12 each take the span from m to m + 1, so the axis ends at 13 and
                    // the formatter indexes R.array.months at value - 1.
                    axisMaximum = 13f
                    setCenterAxisLabels(true)
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        requireContext().resources.getStringArray(R.array.months).getOrElse(value.toInt() - 1) { "" }
                    }
                }
                else -> {
                    setLabelCount(5, false)
                    axisMinimum = 0f
                    // Covers hours 0..23, with hour h's bar centred at h + 0.5.
                    axisMaximum = 24f
                    valueFormatter = IAxisValueFormatter { value, _ ->
                        String.format(Locale.getDefault(), "%02d:00", value.toInt())
                    }
                }
            }
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        }
        // Only the right axis is drawn, fixed at 0..100 whatever the data holds.
        chart.axisLeft.isEnabled = false
        chart.axisRight.apply {
            axisMinimum = 0f
            axisMaximum = 100f
            setLabelCount(5, false)
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        }
        // The pie shows only coloured slices: no description, legend, entry labels or no-data
        // text.
        viewBinding.stressLevelLayout.stressLevelChart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setDrawEntryLabels(false)
            setHoleColor(Color.TRANSPARENT)
            setNoDataText("")
        }
    }
}

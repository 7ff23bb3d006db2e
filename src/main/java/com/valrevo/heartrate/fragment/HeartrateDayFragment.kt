/*
 * Shows one day of heart-rate data: a line chart plus average, range and resting-rate text, with
 * buttons to step between days. The view model owns the selected date and the loaded data, and
 * this fragment reacts through two LiveData observers. initView builds the chart and starts in the
 * empty state, initData registers the observers and sets the period to "day", and lazyLoad asks
 * for data. Each heart-rate result goes through showStats, which fills the text and then either
 * shows the empty state or hands the records to drawRecords.
 */
package com.valrevo.heartrate.fragment

import android.os.Bundle
import android.view.View
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentHeartrateDayBinding
import com.valrevo.sport.bean.HeartRateRecord
import com.valrevo.sport.bean.HeartRateRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.ChartUtils
import java.text.SimpleDateFormat
import java.util.Date
import app.ui.ext.setDebouncedClickListener
import com.valrevo.heartrate.HeartrateDetailsViewModel
import app.ui.ext.hide
import app.ui.ext.show
import app.prompt.isOyDevice
import date.DateUtils

/**
 * @Description 日统计 Fragment
 */
@AndroidEntryPoint
class HeartrateDayFragment : Hilt_HeartrateDayFragment<HeartrateDetailsViewModel, FragmentHeartrateDayBinding>() {

    override fun inflateBinding(): FragmentHeartrateDayBinding =
        FragmentHeartrateDayBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.previousDate()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // Both dates become yyyy-MM-dd strings, and nextDate is called only when
            // DateUtils.isAfter(today, selected) holds.
            val selectedDate = SimpleDateFormat("yyyy-MM-dd").format(viewModel?.selectedDate?.value)
            val todayDate = DateUtils.currentDate()
            if (DateUtils.isAfter(todayDate, selectedDate, "yyyy-MM-dd")) {
                viewModel?.nextDate()
            }
        }
        initChart()
        val context = requireContext()
        // The resting-rate row and its divider appear only when isOyDevice is true; on other
        // devices they stay hidden whatever the data holds.
        val isOy = context.isOyDevice()
        if (isOy) {
            viewBinding.lineView.show()
            viewBinding.heartrateRestingTxt.show()
            viewBinding.heartrateRestingTitleTxt.show()
        } else {
            viewBinding.lineView.hide()
            viewBinding.heartrateRestingTxt.hide()
            viewBinding.heartrateRestingTitleTxt.hide()
        }
        // 初始显示缺省状态
        showEmptyState()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The observers are registered before setDateType, so any date or data change that follows
        // reaches showDate and showStats.
        viewModel?.selectedDate?.observe(this) { showDate(it) }
        viewModel?.heartRateData?.observe(this) { showStats(it) }
        // The period is set here, but no data is requested yet; loading waits for lazyLoad.
        viewModel?.setDateType("day")
    }

    override fun lazyLoad() {
        viewModel?.loadData()
    }

    // ==================== 图表相关 ====================

    fun initChart() {
        val chart = viewBinding.heartrateChart
        ChartUtils.setupChart(chart)
        chart.setTouchEnabled(true)

        // 配置 MarkerView（自定义浮悬泡）
        chart.setDrawMarkers(true)
        // The marker's first line shows the entry's time and its second line shows the rate.
        val marker = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                if (e == null) return ""
                // The entry's x is the minute of the day, so 615 shows as "10:15".
                val minuteOfDay = e.x.toInt()
                return String.format("%02d:%02d", minuteOfDay / 60, minuteOfDay % 60)
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                if (e == null) return ""
                // drawRecords stores the HeartRateRecord as the entry's data; any other payload
                // gives an empty second line.
                val record = e.data as? HeartRateRecord ?: return ""
                return String.format(getString(R.string.sport_chart_times_per_minute), record.heartRate)
            }
        }
        marker.setMarkerLineColor(R.color.heartrate_marker_line)
        marker.setMarkerColor(R.color.chart_marker_color)
        marker.setMarkerPopupColor(R.color.chart_marker_popup)
        marker.setMarkerTextColor(R.color.chart_marker_text)
        marker.setChartView(chart)
        chart.marker = marker

        val xAxis = chart.xAxis
        // Five labels are asked for without forcing them, so the chart may place them at its own
        // spacing.
        xAxis.setLabelCount(5, false)
        // 使用 X 轴值（当天的分钟数）生成 HH:mm 文本
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val minuteOfDay = value.toInt()
            String.format("%02d:%02d", minuteOfDay / 60, minuteOfDay % 60)
        }
        // The maximum of 24 × 60 = 1440 minutes lets the axis reach the end of the day, even when
        // records stop earlier.
        xAxis.axisMaximum = 24 * 60f
        xAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        xAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        xAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        val right = chart.axisRight
        right.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        right.gridColor = requireContext().getColor(R.color.chart_grid_color)
        right.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        right.setLabelCount(5, false)
    }

    /**
     * 显示缺省图片与文案，同时隐藏图表与统计文本
     */
    fun showEmptyState() {
        val chart = viewBinding.heartrateChart
        // clear drops the old data so a stale day is not redrawn; INVISIBLE rather than GONE keeps
        // the chart's space in the layout.
        chart.clear()
        chart.visibility = View.INVISIBLE

        viewBinding.avgTitle.visibility = View.INVISIBLE
        viewBinding.avgText.visibility = View.INVISIBLE

        viewBinding.rangeTitle.visibility = View.INVISIBLE
        viewBinding.rangeText.visibility = View.INVISIBLE

        viewBinding.emptyImg.visibility = View.VISIBLE
        viewBinding.emptyText.visibility = View.VISIBLE
    }

    fun drawRecords(records: List<HeartRateRecord>?) {
        val chart = viewBinding.heartrateChart
        // Any highlight is removed first, so a marker from the previously shown day does not stay
        // on the new data.
        chart.highlightValue(null)
        val segments = ArrayList<ArrayList<Entry>>()

        // Sorting by minuteOffset lets gaps be measured between neighbours; a null list yields no
        // segments at all.
        val sortedRecords = records?.sortedBy { it.minuteOffset }

        var currentSegment: ArrayList<Entry>?
        var last: HeartRateRecord? = null
        sortedRecords?.forEach { record ->
            val entry = Entry(record.minuteOffset.toFloat(), record.heartRate.toFloat(), record)
            // A new segment starts at the first record or after a gap of more than 30 minutes. For
            // offsets 600, 620 and 660, the gap 620−600=20 stays in the same segment, while
            // 660−620=40 opens a new one; a gap of exactly 30 does not split.
            if (last == null || (record.minuteOffset - (last?.minuteOffset ?: 0)) > 30) {
                // 新的分组（断开）
                currentSegment = ArrayList()
                currentSegment?.add(entry)
                segments.add(currentSegment!!)
            } else {
                if (segments.isEmpty()) {
                    currentSegment = ArrayList()
                    segments.add(currentSegment!!)
                }
                segments.last().add(entry)
            }
            last = record
        }

        // The segments are handed over as separate lists rather than one merged list.
        ChartUtils.setLineData(chart, segments)
        chart.visibility = View.VISIBLE

        viewBinding.avgTitle.visibility = View.VISIBLE
        viewBinding.avgText.visibility = View.VISIBLE

        viewBinding.rangeTitle.visibility = View.VISIBLE
        viewBinding.rangeText.visibility = View.VISIBLE

        // The empty image and text use GONE, unlike the INVISIBLE used in showEmptyState.
        viewBinding.emptyImg.visibility = View.GONE
        viewBinding.emptyText.visibility = View.GONE
    }

    // ==================== UI绘制 ====================

    private fun showDate(date: Date) {
        // DateUtils.formatDate output has its dashes replaced by dots for display.
        val dateString = DateUtils.formatDate(date).replace("-", ".")
        viewBinding.dateText.text = dateString
    }

    private fun showStats(data: HeartRateRespData) {
        val meta = data.meta
        // A missing meta or an average of zero or less shows the invalid text instead of a number.
        val avgVal = meta?.avg ?: 0
        if (avgVal > 0) {
            viewBinding.avgText.text = String.format(getString(R.string.sport_chart_times_per_minute), data.meta?.avg)
        } else {
            viewBinding.avgText.text = getString(R.string.heartrate_invalid)
        }

        val minVal = meta?.min ?: 0
        val n = meta?.max ?: 0
        // The range is shown only when both min and max are positive; otherwise the invalid text
        // is shown.
        if (minVal > 0 && n > 0) {
            viewBinding.rangeText.text = String.format(getString(R.string.heartrate_range), data.meta?.min, data.meta?.max)
        } else {
            viewBinding.rangeText.text = getString(R.string.heartrate_invalid)
        }

        val restingVal = meta?.silentHeartRate ?: 0
        if (restingVal > 0) {
            viewBinding.heartrateRestingTxt.text = String.format(getString(R.string.sport_chart_times_per_minute), data.meta?.silentHeartRate)
        } else {
            viewBinding.heartrateRestingTxt.text = getString(R.string.heartrate_invalid)
        }

        val nb = data.records
        // The text fields are filled first, so they hold their values even when the chart falls
        // back to the empty state. That fallback happens for missing or empty records, or for a
        // non-positive average even when records exist.
        if (nb.isNullOrEmpty() || (meta?.avg ?: 0) <= 0) {
            showEmptyState()
        return
        }
        drawRecords(data.records)
    }

    // ==================== 数据读取 ====================

    fun selectDate(date: Date) {
        // Only forwards the date to the view model; the fragment changes no view here.
        viewModel?.setDate(date)
    }
}

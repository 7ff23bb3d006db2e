/*
 * Shows one year of heart-rate data as a monthly bar chart with summary statistics, driven by the
 * shared HeartrateDetailsViewModel. initView wires the previous and next buttons to the view
 * model, sets up the chart, shows or hides the resting-rate row by device type and starts in the
 * empty state. initData observes the selected date, which drives the header label, and the loaded
 * data, which fills the statistics and then either the chart or the empty state; it also switches
 * the view model to "year" mode. lazyLoad asks the view model to load data, and the results come
 * back through those observers.
 */
package com.valrevo.heartrate.fragment

import android.os.Bundle
import android.view.View
import app.prompt.ChartUtils
import app.ui.ext.hide
import app.ui.ext.show
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentHeartrateYearBinding
import com.valrevo.heartrate.HeartrateDetailsViewModel
import com.valrevo.sport.bean.HeartRateRecord
import com.valrevo.sport.bean.HeartRateRespData
import com.valrevo.widget.TMarkerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.ext.setDebouncedClickListener
import app.prompt.isOyDevice
import date.DateUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HeartrateYearFragment : Hilt_HeartrateYearFragment<HeartrateDetailsViewModel, FragmentHeartrateYearBinding>() {

    private var currentYear: Int = 0

    override fun inflateBinding(): FragmentHeartrateYearBinding {
        return FragmentHeartrateYearBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.previousDate()
        }

        // nextDate is called only when DateUtils.isAfter reports the current date as after the
        // selected year, compared under the "yyyy" pattern; otherwise the tap does nothing.
        viewBinding.nextImg.setDebouncedClickListener {
            val yearFormat = SimpleDateFormat("yyyy")
            val currentDateStr = yearFormat.format(viewModel?.selectedDate?.value)
            if (DateUtils.isAfter(DateUtils.currentDate(), currentDateStr.toString(), "yyyy")) {
                viewModel?.nextDate()
            }
        }

        initChart()

        // 显示/隐藏静息心率
        val context = requireContext()
        // Only devices that pass isOyDevice show the resting heart rate, its title and the divider
        // line above it.
        if (context.isOyDevice()) {
            viewBinding.lineView.show()
            viewBinding.heartrateRestingTxt.show()
            viewBinding.heartrateRestingTitleTxt.show()
        } else {
            viewBinding.lineView.hide()
            viewBinding.heartrateRestingTxt.hide()
            viewBinding.heartrateRestingTitleTxt.hide()
        }

        // The chart and statistics stay hidden until the first heartRateData value arrives.
        showEmptyState()
    }

    override fun initData(bundle: Bundle?) {
        // Both observers use the fragment as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel?.selectedDate?.observe(this) { date ->
            updateDateLabels(date)
        }
        viewModel?.heartRateData?.observe(this) { data ->
            showStats(data)
        }
        viewModel?.setDateType("year")
    }

    override fun lazyLoad() {
        viewModel?.loadData()
    }

    private fun initChart() {
        viewBinding.heartrateChart.apply {
            ChartUtils.initBarChart(this)
            // 设置 MarkerView
            setTouchEnabled(true)
            setDrawMarkers(true)
            // Both marker texts read the tapped entry's data field and return an empty string when
            // it is missing or not a HeartRateRecord. The first line shows year and month, with
            // the month zero-padded, so month 7 prints as 07.
            val markerView = object : TMarkerView(requireContext()) {
                override fun getFirstMarkerText(entry: Entry?): String {
                    if (entry == null || entry.data !is HeartRateRecord) return ""
                    val record = entry.data as HeartRateRecord
                    return String.format("%02d.%02d", record.year, record.month)
                }

                override fun getSecoudMarkerText(entry: Entry?): String {
                    if (entry == null || entry.data !is HeartRateRecord) return ""
                    val record = entry.data as HeartRateRecord
                    // Fills the range template with minHeartRate first and heartRate second, the
                    // same template the range statistic uses.
                    return String.format(
                        getString(R.string.heartrate_range),
                        record.minHeartRate,
                        record.heartRate,
                    )
                }
            }
            markerView.setMarkerLineColor(R.color.heartrate_marker_line)
            markerView.setMarkerColor(R.color.chart_marker_color)
            markerView.setMarkerPopupColor(R.color.chart_marker_popup)
            markerView.setMarkerTextColor(R.color.chart_marker_text)
            markerView.chartView = this
            marker = markerView

            xAxis.apply {
                // The axis spans 1 to 13 with centred labels, so each of the 12 month bars gets
                // one label between consecutive integers.
                setLabelCount(12, false) // 月数
                valueFormatter = IAxisValueFormatter { value, axis ->
                    formatMonthLabel(value, axis)
                }
                axisMinimum = 1f
                axisMaximum = 13f
                setCenterAxisLabels(true)
                textColor = requireContext().getColor(R.color.chart_axis_text_color)
                gridColor = requireContext().getColor(R.color.chart_grid_color)
                axisLineColor = requireContext().getColor(R.color.chart_grid_color)
            }

            axisRight.apply {
                textColor = requireContext().getColor(R.color.chart_axis_text_color)
                gridColor = requireContext().getColor(R.color.chart_grid_color)
                axisLineColor = requireContext().getColor(R.color.chart_grid_color)
                setLabelCount(5, false)
            }
        }
    }

    /**
     * Truncates the axis value to an int and maps 1..12 onto the months array. For example, 3.6
     * becomes 3 and picks the third entry, while 13 or 0 gives an empty label.
     */
    private fun formatMonthLabel(value: Float, axis: AxisBase?): String {
        val monthsArray = requireContext().resources.getStringArray(R.array.months)
        val monthIndex = value.toInt()
        return if (monthIndex in 1..12) {
            monthsArray[monthIndex - 1]
        } else {
            ""
        }
    }

    /**
     * The first assignment is replaced a few lines later by the whole-year range. Date.year counts
     * from 1900, so 1900 is added back. The label is always January to December of that year, with
     * the year padded to four digits.
     */
    private fun updateDateLabels(date: Date) {
        viewBinding.dateTxt.text = DateUtils.formatDate(date)
        // 更新显示日期为整年
        val year = date.year + 1900
        currentYear = year
        viewBinding.dateTxt.text = String.format(
            Locale.getDefault(),
            "%04d.%02d-%04d.%02d",
            year,
            1,
            year,
            12,
        )
    }

    /**
     * A missing meta counts as 0, and any value of 0 or less shows the invalid text instead of a
     * number. The range needs both min and max to be positive.
     */
    private fun showStats(data: HeartRateRespData) {
        // 平均心率
        if ((data.meta?.avg ?: 0) > 0) {
            viewBinding.avgTxt.text = String.format(
                getString(R.string.sport_chart_times_per_minute),
                data.meta?.avg,
            )
        } else {
            viewBinding.avgTxt.text = getString(R.string.heartrate_invalid)
        }

        // 心率范围
        if ((data.meta?.min ?: 0) > 0 && (data.meta?.max ?: 0) > 0) {
            viewBinding.rangeTxt.text = String.format(
                getString(R.string.heartrate_range),
                data.meta?.min,
                data.meta?.max,
            )
        } else {
            viewBinding.rangeTxt.text = getString(R.string.heartrate_invalid)
        }

        // 静息心率
        if ((data.meta?.silentHeartRate ?: 0) > 0) {
            viewBinding.heartrateRestingTxt.text = String.format(
                getString(R.string.sport_chart_times_per_minute),
                data.meta?.silentHeartRate,
            )
        } else {
            viewBinding.heartrateRestingTxt.text = getString(R.string.heartrate_invalid)
        }

        // 处理图表显示
        val records = data.records
        // Records alone are not enough: if the average is not positive, the empty state is shown
        // even when records exist.
        if (records.isNullOrEmpty() || (data.meta?.avg ?: 0) <= 0) {
            showEmptyState()
        } else {
            showChart(records)
        }
    }

    /**
     * The chart and statistics use INVISIBLE, not GONE, so they keep their layout space while the
     * empty image and text are shown.
     */
    private fun showEmptyState() {
        viewBinding.heartrateChart.apply {
            clear()
            visibility = View.INVISIBLE
        }
        viewBinding.statsLayout.visibility = View.INVISIBLE
        viewBinding.avgTxt.visibility = View.INVISIBLE
        viewBinding.statsLabel.visibility = View.INVISIBLE
        viewBinding.emptyImg.visibility = View.VISIBLE
        viewBinding.emptyTxt.visibility = View.VISIBLE
    }

    /**
     * The chart is made visible before setChartData hands it and the records to the view model,
     * which fills it. The empty views become GONE so they take no space.
     */
    private fun showChart(data: List<HeartRateRecord>) {
        viewBinding.heartrateChart.apply {
            visibility = View.VISIBLE
            viewModel?.setChartData(this, data)
        }
        viewBinding.heartrateChart.visibility = View.VISIBLE
        viewBinding.statsLayout.visibility = View.VISIBLE
        viewBinding.avgTxt.visibility = View.VISIBLE
        viewBinding.statsLabel.visibility = View.VISIBLE
        viewBinding.emptyImg.visibility = View.GONE
        viewBinding.emptyTxt.visibility = View.GONE
    }
}

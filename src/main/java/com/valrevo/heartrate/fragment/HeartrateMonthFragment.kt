/*
 * Shows one month of heart-rate data as a date-range header, average, range and resting summaries,
 * and a line chart whose x axis spans the days of that month. The shared view model drives
 * everything: initData observes the selected date and the loaded response, then sets the date type
 * to "month", and lazyLoad starts the load. The arrow buttons step the selected date back or
 * forward. initView sets up the chart and starts in the empty state, which showRecords replaces
 * only when the response passes the checks in the data observer.
 */
package com.valrevo.heartrate.fragment

import android.os.Bundle
import android.view.View
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentHeartrateMonthBinding
import com.valrevo.heartrate.HeartrateDetailsViewModel
import com.valrevo.sport.bean.HeartRateRecord
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.show
import app.prompt.isOyDevice
import date.DateUtils
import app.prompt.ChartUtils

/**
 * 心率详情月数据
 */
@AndroidEntryPoint
class HeartrateMonthFragment : Hilt_HeartrateMonthFragment<HeartrateDetailsViewModel, FragmentHeartrateMonthBinding>() {

    /**
     * These are overwritten on every selected-date emission, so the initial values only hold until
     * the first one.
     */
    private var year = 2021
    private var month = 1

    override fun inflateBinding() = FragmentHeartrateMonthBinding.inflate(layoutInflater)

    override fun initData(saveInstanceState: Bundle?) {
        viewModel?.selectedDate?.observe(this) { date ->
            val cal = Calendar.getInstance()
            cal.time = date
            // The axis maximum is the month's day count plus one; for February 2023 this is 28,
            // giving 29, and the x formatter labels anything past 28 as "28".
            val day = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            viewBinding!!.heartrateChart.xAxis.axisMaximum = day + 1f
            year = cal.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so adding one gives 1 to 12 for the header.
            month = cal.get(Calendar.MONTH) + 1
            // The header runs from the first to the last day, for example "2023.02.01-2023.02.28".
            viewBinding!!.heartrateDateTxt.text =
                String.format(Locale.getDefault(), "%04d.%02d.%02d-%04d.%02d.%02d", year, month, 1, year, month, day)
        }

        viewModel?.heartRateData?.observe(this) { respData ->

            if ((respData.meta?.avg ?: 0) > 0) {
                viewBinding!!.heartrateAvgTxt.text =
                    String.format(getString(R.string.sport_chart_times_per_minute), respData.meta?.avg)
            } else {
                viewBinding!!.heartrateAvgTxt.text = getString(R.string.heartrate_invalid)
            }

            // The range is shown only when both min and max are positive.
            if ((respData.meta?.min ?: 0) > 0 && (respData.meta?.max ?: 0) > 0) {
                viewBinding!!.heartrateRangeTxt.text =
                    String.format(getString(R.string.heartrate_range), respData.meta?.min, respData.meta?.max)
            } else {
                viewBinding!!.heartrateRangeTxt.text = getString(R.string.heartrate_invalid)
            }

            if ((respData.meta?.silentHeartRate ?: 0) > 0) {
                viewBinding!!.heartrateRestingTxt.text =
                    String.format(getString(R.string.sport_chart_times_per_minute), respData.meta?.silentHeartRate)
            } else {
                viewBinding!!.heartrateRestingTxt.text = getString(R.string.heartrate_invalid)
            }

            // The chart needs both non-empty records and a positive average; records with a zero
            // average still fall back to the empty state.
            if (!respData.records.isNullOrEmpty() && (respData.meta?.avg ?: 0) > 0) {
                this.showRecords(respData.records!!)
            } else {
                showEmptyState()
            }
        }

        // This is called after both observers are attached.
        viewModel?.setDateType("month")
    }

    override fun lazyLoad() {
        // Loading is triggered here rather than in initData.
        viewModel?.loadData()
    }

    override fun initView() {
        viewBinding!!.lastImg.setDebouncedClickListener {
            viewModel?.previousDate()
        }

        viewBinding!!.nextImg.setDebouncedClickListener {
            // The selected month is formatted as "yyyy-MM", the same pattern passed to the
            // comparison below.
            val dateMills = SimpleDateFormat("yyyy-MM").format(viewModel?.selectedDate?.value)

            // only move forward while the shown month lies before the current one
            if (DateUtils.isAfter(DateUtils.currentDate(), dateMills.toString(), "yyyy-MM")) {
                viewModel?.nextDate()
            }
        }

        initChart()

        // The resting heart-rate row and its divider are visible only when isOyDevice returns
        // true.
        if (requireContext().isOyDevice()) {
            viewBinding!!.lineView.show()
            viewBinding!!.heartrateRestingTxt.show()
            viewBinding!!.heartrateRestingTitleTxt.show()
        } else {
            viewBinding!!.lineView.hide()
            viewBinding!!.heartrateRestingTxt.hide()
            viewBinding!!.heartrateRestingTitleTxt.hide()
        }

        // The screen starts empty until the data observer calls showRecords.
        showEmptyState()
    }

    private fun initChart() {
        ChartUtils.setupChart(viewBinding!!.heartrateChart)
        viewBinding!!.heartrateChart.setTouchEnabled(true)
        viewBinding!!.heartrateChart.setDrawMarkers(true)

        // The popup's first line is the record's date and its second is minHeartRate to heartRate;
        // entries whose data is not a HeartRateRecord get empty strings.
        val HeartrateMarkerView = object : TMarkerView(requireContext()) {

            override fun getFirstMarkerText(e: Entry?): String {
                return if (e?.data is HeartRateRecord) {
                    val data = (e.data as HeartRateRecord)
                    String.format("%02d.%02d.%02d", data.year, data.month, data.day)
                } else ""
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                return if (e?.data is HeartRateRecord) {
                    val data = (e.data as HeartRateRecord)
                    String.format(getString(R.string.heartrate_range), data.minHeartRate, data.heartRate)
                } else ""
            }
        }.apply {
            setMarkerLineColor(R.color.heartrate_marker_line)
            setMarkerColor(R.color.chart_marker_color)
            setMarkerPopupColor(R.color.chart_marker_popup)
            setMarkerTextColor(R.color.chart_marker_text)
            setChartView(viewBinding!!.heartrateChart)
        }

        viewBinding!!.heartrateChart.marker = HeartrateMarkerView

        viewBinding!!.heartrateChart.xAxis.let {
            // Forcing five labels spaces them evenly between the axis bounds. With bounds 1 and 29
            // they fall at 1, 8, 15, 22 and 29.
            it.setLabelCount(5, true)
            // Values below 1 are blank, and values past axisMaximum - 1 are clamped to the last
            // real day. Otherwise the value is rounded to two digits, so 29 becomes "28" and 8
            // becomes "08".
            it.valueFormatter = IAxisValueFormatter { value: Float, axis: AxisBase ->
                val day = value.toInt()
                when {
                    day < 1 -> ""
                    day > axis.axisMaximum - 1 -> String.format("%02.0f", axis.axisMaximum - 1)
                    else -> String.format("%02.0f", value)
                }
            }
            it.axisMinimum = 1f
            // 31 holds only until the selected-date observer sets the real month length plus one.
            it.axisMaximum = 31f
            it.setTextColor(requireContext().getColor(R.color.chart_axis_text_color))
            it.setGridColor(requireContext().getColor(R.color.chart_grid_color))
            it.setAxisLineColor(requireContext().getColor(R.color.chart_grid_color))
        }

        viewBinding!!.heartrateChart.axisRight.let {
            // Unlike the x axis, the right axis label count is not forced, so the chart may pick
            // nearby positions.
            it.setLabelCount(5, false)
            it.setTextColor(requireContext().getColor(R.color.chart_axis_text_color))
            it.setGridColor(requireContext().getColor(R.color.chart_grid_color))
            it.setAxisLineColor(requireContext().getColor(R.color.chart_grid_color))
        }
    }

    private fun showEmptyState() {
        // Clearing drops the plotted data. INVISIBLE keeps the chart's layout space, while the
        // no-data views appear.
        viewBinding!!.heartrateChart.clear()
        viewBinding!!.heartrateChart.visibility = View.INVISIBLE

        viewBinding!!.heartrateAvgTitleTxt.visibility = View.INVISIBLE
        viewBinding!!.heartrateAvgTxt.visibility = View.INVISIBLE
        viewBinding!!.heartrateChartTitleTxt.visibility = View.INVISIBLE
        viewBinding!!.noDataImg.visibility = View.VISIBLE
        viewBinding!!.noDataTxt.visibility = View.VISIBLE
    }

    /**
     * Plotting is handed to the view model's setChartData together with the chart view. The
     * no-data views are set to GONE so they take no space.
     */
    private fun showRecords(recordBeans: MutableList<HeartRateRecord>) {
        viewBinding!!.heartrateChart.visibility = View.VISIBLE
        viewModel?.setChartData(viewBinding!!.heartrateChart, recordBeans)
        viewBinding!!.heartrateAvgTitleTxt.visibility = View.VISIBLE
        viewBinding!!.heartrateAvgTxt.visibility = View.VISIBLE
        viewBinding!!.heartrateChartTitleTxt.visibility = View.VISIBLE
        viewBinding!!.noDataImg.visibility = View.GONE
        viewBinding!!.noDataTxt.visibility = View.GONE
    }
}

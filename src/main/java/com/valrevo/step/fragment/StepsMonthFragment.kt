/*
 * Shows a month of daily step counts as a bar chart, with the month's total and its best day above
 * it. Two LiveData values from the shared view model drive the screen: the current date sets the
 * month's day range and the date label, and the step data fills the summary and then either the
 * chart or the empty state. initView sets up the buttons and chart and starts on the empty state,
 * initData registers the observers and selects the "month" range, and lazyLoad asks for the data.
 */
package com.valrevo.step.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.prompt.ChartUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentStepMonthBinding
import com.valrevo.state.bean.StepsRecord
import com.valrevo.step.StepDetailsViewModel
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui.ext.setDebouncedClickListener
import date.DateUtils

/**
 * 运动步数-月 fragment
 */
@AndroidEntryPoint
class StepsMonthFragment : Hilt_StepsMonthFragment<StepDetailsViewModel, FragmentStepMonthBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.curDate?.observe(this) { date ->
            // Update the month range and reset axis
            val calendar = Calendar.getInstance().apply { time = date }
            // getActualMaximum gives the real length of this month. The axis ends one past it
            // because bars sit at day + 0.5. For February 2024, lastDay is 29 and the axis runs
            // from 1 to 30.
            val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            viewBinding.barChart.xAxis.axisMaximum = lastDay.toFloat() + 1.0f
            selectedYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH counts from zero, so one is added to get the usual month number.
            selectedMonth = calendar.get(Calendar.MONTH) + 1
            // Gives a range such as "2024.02.01-2024.02.29", always starting on day 1.
            viewBinding.dateText.text = String.format(
                Locale.getDefault(),
                "%04d.%02d.%02d-%04d.%02d.%02d",
                selectedYear, selectedMonth, 1,
                selectedYear, selectedMonth, lastDay
            )
        }

        viewModel?.stepsLiveData?.observe(this) { data ->
            // Update summary
            viewBinding.totalStepsText.text = String.format(getString(R.string.step_total_num),data.meta?.total_step ?: 0)
            // maxByOrNull returns null when the records are null or empty, so the max text then
            // falls back to 0.
            val maxStepsRecord = data.records?.maxByOrNull { it.step_count }
            viewBinding.maxStepsText.text = String.format(getString(R.string.step_total_num),maxStepsRecord?.step_count ?: 0)
            // Update chart
            if (data.records.isNullOrEmpty() || data.meta?.total_step ?: 0 <= 0) {
                // Show empty state
                showEmptyState()
            } else {
                // The !! holds because this branch only runs when the records are not null and not
                // empty.
                updateBarChart(data.records!!)
            }
        }

        // The range is set here, after the observers exist, so the data they receive is for a
        // month.
        viewModel?.setRange("month")
    }

    override fun lazyLoad() {
        viewModel?.requestData()
    }

    /**
     * Written only by the curDate observer and kept 1-based, as January is 1.
     */
    private var selectedYear: Int = 0
    private var selectedMonth: Int = 1

    private fun initChart() {
        val chart = viewBinding.barChart
        ChartUtils.initBarChart(chart)
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)

        val mv = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                if (e?.data is StepsRecord) {
                    val record = e.data as StepsRecord
                    val dateStr = record.date
                    // The record's date must be non-null, or the !! throws while the marker is
                    // drawn.
                    val (year, month, day) = DateUtils.splitDate(dateStr!!)
                    return String.format("%02d.%02d.%02d", year, month, day)
                }
                return ""
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                if (e == null) return ""
                // The entry's y value is the day's step count set in updateBarChart.
                return String.format(getString(R.string.step_total_num), e.y.toInt())
            }
        }.apply {
            setMarkerLineColor(R.color.step_marker_line)
            setMarkerColor(R.color.chart_marker_color)
            setMarkerPopupColor(R.color.chart_marker_popup)
            setMarkerTextColor(R.color.chart_marker_text)
        }
        mv.setChartView(chart)

        chart.marker = mv
        val xAxis = chart.xAxis

        // Forces 5 evenly spaced labels, so they can fall between whole days.
        xAxis.setLabelCount(5, true)
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            val monthLabel = value.toInt()
            // Labels below day 1 are left blank.
            if (monthLabel < 1) {
                return@IAxisValueFormatter ""
            }
            // Labels past the last day are clamped to it. In a 31-day month the axis reaches 32,
            // and labels at 1, 8.75, 16.5, 24.25 and 32 read "01", "09", "17", "24" and "31".
            if (monthLabel > axis.axisMaximum - 1) {
                return@IAxisValueFormatter String.format("%02.0f", axis.axisMaximum - 1)
            } else {
                return@IAxisValueFormatter String.format("%02.0f", value)
            }
        }
        // These are only starting values until the curDate observer replaces the maximum with the
        // month's length.
        xAxis.axisMinimum = 1.0f
        xAxis.axisMaximum = 31.0f

        xAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        xAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        xAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)

        val yAxisRight = chart.axisRight
        yAxisRight.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        yAxisRight.gridColor = requireContext().getColor(R.color.chart_grid_color)
        yAxisRight.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        yAxisRight.setLabelCount(5, false)
    }

    private fun showEmptyState() {
        // Hide chart and summary section
        val chart = viewBinding.barChart
        chart.clear()
        // INVISIBLE keeps the chart's space in the layout while the empty image and text show.
        chart.visibility = View.INVISIBLE
        viewBinding.summaryLayout.visibility = View.INVISIBLE
        viewBinding.emptyImage.visibility = View.VISIBLE
        viewBinding.emptyText.visibility = View.VISIBLE
    }

    override fun inflateBinding(): FragmentStepMonthBinding {
        return FragmentStepMonthBinding.inflate(layoutInflater)
    }

    private fun updateBarChart(records: List<StepsRecord>) {
        val entries = ArrayList<BarEntry>()

        for (record in records) {
            val dateStr = record.date
            // Only the day part (the third value) of the record's date is used to place the bar.
            val parts = DateUtils.splitDate(dateStr!!)
            val day = parts.third
            // Position bars on 1-31 scale (day number + 0.5 for center)
            entries.add(BarEntry(day + 0.5f, record.step_count.toFloat(), record))
        }

        val chart = viewBinding.barChart
        // ChartUtils.setBarData receives this colour together with the entries built above.
        val textColor = ContextCompat.getColor(requireContext(), R.color.step_chart_line)
        ChartUtils.setBarData(chart, entries, textColor)

        // Show chart and summary section when data is available
        chart.visibility = View.VISIBLE
        viewBinding.summaryLayout.visibility = View.VISIBLE
        // The empty views use GONE here, unlike the INVISIBLE used for the chart in
        // showEmptyState.
        viewBinding.emptyImage.visibility = View.GONE
        viewBinding.emptyText.visibility = View.GONE
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.moveToPrevious()
        }

        viewBinding.nextImg.setDebouncedClickListener {
            val dateFormat = SimpleDateFormat("yyyy-MM")
            // Formats the shown date as year and month with the default locale, for the
            // DateUtils.isAfter check below.
            val currentStr = dateFormat.format(viewModel?.curDate?.value)
            // moveToNext is called only when DateUtils.isAfter reports today's date as after the
            // shown month.
            if (DateUtils.isAfter(DateUtils.currentDate(), currentStr, "yyyy-MM")) {
                viewModel?.moveToNext()
            }
        }
        // The chart is set up before showEmptyState, so it stays hidden until the first non-empty
        // data arrives.
        initChart()

        showEmptyState()
    }
}

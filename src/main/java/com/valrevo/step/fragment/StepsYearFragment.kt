/*
 * Shows one year of step counts as a bar chart with one bar per month, backed by
 * StepDetailsViewModel. initData observes curDate, which rewrites the year title, and
 * stepsLiveData, which fills the total and peak step texts and then either draws bars or shows the
 * empty layout. It then sets the range to "year", and lazyLoad asks the view model for data. The
 * arrow buttons move curDate through the view model. initChart sets up the axes and marker once,
 * so each later data update only replaces the bar entries.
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
import com.valrevo.databinding.FragmentStepYearBinding
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StepsRespData
import com.valrevo.step.StepDetailsViewModel
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.valrevo.mvvm.base.BaseFragment
import app.ui.ext.setDebouncedClickListener
import date.DateUtils

@AndroidEntryPoint
class StepsYearFragment :
    Hilt_StepsYearFragment<StepDetailsViewModel, FragmentStepYearBinding>() {
    /**
     * Calendar year of the shown date, set only by updateYearTitle.
     */
    var year = 0

    override fun initData(savedInstanceState: Bundle?) {

        // Observers are registered before setRange and the lazy request, so the first emitted date
        // and data both reach the views.
        viewModel?.curDate?.observe(this) { date ->
            updateYearTitle(date)
        }

        viewModel?.stepsLiveData?.observe(this) { data ->
            showStepsData(data)
        }
        viewModel?.setRange("year")
    }


    override fun lazyLoad() {
        viewModel?.requestData()
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.moveToPrevious()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            val st = SimpleDateFormat("yyyy").format(viewModel?.curDate?.value)
            val noSt = DateUtils.currentDate()
            // moveToNext runs only when DateUtils.isAfter reports today later than the shown year,
            // compared at "yyyy" precision.
            if (DateUtils.isAfter(noSt, st,"yyyy")) {
                viewModel?.moveToNext()
            }

        }

        initChart()
        // The chart stays empty until stepsLiveData delivers data.
        showEmptyState()
    }

    private fun updateYearTitle(date: Date) {
        viewBinding.yearText.text = DateUtils.formatDate(date)
        // java.util.Date.year counts from 1900, so 124 becomes 2024.
        year = date.year + 1900
        // For 2024 the title reads "2024.01-2024.12", replacing the text set just above.
        viewBinding.yearText.text = String.format(Locale.getDefault(), "%04d.%02d-%04d.%02d", year,1,year,12)
    }

    private fun showStepsData(data: StepsRespData) {
        val step_total_num = getString(R.string.step_total_num)
        viewBinding.totalSteps.text = String.format(step_total_num,data.meta?.total_step ?: 0)
        // Returns null for null or empty records, so the peak text falls back to 0.
        val maxStep = data.records?.maxByOrNull { it.step_count }
        viewBinding.maxSteps.text = String.format(getString(R.string.step_total_num),maxStep?.step_count ?: 0)
        val records = data.records
        // Bars are drawn only when there are records and a positive total; a missing meta counts
        // as 0.
        if (!records.isNullOrEmpty() && (data.meta?.total_step ?: 0) > 0) {
            showBarChart(records)
        } else {
            showEmptyState()
        }
    }
    private fun initChart() {
        val chart = viewBinding.barChart
        ChartUtils.initBarChart(chart)
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)
        val markerView = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(entry: Entry?): String {
                // Entries built by showBarChart carry their StepsRecord as data; any other entry
                // gets a blank first line.
                if(entry == null || entry.data !is StepsRecord){
                    return ""
                }
                val value = (entry.data as StepsRecord)

                val split = DateUtils.splitDate(value.date!!)
                val strYear = split.first
                val strMonth = split.second
                val strDay = split.third
                // Prints the year and month parts, for example "2024.03".
                return String.format("%02d.%02d",strYear,strMonth)
            }

            override fun getSecoudMarkerText(entry: Entry?): String {
                if(entry == null){
                    return ""
                }
                val steps = getString(R.string.step_total_num)
                return String.format(steps, entry.y.toInt())
            }
        }
        markerView.setMarkerLineColor(R.color.step_marker_line)
        markerView.setMarkerColor(R.color.chart_marker_color)
        markerView.setMarkerPopupColor(R.color.chart_marker_popup)
        markerView.setMarkerTextColor(R.color.chart_marker_text)
        markerView.setChartView(chart)
        chart.marker = markerView
        // 设置X轴标签格式（12个月：1月、2月...）
        val xAxis = chart.xAxis
        xAxis.setLabelCount(12, false)
        // Labels come from the months string array, and values outside 1 to 12 get no text.
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val months = requireContext().resources.getStringArray(R.array.months)
            val month = value.toInt()
            if (month in 1..12) months[month - 1] else ""
        }
        // The range 1 to 13 gives twelve slots one unit wide, and centred labels sit in the middle
        // of each slot.
        xAxis.axisMinimum = 1f
        xAxis.axisMaximum = 13f
        xAxis.setCenterAxisLabels(true)

        xAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        xAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        xAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)

        val rightAxis = chart.axisRight
        rightAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        rightAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        rightAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        rightAxis.setLabelCount(5, false)
    }

    private fun showEmptyState() {
        val chart = viewBinding.barChart
        chart.clear()
        // INVISIBLE keeps the chart's layout space while the empty views are shown.
        chart.visibility = View.INVISIBLE
        viewBinding.chartContainer.visibility = View.INVISIBLE
        viewBinding.emptyLayout.visibility = View.VISIBLE
        viewBinding.emptyText.visibility = View.VISIBLE
    }

    private fun showBarChart(records: List<StepsRecord>) {
        val entries = ArrayList<BarEntry>()
        records.forEach { record ->
            val (_, month, _) = DateUtils.splitDate(record.date!!)
            // A bar at month + 0.5, for example 3.5 for March, lines up with that month's centred
            // label.
            entries.add(BarEntry(month + 0.5f, record.step_count.toFloat(), record))
        }
        val chart = viewBinding.barChart
        ChartUtils.setBarData(chart, entries, ContextCompat.getColor(requireContext(), R.color.step_chart_line))
        chart.visibility = View.VISIBLE
        viewBinding.chartContainer.visibility = View.VISIBLE
        viewBinding.emptyLayout.visibility = View.GONE
        viewBinding.emptyText.visibility = View.GONE
    }
    override fun inflateBinding() = FragmentStepYearBinding.inflate(layoutInflater)
}

/*
 * Shows one day's calories as 24 hourly bars, with the day's total above them. The view model
 * holds the selected date and the loaded data. initData observes both and sets the range to "day",
 * and lazyLoad starts the fetch. Each new data value goes through showData, which either fills the
 * chart or switches to the empty state. The arrows move the date back, or forward only while the
 * shown day is before today, and setSelectedDate jumps to a date picked in a calendar.
 */
package com.valrevo.calorie.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.ext.setDebouncedClickListener
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.calorie.CalorieDetailsViewModel
import com.valrevo.databinding.FragmentCalorieDayBinding
import com.valrevo.state.bean.StepsRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日卡路里：当天 24 小时的柱状图和当天总卡路里。
 */
@AndroidEntryPoint
class CalorieDayFragment : Hilt_CalorieDayFragment<CalorieDetailsViewModel, FragmentCalorieDayBinding>() {

    override fun inflateBinding(): FragmentCalorieDayBinding = FragmentCalorieDayBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Each time the date changes, the header shows it as yyyy.MM.dd.
        viewModel?.selectedDate?.observe(this) { date ->
            viewBinding.dayTxt.text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(date)
        }
        viewModel?.stepsData?.observe(this) { data -> showData(data) }
        // Only the range is set here; the first load runs in lazyLoad.
        viewModel?.setRange("day")
    }

    override fun lazyLoad() {
        viewModel?.loadData()
    }

    override fun initView() {
        // Going back has no lower limit.
        viewBinding.lastImg.setDebouncedClickListener { viewModel?.previousPeriod() }
        viewBinding.nextImg.setDebouncedClickListener {
            // 只能翻到今天为止
            if (isBeforeToday(viewModel?.selectedDate?.value ?: Date())) {
                viewModel?.nextPeriod()
            }
        }
        viewBinding.calorieTitleTxt.text = getString(R.string.calorie_total_title)
        initChart()
        // The empty state shows until the first data arrives.
        showNoData()
    }

    /** Shows the calories of the day picked in the calendar. */
    fun setSelectedDate(date: Date) {
        viewModel?.setDate(date)
    }

    private fun isBeforeToday(date: Date): Boolean {
        val shown = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        // A sortable key: year * 1000 plus day of year (at most 366), e.g. 31 Dec 2024 = 2024366 <
        // 1 Jan 2025 = 2025001.
        return shown.get(Calendar.YEAR) * 1000 + shown.get(Calendar.DAY_OF_YEAR) <
            today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR)
    }

    private fun showData(data: StepsRespData) {
        // Missing meta counts as 0, and the total text is set even when the chart is then hidden.
        val total = data.meta?.total_cal ?: 0
        viewBinding.calorieTxt.text = String.format(getString(R.string.calorie_count), total)
        val records = data.records
        // Having records is not enough: a total of zero or less also shows the empty state.
        if (records.isNullOrEmpty() || total <= 0) {
            showNoData()
            return
        }
        // 每小时一根柱子，同一小时的卡路里相加
        val perHour = IntArray(24)
        // Hours outside 0..23 are dropped. Two records at hour 8 with 30 and 45 make one bar of
        // 75.
        records.forEach { if (it.hour in 0..23) perHour[it.hour] += it.calories }
        // All 24 hours get a bar, zeros included. Placing it at hour + 0.5 centres bar 8 between
        // 08:00 and 09:00 on the 0..24 axis.
        val entries = perHour.mapIndexed { hour, calories -> BarEntry(hour + 0.5f, calories.toFloat()) }
        val dataSet = BarDataSet(entries, "").apply {
            color = ContextCompat.getColor(requireContext(), R.color.calories_chart_line)
            setDrawValues(false)
        }
        // barWidth is in x units, so each 0.6-wide bar leaves a gap inside its hour.
        viewBinding.calorieChart.data = BarData(dataSet).apply { barWidth = 0.6f }
        viewBinding.calorieChart.invalidate()
        viewBinding.calorieChart.visibility = View.VISIBLE
        viewBinding.calorieTxt.visibility = View.VISIBLE
        viewBinding.ivNoData.visibility = View.GONE
    }

    private fun showNoData() {
        viewBinding.calorieChart.clear()
        viewBinding.calorieChart.visibility = View.INVISIBLE
        viewBinding.calorieTxt.visibility = View.INVISIBLE
        viewBinding.ivNoData.visibility = View.VISIBLE
    }

    private fun initChart() {
        val chart = viewBinding.calorieChart
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setNoDataText("")
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)
        val marker = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                e ?: return ""
                // The bar of hour h sits at h + 0.5.
                val hour = e.x.toInt()
                return String.format(Locale.getDefault(), "%02d:00 - %02d:00", hour, hour + 1)
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                e ?: return ""
                return String.format(getString(R.string.calorie_count), e.y.toInt())
            }
        }
        marker.setMarkerLineColor(R.color.calories_marker_line)
        marker.setMarkerColor(R.color.chart_marker_color)
        marker.setMarkerPopupColor(R.color.chart_marker_popup)
        marker.setMarkerTextColor(R.color.chart_marker_text)
        // The marker is given the chart here so it has the chart to draw against.
        marker.chartView = chart
        chart.marker = marker

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setLabelCount(5, false)
            // value.toInt truncates any fractional label position to the hour before it.
            valueFormatter = IAxisValueFormatter { value, _ -> String.format(Locale.getDefault(), "%02d:00", value.toInt()) }
            // A fixed 0..24 range keeps the half-hour bar positions inside the axis.
            axisMinimum = 0f
            axisMaximum = 24f
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        }
        // Values are labelled on the right axis only.
        chart.axisLeft.isEnabled = false
        chart.axisRight.apply {
            // Bars grow from zero, not from the smallest hourly value.
            axisMinimum = 0f
            setLabelCount(5, false)
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        }
    }
}

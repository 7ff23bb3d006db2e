/*
 * Shows one week of calorie data from the shared view model as a seven-bar chart, with a
 * date-range label and an average figure. initData registers observers: a new selected date
 * rewrites the Monday-to-Sunday label, and each steps response either fills the chart or switches
 * to the empty state. It then asks the view model for the "week" range. initView wires the period
 * buttons, configures the chart and starts in the empty state, while lazyLoad triggers the data
 * load.
 */
package com.valrevo.calorie.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.prompt.ChartUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.calorie.CalorieDetailsViewModel
import com.valrevo.databinding.FragmentCalorieWeekBinding
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StepsRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui.ext.setDebouncedClickListener
import date.DateUtils
@AndroidEntryPoint
class CalorieWeekFragment : Hilt_CalorieWeekFragment<CalorieDetailsViewModel, FragmentCalorieWeekBinding>() {
    override fun inflateBinding(): FragmentCalorieWeekBinding {
        return FragmentCalorieWeekBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        viewModel?.selectedDate?.observe(this) {
            // Show the Monday-to-Sunday range of the week containing the selected date
            val calendar = Calendar.getInstance()
            calendar.time = it
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            // Calendar numbers Sunday as 1 and Monday as 2, so 2 - dayOfWeek steps back to Monday;
            // for example, Wednesday (4) moves by -2. Sunday would give +1 and land on the next
            // Monday, so it is moved back 6 days instead.
            if (dayOfWeek == Calendar.SUNDAY) {
                calendar.add(Calendar.DAY_OF_YEAR, -6)
            } else {
                calendar.add(Calendar.DAY_OF_YEAR, 2 - dayOfWeek)
            }
            val startYear = calendar.get(Calendar.YEAR)
            val startMonth = calendar.get(Calendar.MONTH) + 1
            val startDay = calendar.get(Calendar.DAY_OF_MONTH)
            // Adding 6 days to the Monday gives the Sunday. End year and month are read again
            // because the week can cross a month or year boundary.
            calendar.add(Calendar.DAY_OF_YEAR, 6)
            val endYear = calendar.get(Calendar.YEAR)
            val endMonth = calendar.get(Calendar.MONTH) + 1
            val endDay = calendar.get(Calendar.DAY_OF_MONTH)
            viewBinding.dayTxt.text = String.format(
                Locale.getDefault(),
                "%04d.%02d.%02d-%04d.%02d.%02d",
                startYear, startMonth, startDay, endYear, endMonth, endDay
            )
        }
        viewModel?.stepsData?.observe(this) { stepsRespData: StepsRespData ->
            viewBinding.avgCalorieTxt.text = String.format(
                getString(R.string.calorie_count),
                stepsRespData.meta?.avg_total_cal ?: 0
            )
            // The empty state is also shown when records exist but the average is zero or
            // negative. The average text was already set above, and showNoData hides it.
            if (stepsRespData.records.isNullOrEmpty() || (stepsRespData.meta?.avg_total_cal ?: 0) <= 0) {
                showNoData()
            } else {
                viewBinding.avgCalorieTxt.visibility = View.VISIBLE
                // The isNullOrEmpty check above guarantees records is non-null here.
                showChartData(stepsRespData.records!!)
            }
        }
        viewModel?.setRange("week")
    }

    override fun lazyLoad() {
        viewModel?.loadData()
    }

    fun initChart() {
        val chart = viewBinding.calorieChart
        ChartUtils.initBarChart(chart)
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)
        val marker = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                // The first marker line comes only from the StepsRecord that showChartData
                // attaches as each entry's data. Any other entry shows an empty string.
                if (e == null || e.data !is StepsRecord) return ""
                val stepsRecord = e.data as StepsRecord
                val dateInfo = DateUtils.splitDate(stepsRecord.date!!)
                return String.format("%02d.%02d.%02d", dateInfo.first, dateInfo.second, dateInfo.third)
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                // The bar value is truncated toward zero by toInt before it is formatted as a
                // calorie count.
                return e?.y?.toInt()?.let { String.format(getString(R.string.calorie_count), it) } ?: ""
            }
        }
        // 设置标记线和文字颜色
        marker.setMarkerLineColor(R.color.calories_marker_line)
        marker.setMarkerColor(R.color.chart_marker_color)
        marker.setMarkerPopupColor(R.color.chart_marker_popup)
        marker.setMarkerTextColor(R.color.chart_marker_text)
        marker.chartView = chart
        chart.marker = marker
        val xAxis = chart.xAxis
        // The axis spans 0 to 7 with centred labels, so each weekday label sits in the middle of
        // its unit-wide slot. The formatter maps indexes 0 to 6 into the weeks array and blanks
        // any other value.
        xAxis.setLabelCount(7, false)
        xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            val array = requireContext().resources.getStringArray(R.array.weeks)
            val index = value.toInt()
            if (index in 0..6) array[index] else ""
        }
        xAxis.axisMinimum = 0f
        xAxis.axisMaximum = 7f
        xAxis.setCenterAxisLabels(true)
        // 设置X轴文字和线条颜色
        xAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        xAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        xAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        val axisRight = chart.axisRight
        axisRight.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        axisRight.gridColor = requireContext().getColor(R.color.chart_grid_color)
        axisRight.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        axisRight.setLabelCount(5, false)
    }

    fun showNoData() {
        viewBinding.calorieChart.clear()
        // INVISIBLE keeps the chart's layout space, whereas showChartData removes the placeholder
        // with GONE.
        viewBinding.calorieChart.visibility = View.INVISIBLE
        viewBinding.ivNoData.visibility = View.VISIBLE
        viewBinding.avgCalorieTitleTxt.text = getString(R.string.no_data_record)
        viewBinding.avgCalorieTxt.visibility = View.INVISIBLE
    }

    fun showChartData(records: List<StepsRecord>) {
        val entries = ArrayList<BarEntry>()
        records.forEachIndexed { idx, item ->
            val xValue = idx + 0.5f
            entries.add(BarEntry(xValue, item.calories.toFloat(), item))
        }
        val chart = viewBinding.calorieChart
        ChartUtils.setBarData(chart, entries, ContextCompat.getColor(requireContext(), R.color.calories_chart_line))
        chart.visibility = View.VISIBLE
        viewBinding.ivNoData.visibility = View.GONE
        viewBinding.avgCalorieTitleTxt.text = getString(R.string.calorie_avg_title)
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener { viewModel?.previousPeriod() }
        viewBinding.nextImg.setDebouncedClickListener {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            // The selected date is formatted in the same yyyy-MM-dd pattern that is passed to
            // DateUtils.isAfter, so both strings are compared consistently.
            val selectedDate = dateFormat.format(viewModel?.selectedDate?.value)
            // nextPeriod runs only when DateUtils.isAfter reports the current date as after the
            // selected date. Otherwise the tap does nothing.
            if (DateUtils.isAfter(DateUtils.currentDate(), selectedDate, "yyyy-MM-dd")) {
                viewModel?.nextPeriod()
            }
        }
        initChart()
        // The fragment starts in the empty state until the first steps response arrives.
        showNoData()
    }
}

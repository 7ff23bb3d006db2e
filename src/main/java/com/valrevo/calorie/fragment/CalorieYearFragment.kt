/*
 * Shows one year of calorie totals as a monthly bar chart, with buttons to step to the previous or
 * next year. initView wires the buttons, configures the chart and starts in the empty state;
 * initData observes the view model's selected date and steps data, then sets the range to "year",
 * while lazyLoad asks for the data. Each stepsData emission goes through showStepsData, which
 * either restores the empty state or hands the records to setChartData. selectedDate emissions
 * only refresh the header text and the year field.
 */
package com.valrevo.calorie.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.renrolin.talbeto.R
import com.valrevo.calorie.CalorieDetailsViewModel
import com.valrevo.databinding.FragmentCalorieYearBinding
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StepsRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.ChartUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.ui.ext.setDebouncedClickListener
import date.DateUtils

@AndroidEntryPoint
class CalorieYearFragment : Hilt_CalorieYearFragment<CalorieDetailsViewModel, FragmentCalorieYearBinding>() {

    /**
     * Four-digit year of the last selectedDate, set in showYearDate and used for the header range.
     */
    private var year = 0


    override fun inflateBinding(): FragmentCalorieYearBinding {
        return FragmentCalorieYearBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.previousPeriod()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // 仅当所选年份满足与当前日期的比较条件时才切换到下一年
            val shownYear = SimpleDateFormat("yyyy").format(viewModel?.selectedDate?.value)
            if (DateUtils.isAfter(DateUtils.currentDate(), shownYear.toString(), "yyyy")) {
                viewModel?.nextPeriod()
            }
        }
        initChart()
        showEmptyState()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 观察数据变化
        viewModel?.selectedDate?.observe(this, Observer { date ->
            showYearDate(date)
        })
        viewModel?.stepsData?.observe(this, Observer { data ->
            showStepsData(data)
        })

        // Only sets the range; the request itself is sent from lazyLoad.
        viewModel?.setRange("year")
    }

    override fun lazyLoad() {
        viewModel?.loadData()
    }

    private fun showYearDate(date: Date) {
        viewBinding.dayTxt.text = DateUtils.formatDate(date)
        // Date.getYear counts from 1900, so adding 1900 gives the full year, and the next line
        // replaces the text with a January-to-December span such as YYYY.01-YYYY.12.
        this@CalorieYearFragment.year = date.year + 1900
        viewBinding.dayTxt.text =
            String.format(Locale.getDefault(), "%04d.%02d-%04d.%02d", year, 1, year, 12)
    }

    private fun showStepsData(data: StepsRespData) {
        // Falls back to 0 when meta or its average is missing, so the label is filled before the
        // empty check.
        viewBinding.avgCalorieTxt.text =
            getString(R.string.calorie_count).format(data.meta?.avg_total_cal?:0)

        // A zero or negative average also counts as empty, even when records exist.
        if (data.records.isNullOrEmpty() || (data.meta?.avg_total_cal?:0) <= 0) {
            showEmptyState()
            return
        }
        viewBinding.avgCalorieTxt.visibility = View.VISIBLE

        // Records are non-null and non-empty here because of the check above.
        setChartData(data.records!!)
    }

    /**
     * 初始化图表
     */
    private fun initChart() {
        val chart = viewBinding.calorieChart

        ChartUtils.setupChart(chart)


        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)

        val mv: TMarkerView = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                // Entries without a StepsRecord payload get a blank first line.
                if (e == null || e.data !is StepsRecord) return ""
                val stepsData: StepsRecord = e.data as StepsRecord
                val (year, month, day) = DateUtils.splitDate(stepsData.date!!)
                // Only year and month are shown; %02d leaves a four-digit year unchanged and pads
                // month 3 to 03.
                return String.format("%02d.%02d", year, month)
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                if (e == null) return ""

                // The bar height is truncated to a whole number before formatting.
                return getString(R.string.calorie_count).format(e.y.toInt())
            }
        }.apply {
            setMarkerLineColor(R.color.calories_marker_line)
            setMarkerColor(R.color.chart_marker_color)
            setMarkerPopupColor(R.color.chart_marker_popup)
            setMarkerTextColor(R.color.chart_marker_text)
        }
        mv.setChartView(chart)
        chart.marker = mv

        // 配置X轴
        chart.xAxis.apply {
            // 设置X轴上显示的标签数
            setLabelCount(12, false)
            setValueFormatter { value, axis ->
                getMonthLabel(value, axis)
            }
            // Twelve unit-wide slots from 1 to 13 match bars placed at month + 0.5, so month 1
            // sits at 1.5, centred in the first slot.
            axisMinimum = 1f
            axisMaximum = 13f
            setCenterAxisLabels(true)

            // 设置颜色
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)

        }
        // 配置右侧Y轴
        chart.axisRight.apply {
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
            setLabelCount(5, false)
        }
    }

    /**
     * 显示空状态
     */
    private fun showEmptyState() {

        val chart = viewBinding.calorieChart
        // Clearing drops any previous year's bars; INVISIBLE keeps the chart's layout space.
        chart.clear()
        chart.visibility = View.INVISIBLE

        viewBinding.ivNoData.visibility = View.VISIBLE
        viewBinding.avgCalorieTitleTxt.text = getString(R.string.no_data_record)
        viewBinding.avgCalorieTxt.visibility = View.INVISIBLE
    }

    private fun getMonthLabel(value: Float, axis: AxisBase?): String {
        val months = requireContext().resources.getStringArray(R.array.months)
        // Truncates the axis value, so 1.5 gives index 1 and the first month name, while 13 or 0
        // gives an empty label; the array needs at least twelve entries.
        val index = value.toInt()
        return if (index in 1..12) months[index - 1] else ""
    }

    /**
     * 设置图表数据
     */
    private fun setChartData(data: List<StepsRecord>) {


        val barEntries = mutableListOf<BarEntry>()
        for (record in data) {
            // Only the month decides the x position, so two records in the same month produce two
            // bars at the same x.
            val (_, month) = DateUtils.splitDate(record.date!!)
            barEntries.add(
                BarEntry(
                    month + 0.5f, record.calories.toFloat(), record
                )
            )
        }

        val chart = viewBinding.calorieChart
        ChartUtils.setBarData(
            chart,
            barEntries,
            ContextCompat.getColor(requireContext(), R.color.calories_chart_line)
        )
        // Undoes the visibility and title changes made by showEmptyState.
        chart.visibility = View.VISIBLE
        viewBinding.ivNoData.visibility = View.GONE
        viewBinding.avgCalorieTitleTxt.text = getString(R.string.calorie_avg_title)
    }

}

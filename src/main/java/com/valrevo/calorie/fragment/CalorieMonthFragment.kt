/*
 * Shows one month of daily calorie values as a bar chart, with previous and next buttons to move
 * between months. The view model's selected date sets the chart's x-axis range, the header date
 * span and the year and month that the marker labels use. Its steps data decides whether bars or
 * the no-data state are shown. initView builds the chart and shows the empty state before initData
 * registers observers and sets the range to "month"; lazyLoad then asks the view model to load
 * data.
 */
package com.valrevo.calorie.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.prompt.ChartUtils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.calorie.CalorieDetailsViewModel
import com.valrevo.databinding.FragmentCalorieMonthBinding
import com.valrevo.state.bean.StepsRecord
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.ui.ext.setDebouncedClickListener
import date.DateUtils

@AndroidEntryPoint
class CalorieMonthFragment : Hilt_CalorieMonthFragment<CalorieDetailsViewModel, FragmentCalorieMonthBinding>() {

    /**
     * Cached by the selectedDate observer so the marker can build a full date from a bar's day;
     * month is 1-based because Calendar.MONTH is 0-based.
     */
    private var year = 0
    private var month = 1

    /**
     * 视图创建完成后的初始化逻辑。
     * 1. 设置卡路里图表的样式配置，包括轴、网格、标签数量等。
     * 2. 注册上一月和下一月按钮的点击监听器，实现月份切换功能。
     * 3. 在初始化时显示无数据状态，直到加载到真实数据。
     */
    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.previousPeriod()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // The selected month is formatted as "yyyy-MM" and compared with today, so the next
            // button only advances while the selected month is before the current one and can
            // never reach a future month.
            val currentMonth = SimpleDateFormat("yyyy-MM").format(viewModel?.selectedDate?.value)
            if(DateUtils.isAfter(DateUtils.currentDate(),currentMonth,"yyyy-MM")){
                viewModel?.nextPeriod()
            }
        }
        initChart()
        showNoData()
    }

    /**
     * 注册与月卡路里数据相关的观察者，并触发当前月数据的加载逻辑。
     * 1. 监听当前日期的变化，用于更新图表和日期标签。
     * 2. 监听每日步数与卡路里记录的变化，用于渲染图表。
     * 3. 按月维度拉取卡路里数据。
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.selectedDate?.observe(this) {
            val calendar = Calendar.getInstance()
            calendar.time = it
            // Days in the selected month; the axis goes one past it because bars sit at day + 0.5,
            // e.g. a 30-day month gives a maximum of 31 and a last bar at 30.5.
            val maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            viewBinding.calorieChart.xAxis.axisMaximum = maxDays+1f
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            viewBinding.dayTxt.text = String.format(
                Locale.getDefault(),
                "%04d.%02d.%02d-%04d.%02d.%02d",
                year,
                month,
                1,
                year,
                month,
                maxDays
            )
        }

        viewModel?.stepsData?.observe(this) {
            viewBinding.avgCalorieTxt.text =
                String.format(getString(R.string.calorie_count), it.meta?.avg_total_cal ?: 0)
            // The empty state also shows when records exist but the average is zero or missing,
            // which the average treats as 0.
            if (it.records == null || it.records.isNullOrEmpty() || (it.meta?.avg_total_cal ?: 0) <= 0) {
                showNoData()
            } else {
                viewBinding.avgCalorieTxt.visibility = View.VISIBLE
                showRecords(it.records!!)
            }
        }

        // 按月维度加载卡路里数据
        viewModel?.setRange("month")
    }

    override fun lazyLoad() {
        viewModel?.loadData()
    }

    override fun inflateBinding(): FragmentCalorieMonthBinding {
        return FragmentCalorieMonthBinding.inflate(layoutInflater)
    }

    /**
     * 将数据显示到图表上
     */
    fun showRecords(data: List<StepsRecord>) {
        val entryList: MutableList<BarEntry> = mutableListOf()
        data.forEach { record ->
            val (currentYear, currentMonth, currentDay) = DateUtils.splitDate(record.date!!)
            entryList.add(
                BarEntry(
                    currentDay.toInt()+0.5f,
                    record.calories.toFloat(),
                    record
                )
            )
        }
        // The whole record is attached to each bar as its data object.
        ChartUtils.setBarData(
            viewBinding.calorieChart,
            entryList,
            ContextCompat.getColor(requireContext(), R.color.calories_chart_line)
        )
        viewBinding.calorieChart.visibility = View.VISIBLE
        viewBinding.ivNoData.visibility = View.GONE
        viewBinding.avgCalorieTitleTxt.text = getString(R.string.calorie_avg_title)
    }

    fun initChart() {
        // 1.  基础样式封装到 Utils
        val chart = viewBinding.calorieChart
        ChartUtils.initBarChart(chart)
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)
        // 2.  MarkerView 保持业务定制
        val markerView = object : TMarkerView(requireContext()) {
            @SuppressLint("DefaultLocale")
            override fun getFirstMarkerText(e: Entry?): String {
                return e?.let {
                    // Truncating x recovers the day, e.g. 12.5 becomes 12, combined with the
                    // cached year and month.
                    String.format("%04d.%02d.%02d", year, month,it.x.toInt())
                } ?: ""
            }
            @SuppressLint("StringFormatInvalid")
            override fun getSecoudMarkerText(e: Entry?): String {
                return e?.let {
                    String.format(getString(R.string.calorie_count), it.y.toInt())
                } ?: ""
            }
        }.apply {
            setMarkerLineColor(R.color.calories_marker_line)
            setMarkerColor(R.color.chart_marker_color)
            setMarkerPopupColor(R.color.chart_marker_popup)
            setMarkerTextColor(R.color.chart_marker_text)
            setChartView(chart)
        }
        chart.marker = markerView
        // ② X 轴（底部横坐标）
        val xAxis = chart.xAxis
        // Forcing exactly 5 labels spreads them evenly from the axis minimum to the maximum, so
        // most ticks fall on fractional days.
        xAxis.setLabelCount(5, true)
        xAxis.valueFormatter =
            IAxisValueFormatter { value, axis -> // 超出最后一天的刻度显示为最后一天
                when {
                    // Ticks before day 1 stay blank, and ticks past the last day show that last
                    // day, e.g. with a maximum of 31 in a 30-day month a tick at 31 reads "30".
                    value.toInt() < 1 -> ""
                    value.toInt() > axis.axisMaximum - 1 -> String.format(
                        "%02.0f",
                        axis.axisMaximum - 1
                    )

                    else -> String.format("%02.0f", value)
                }
            }
        xAxis.axisMinimum = 1f      // 从第 1 个刻度开始
        // Default until the selectedDate observer replaces it with the month length plus one.
        xAxis.axisMaximum = 31f
        xAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        xAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        xAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        // ③ Y 轴（右侧纵坐标）
        val rightAxis = chart.axisRight
        rightAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        rightAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        rightAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        rightAxis.setLabelCount(5, false)
    }

    /**
     * 没有数据
     */
    fun showNoData() {
        // INVISIBLE rather than GONE keeps the chart's layout space while the no-data image is
        // shown.
        viewBinding.calorieChart.apply {
            clear()
            visibility = View.INVISIBLE
        }
        viewBinding.ivNoData.visibility = View.VISIBLE
        viewBinding.avgCalorieTitleTxt.text = getString(R.string.no_data_record)
        viewBinding.avgCalorieTxt.visibility = View.INVISIBLE
    }
}

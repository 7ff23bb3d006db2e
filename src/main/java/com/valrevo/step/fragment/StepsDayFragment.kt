/*
 * Shows one day of steps as an hourly bar chart. initData subscribes to the view model's date and
 * step LiveData and sets the range to "day". initView wires the arrows and prepares the chart, and
 * lazyLoad asks for data. Each StepsRespData that arrives either fills 24 hourly bars and the
 * maximum label or switches the screen to the empty placeholder.
 */
package com.valrevo.step.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentStepDayBinding
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StepsRespData
import com.valrevo.step.StepDetailsViewModel
import com.valrevo.widget.TMarkerView
import app.prompt.ChartUtils
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import app.ui.ext.setDebouncedClickListener
import date.DateUtils

@AndroidEntryPoint
class StepsDayFragment : Hilt_StepsDayFragment<StepDetailsViewModel, FragmentStepDayBinding>() {

    override fun inflateBinding(): FragmentStepDayBinding {
        return FragmentStepDayBinding.inflate(layoutInflater);
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.curDate?.observe(this) { date: Date ->
            bindDate(date)
        }
        viewModel?.stepsLiveData?.observe(this) { data: StepsRespData ->
            bindData(data)
        }
        // This only stores the range; data is loaded by lazyLoad or by a date change.
        viewModel?.setRange("day")
    }

    override fun lazyLoad() {
        viewModel?.requestData()
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.moveToPrevious()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            val currentDate = SimpleDateFormat("yyyy-MM-dd").format(viewModel?.curDate?.value)
            // moveToNext runs only when DateUtils.isAfter reports today's date after the shown
            // date, both formatted as yyyy-MM-dd.
            if (DateUtils.isAfter(DateUtils.currentDate(), currentDate, "yyyy-MM-dd")) {
                viewModel?.moveToNext()
            }
        }

        // 初始化图表
        initChart()

        // 显示没有数据的占位文案
        showEmptyState()
    }

    /**
     * The view model updates curDate and then reloads, so both observers in initData fire.
     */
    fun setDate(date: Date) {
        viewModel?.setDate(date)
    }

    private fun bindDate(date: Date) {
        // Dashes from DateUtils.formatDate are shown as dots.
        viewBinding.dateText.text = DateUtils.formatDate(date).replace("-", ".")
    }

    private fun bindData(data: StepsRespData) {

        val totalSteps = data.meta?.total_step ?: 0
        // The total label is set before the empty check, so it is updated even when the
        // placeholder is shown.
        viewBinding.totalText.text = String.format(getString(R.string.step_total_num), totalSteps)
        // The chart is skipped when there are no records and also when the total is zero or
        // negative, even if records exist.
        if (data.records.isNullOrEmpty() || (data.meta?.total_step ?: 0) <= 0) {
            showEmptyState()
            return
        }
        showChart(data.records)
    }

    private fun showChart(list: List<StepsRecord>?) {
        // 1) 创建 0~23 共 24 个柱子，默认 0
        val entryList = ArrayList<BarEntry>()
        for (hour in 0..23) {
            // Each bar sits at hour + 0.5, centred in its hour slot, e.g. hour 9 is drawn at 9.5.
            entryList.add(BarEntry(hour * 1.0f + 0.5f, 0f))
        }

        // 2) 将同一小时的 step_count 累加
        if (list != null) {
            // Records are grouped by hour, and a record whose hour is outside 0..23 has no
            // matching bar and is dropped.
            val hourMap = list.groupBy { it.hour }
            for (hour in entryList.indices) {
                val stepsInHour = hourMap[hour]
                if (!stepsInHour.isNullOrEmpty()) {
                    // 把该小时的所有 step_count 相加
                    val sumForThisHour = stepsInHour.sumOf { it.step_count }
                    // For example, records of 120 and 80 steps in hour 7 give bar 7 a value of
                    // 200.
                    entryList[hour].setVals(floatArrayOf(sumForThisHour.toFloat()))
                }
            }
        }

        val chart = viewBinding.barChart

        val stepsColor = ContextCompat.getColor(requireContext(), R.color.step_chart_line);
        ChartUtils.setBarData(chart, entryList, stepsColor)

        chart.visibility = View.VISIBLE
        viewBinding.chartContent.visibility = View.VISIBLE
        viewBinding.emptyImage.visibility = View.GONE
        viewBinding.emptyText.visibility = View.GONE

        // 3) 设置最大值文字：
        val maxValue = entryList.maxByOrNull { it.y }
        // The largest bar labels the busiest hour; with 24 entries a maximum always exists, so the
        // 0 fallback is not reached here.
        viewBinding.maxText.text = String.format(getString(R.string.step_total_num), maxValue?.y?.toInt() ?: 0)
    }

    private fun initChart() {
        val chart = viewBinding.barChart
        ChartUtils.setupChart(chart)
        // These are set after ChartUtils.setupChart, so they apply on top of whatever it
        // configures.
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)

        val context = requireContext()
        val markerView = object : TMarkerView(context) {
            override fun getFirstMarkerText(e: Entry?): String {
                e ?: return ""
                // Truncating x = hour + 0.5 gives back the hour, e.g. 9.5 becomes 9 and the popup
                // reads 09:00 - 10:00.
                val hour = e.x.toInt() // 取出小时
                return String.format("%02d:00 - %02d:00", hour, hour + 1)
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                e ?: return ""
                val format = getString(R.string.step_total_num)
                // The popup's second line uses the same step-count string as the total and maximum
                // labels.
                return String.format(format, e.y.toInt())
            }
        }
        markerView.setMarkerLineColor(R.color.step_marker_line)
        markerView.setMarkerColor(R.color.chart_marker_color)
        markerView.setMarkerPopupColor(R.color.chart_marker_popup)
        markerView.setMarkerTextColor(R.color.chart_marker_text)
        markerView.chartView = chart
        chart.marker = markerView;

        chart.xAxis.apply {
            // With force set to false the library may choose the label positions, and the
            // formatter truncates each one to its hour.
            setLabelCount(5, false)
            valueFormatter = IAxisValueFormatter { value, _ ->
                // 小时从 0 到 23
                val hour = value.toInt()
                String.format("%02d:00", hour)
            }
            // Ending at 24 leaves room for the last bar, which is centred at 23.5.
            axisMaximum = 24f
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        }
        chart.axisRight.apply {
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
            setLabelCount(5, false)
        }
    }

    private fun showEmptyState() {
        val chart = viewBinding.barChart
        // Clearing removes the previous day's bars; INVISIBLE keeps the chart's layout space while
        // the placeholder shows.
        chart.clear()
        chart.visibility = View.INVISIBLE
        viewBinding.chartContent.visibility = View.INVISIBLE
        viewBinding.emptyImage.visibility = View.VISIBLE
        viewBinding.emptyText.visibility = View.VISIBLE

    }

}

/*
 * Shows one week of step counts as a bar chart under a date-range header, driven by
 * StepDetailsViewModel. initData observes curDate to rewrite the Monday-to-Sunday range text and
 * stepsLiveData to fill in the totals and then either bars or an empty state, and only then sets
 * the range to "week". lazyLoad asks the view model for data. The arrow buttons move the view
 * model's date back or forward. initView configures the chart once and then hides it with the
 * empty state until records arrive.
 */
package com.valrevo.step.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentStepWeekBinding
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StepsRespData
import com.valrevo.step.StepDetailsViewModel
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.ChartUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import com.valrevo.mvvm.base.BaseFragment
import app.ui.ext.setDebouncedClickListener
import date.DateUtils

@AndroidEntryPoint
class StepsWeekFragment : Hilt_StepsWeekFragment<StepDetailsViewModel, FragmentStepWeekBinding>() {

    override fun inflateBinding(): FragmentStepWeekBinding {
        return FragmentStepWeekBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.moveToPrevious()
        }

        viewBinding.nextImg.setDebouncedClickListener {
            // The shown date and today are compared as yyyy-MM-dd strings, so the time of day
            // plays no part in deciding whether a forward step is allowed.
            val cur = SimpleDateFormat("yyyy-MM-dd").format(viewModel?.curDate?.value)
            if (DateUtils.isAfter(DateUtils.currentDate(), cur, "yyyy-MM-dd")) {
                viewModel?.moveToNext()
            }
        }
        initChart()
        showEmptyState()
    }

    override fun lazyLoad() {
        viewModel?.requestData()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.curDate?.observe(this) { date ->
            updateWeekRange(date)
        }
        viewModel?.stepsLiveData?.observe(this) { data ->
            showStepData(data)
        }
        // The range is set after both observers are registered, so values the view model emits in
        // response reach this fragment.
        viewModel?.setRange("week")
    }


    /**
     * Formats x-axis values: the integer part picks an entry from the weeks array, so 3.0 or 3.5
     * both give labels[3], and anything outside 0..6 gives an empty label.
     */
    private fun getWeekLabel(value: Float, axis: AxisBase?): String {
        val labels = requireContext().resources.getStringArray(R.array.weeks)
        val index = value.toInt()
        return if (index in 0..6) labels[index] else ""
    }


    private fun updateWeekRange(date: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Move back to the Monday of the week containing the date
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar numbers Sunday as 1 and Monday as 2, so Sunday steps back six days. Any other
        // day adds 2 - dayOfWeek; for example, Thursday (5) moves back 3 days to Monday.
        if (dayOfWeek == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -6)
        } else {
            calendar.add(Calendar.DAY_OF_YEAR, 2 - dayOfWeek)
        }
        val startYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1.
        val startMonth = calendar.get(Calendar.MONTH) + 1
        val startDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Six days after Monday is Sunday. The end fields are read after the shift, so a week that
        // crosses a month or year shows the correct end month and year.
        calendar.add(Calendar.DAY_OF_YEAR, 6)
        val endYear = calendar.get(Calendar.YEAR)
        val endMonth = calendar.get(Calendar.MONTH) + 1
        val endDay = calendar.get(Calendar.DAY_OF_MONTH)

        viewBinding.dateRangeText.text = String.format(
            Locale.getDefault(),
            "%04d.%02d.%02d-%04d.%02d.%02d",
            startYear, startMonth, startDay,
            endYear, endMonth, endDay
        )
    }

    private fun showStepData(data: StepsRespData) {
        viewBinding.totalStepsText.text = String.format(
            getString(R.string.step_total_num),
            data.meta?.total_step ?: 0
        )

        // maxByOrNull gives null for null or empty records, so the peak text falls back to 0.
        val max = data.records?.maxByOrNull { it.step_count }
        viewBinding.maxStepText.text = String.format(
            getString(R.string.step_total_num),
            max?.step_count ?: 0
        )

        val records = data.records
        // Both texts are set before this check, so they still update when the empty state is
        // shown. A missing meta counts as a total of 0.
        if (records.isNullOrEmpty() || (data.meta?.total_step ?: 0) <= 0) {
            showEmptyState()
            return
        }
        showBars(records)
    }

    fun initChart() {
        viewBinding.barChart.apply {
            ChartUtils.initBarChart(this)
            setTouchEnabled(true)
            setDrawMarkers(true)
            val markerView =  object: TMarkerView(requireContext()){
                override fun getFirstMarkerText(e: Entry?): String {
                    // Only entries carrying a StepsRecord as data, as showBars attaches, get a
                    // date label.
                    if (e == null || e.data !is StepsRecord) return ""
                    val data = e.data as StepsRecord
                    val (year, month, day) = DateUtils.splitDate(data.date!!)
                    return String.format("%02d.%02d.%02d", year, month, day)
                }

                override fun getSecoudMarkerText(e: Entry?): String {
                    return if (e == null) "" else String.format(
                        getString(R.string.step_total_num),
                        e.y.toInt()
                    )
                }

            }
            markerView.setMarkerLineColor(R.color.step_marker_line)
            markerView.setMarkerColor(R.color.chart_marker_color)
            markerView.setMarkerPopupColor(R.color.chart_marker_popup)
            markerView.setMarkerTextColor(R.color.chart_marker_text)
            markerView.chartView = this
            marker = markerView
            val xAxis = xAxis
            // With the axis running from 0 to 7 and bars at index + 0.5, each of the seven days
            // fills a unit-wide slot, and the centred labels sit under the bars.
            xAxis.setLabelCount(7, false)
            xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
                getWeekLabel(value, axis)
            }
            xAxis.axisMinimum = 0f
            xAxis.axisMaximum = 7f
            xAxis.setCenterAxisLabels(true)
            xAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
            xAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
            xAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
            axisRight.apply {
                textColor = requireContext().getColor(R.color.chart_axis_text_color)
                gridColor = requireContext().getColor(R.color.chart_grid_color)
                axisLineColor = requireContext().getColor(R.color.chart_grid_color)
                setLabelCount(5, false)
            }

        }
    }

    /**
     * clear() removes the chart's data as well as hiding it, so stale bars are not kept behind the
     * empty view.
     */
    fun showEmptyState() {
        viewBinding.barChart.apply {
            clear()
            visibility = View.INVISIBLE
        }
        viewBinding.chartGroup.visibility = View.INVISIBLE
        viewBinding.emptyImage.visibility = View.VISIBLE
        viewBinding.emptyText.visibility = View.VISIBLE
    }

    /**
     * Bar position follows list order, not the record's date: the third record lands at x = 2.5.
     * The record is attached as entry data so the marker can read its date.
     */
    fun showBars(records: List<StepsRecord>) {
        val entries = records.mapIndexed { index, it ->
            BarEntry(
                index + 0.5f,
                it.step_count.toFloat(),
                it
            )
        }
        val color = ContextCompat.getColor(requireContext(), R.color.step_chart_line)
        viewBinding.barChart.apply {
            ChartUtils.setBarData(this, entries, color)
            visibility = View.VISIBLE
        }
        viewBinding.chartGroup.visibility = View.VISIBLE
        // The empty views are set to GONE here, while showEmptyState only makes the chart
        // INVISIBLE.
        viewBinding.emptyImage.visibility = View.GONE
        viewBinding.emptyText.visibility = View.GONE
    }

}

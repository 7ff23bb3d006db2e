/*
 * Shows one week of heart-rate data, using the shared view model as the single source of state.
 * initView wires previous and next navigation, configures the bar chart and starts in the empty
 * state. initData observes the selected date and the heart-rate response, then switches the view
 * model to week mode, and lazyLoad asks it to load data. Each response fills the average, range
 * and resting figures, and the view model fills the chart only when records exist and the average
 * is positive; otherwise a placeholder replaces chart and stats.
 */
package com.valrevo.heartrate.fragment

import android.os.Bundle
import android.view.View
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentHeartrateWeekBinding
import com.valrevo.heartrate.HeartrateDetailsViewModel
import com.valrevo.sport.bean.HeartRateRecord
import com.valrevo.sport.bean.HeartRateRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.ChartUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.show
import app.prompt.isOyDevice
import date.DateUtils

@AndroidEntryPoint
class HeartrateWeekFragment : Hilt_HeartrateWeekFragment<HeartrateDetailsViewModel, FragmentHeartrateWeekBinding>() {

    override fun inflateBinding() = FragmentHeartrateWeekBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {

        viewModel?.selectedDate?.observe(this) {
            updateDateRange(it)
        }
        viewModel?.heartRateData?.observe(this) {
            updateHeartRateStats(it)
        }
        // Observers are already attached, so whatever the view model publishes after switching to
        // week mode reaches updateDateRange and updateHeartRateStats.
        viewModel?.setDateType("week")
    }

    override fun lazyLoad() {
        viewModel?.loadData()
    }

    fun initChart() {
        viewBinding.heartrateChart.apply {
            ChartUtils.initBarChart(this)
            setTouchEnabled(true)
            setDrawMarkers(true)

            // The popup shows the touched bar's date and its heart-rate span; both texts come back
            // blank when the entry carries no HeartRateRecord in its data.
            marker = object : TMarkerView(requireContext()) {

                override fun getFirstMarkerText(entry: Entry?): String {
                    if (entry == null || entry.data !is HeartRateRecord) return ""
                    val record = entry.data as HeartRateRecord
                    // The year is padded to two digits at minimum, so a four-digit year prints in
                    // full while month and day are zero-padded.
                    return String.format("%02d.%02d.%02d", record.year, record.month, record.day)
                }

                override fun getSecoudMarkerText(entry: Entry?): String {
                    if (entry == null || entry.data !is HeartRateRecord) return ""
                    val record = entry.data as HeartRateRecord
                    // The span runs from minHeartRate to heartRate, filled into the same
                    // heartrate_range pattern used for the weekly range text.
                    return getString(R.string.heartrate_range).format(record.minHeartRate, record.heartRate)
                }

            }.apply {
                setMarkerLineColor(R.color.heartrate_marker_line)
                setMarkerColor(R.color.chart_marker_color)
                setMarkerPopupColor(R.color.chart_marker_popup)
                setMarkerTextColor(R.color.chart_marker_text)
                // Gives the marker the chart it draws over.
                chartView = viewBinding.heartrateChart
            }

            val xAxis: XAxis = this.getXAxis()
            xAxis.setLabelCount(7, false)
            // With centred labels the formatter receives midpoints such as 0.5, which toInt turns
            // into slot 0; only slots 0 to 6 map to the weeks array, and anything else prints
            // blank.
            xAxis.setValueFormatter { value, axis ->
                val weekLabels = requireContext().resources.getStringArray(R.array.weeks)
                val index = value.toInt()
                if (index >= 0 && index < 7) {
                    weekLabels[index]
                } else {
                    ""
                }
            }
            // An axis from 0 to 7 gives seven unit-wide slots, one per weekday, with labels
            // centred between ticks.
            xAxis.setAxisMinimum(0f)
            xAxis.setAxisMaximum(7f)
            xAxis.setCenterAxisLabels(true)
            xAxis.setTextColor(requireContext().getColor(R.color.chart_axis_text_color))
            xAxis.setGridColor(requireContext().getColor(R.color.chart_grid_color))
            xAxis.setAxisLineColor(requireContext().getColor(R.color.chart_grid_color))

            val rightAxis = axisRight
            rightAxis.setTextColor(requireContext().getColor(R.color.chart_axis_text_color))
            rightAxis.setGridColor(requireContext().getColor(R.color.chart_grid_color))
            rightAxis.setAxisLineColor(requireContext().getColor(R.color.chart_grid_color))
            rightAxis.setLabelCount(5, false)
        }
    }

    private fun updateDateRange(date: Date?) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar numbers days Sunday = 1 through Saturday = 7, and the range below always starts
        // on a Monday.
        val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // Move back to the Monday of the week containing the date
        if (currentDayOfWeek == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_YEAR, -6)
        } else {
            // Monday (2) gives offset 0, Wednesday (4) gives -2 and Saturday (7) gives -5. Sunday
            // is handled above because 2 - 1 would move forward a day.
            val mondayOffset = 2 - currentDayOfWeek
            calendar.add(Calendar.DAY_OF_YEAR, mondayOffset)
        }

        val startYear = calendar.get(Calendar.YEAR)
        // Calendar months are zero-based, so 1 is added for display.
        val startMonth = calendar.get(Calendar.MONTH) + 1
        val startDay = calendar.get(Calendar.DAY_OF_MONTH)

        // Six days after Monday is Sunday; Calendar carries the month and year over, so the end
        // can fall in a different month or year than the start.
        calendar.add(Calendar.DAY_OF_YEAR, 6)

        val endYear = calendar.get(Calendar.YEAR)
        val endMonth = calendar.get(Calendar.MONTH) + 1
        val endDay = calendar.get(Calendar.DAY_OF_MONTH)

        viewBinding.dateRangeTxt.text = "%04d.%02d.%02d-%04d.%02d.%02d".format(
            Locale.getDefault(),
            startYear, startMonth, startDay,
            endYear, endMonth, endDay
        )
    }

    private fun updateHeartRateStats(data: HeartRateRespData) {

        // A missing meta or a value of zero or below shows the invalid text instead of a number;
        // the same rule applies to each figure below.
        if ((data.meta?.avg ?: 0) > 0) {
            viewBinding.avgTxt.text = getString(R.string.sport_chart_times_per_minute).format(data.meta?.avg)
        } else {
            viewBinding.avgTxt.text = getString(R.string.heartrate_invalid)
        }

        // The range needs both min and max to be positive, otherwise the whole range shows as
        // invalid.
        if ((data.meta?.min ?: 0) > 0 && (data.meta?.max ?: 0) > 0) {
            viewBinding.rangeTxt.text = getString(R.string.heartrate_range).format(data.meta?.min, data.meta?.max)
        } else {
            viewBinding.rangeTxt.text = getString(R.string.heartrate_invalid)
        }

        if ((data.meta?.silentHeartRate ?: 0) > 0) {
            viewBinding.heartrateRestingTxt.text = getString(R.string.sport_chart_times_per_minute).format(data.meta?.silentHeartRate)
        } else {
            viewBinding.heartrateRestingTxt.text = getString(R.string.heartrate_invalid)
        }

        // Records that exist are still hidden when the average is not positive.
        if (data.records.isNullOrEmpty() || (data.meta?.avg ?: 0) <= 0) {
            showEmptyState()
            return
        }
        // The check above has already ruled out null or empty records at this point.
        showChart(data.records!!)
    }

    /**
     * Stats and chart become INVISIBLE, so they keep their layout space. The resting-rate views
     * are left as initView set them.
     */
    fun showEmptyState() {
        viewBinding.heartrateChart.clear()
        viewBinding.heartrateChart.visibility = View.INVISIBLE
        viewBinding.avgLabelTxt.visibility = View.INVISIBLE
        viewBinding.avgTxt.visibility = View.INVISIBLE
        viewBinding.rangeLabelTxt.visibility = View.INVISIBLE
        viewBinding.rangeTxt.visibility = View.INVISIBLE
        viewBinding.emptyImg.visibility = View.VISIBLE
        viewBinding.emptyTxt.visibility = View.VISIBLE
    }

    fun showChart(records: List<HeartRateRecord>) {
        viewBinding.heartrateChart.visibility = View.VISIBLE
        // Building the chart's data set from the records is delegated to the view model.
        viewModel?.setChartData(viewBinding.heartrateChart, records)
        viewBinding.avgLabelTxt.visibility = View.VISIBLE
        viewBinding.avgTxt.visibility = View.VISIBLE
        viewBinding.rangeLabelTxt.visibility = View.VISIBLE
        viewBinding.rangeTxt.visibility = View.VISIBLE
        // The placeholder uses GONE rather than INVISIBLE, so it stops taking space while the
        // chart shows.
        viewBinding.emptyImg.visibility = View.GONE
        viewBinding.emptyTxt.visibility = View.GONE
    }

    override fun initView() {
        viewBinding.lastImg.setDebouncedClickListener {
            viewModel?.previousDate()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            val checkDate = dateFormat.format(viewModel?.selectedDate?.value);
            // The view only advances when DateUtils.isAfter reports the current date as later than
            // the selected one, so paging stops at the week containing today.
            if (DateUtils.isAfter(DateUtils.currentDate(), checkDate.toString(), "yyyy-MM-dd")) {
                viewModel?.nextDate()
            }
        }
        initChart()
        // The resting-heart-rate row and its divider appear only when isOyDevice is true.
        if (requireContext().isOyDevice()) {
            viewBinding.lineView.show()
            viewBinding.heartrateRestingTxt.show()
            viewBinding.heartrateRestingTitleTxt.show()
        } else {
            viewBinding.lineView.hide()
            viewBinding.heartrateRestingTxt.hide()
            viewBinding.heartrateRestingTitleTxt.hide()
        }
        // The fragment starts empty until the first heart-rate response arrives through the
        // observer.
        showEmptyState()
    }
}

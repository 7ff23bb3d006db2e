/*
 * Shows one year of sleep data as a monthly bar chart, a sleep score and a list of quality items,
 * with arrows that step the selected year back or forward. initView builds the chart, the date
 * label, the list and the click handlers. initData subscribes to the view model's live data, which
 * fills the score, the chart and the list, and switches between the data views and the no-data
 * views. The date label and every request string are derived from currentDate, and lazyLoad makes
 * the first request.
 */
package com.valrevo.sleep.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSleepYearBinding
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.sleep.SleepDetailsViewModel
import com.valrevo.sleep.bean.SleepQualityItem
import com.valrevo.sleep.viewbinder.SleepQualityItemViewBinder
import com.valrevo.state.bean.SleepRecord
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.ChartUtils
import router.RouterHelper
import java.text.SimpleDateFormat
import java.util.Date
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import app.ui.ext.show
import app.prompt.isPartnerDevice
import app.prompt.isOemDevice
import date.DateUtils

@AndroidEntryPoint
class SleepYearFragment : Hilt_SleepYearFragment<SleepDetailsViewModel, FragmentSleepYearBinding>() {
    /**
     * 选中时间
     */
    private var currentDate = Date()
    /**
     * One adapter backs the score list for the fragment's whole life; its item type is registered
     * in initView and its items are replaced by the sleepQualityList observer.
     */
    private val adapter = MultiTypeAdapter()
    /**
     * Observers use this fragment as lifecycle owner, so the views update only while it is active.
     */
    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.sleepMetaData?.observe(this) {
            it?.let {
                // A score of zero or below is shown as "--" rather than a number.
                viewBinding.tvSleepScoreValue.text = if (it.score > 0) "${it.score}" else "--"
            }
        }
        viewModel?.sleepRecordList?.observe(this) {
            // The view model fills the bar chart itself, in "year" mode, from the record list.
            viewModel?.setChartData(viewBinding.sleepBarchart, "year", it)
        }
        viewModel?.sleepQualityList?.observe(this) {
            // A null or empty list becomes an empty list, so the adapter never holds null; the
            // whole list is then redrawn.
            if (it.isNullOrEmpty()) {
                adapter.items = emptyList<SleepQualityItem>()
            } else {
                adapter.items = it!!
            }
            adapter.notifyDataSetChanged()
        }
        viewModel?.emptyState?.observe(this) { updateNoDataVisibility(it) }
        // The screen starts in the no-data state, with the chart cleared, until emptyState emits.
        updateNoDataVisibility(true)
    }

    override fun lazyLoad() {
        // The first request covers the selected year, which is today's date until an arrow is
        // pressed.
        requestData(DateUtils.getRequestDate(currentDate))
    }

    private fun requestData(value: String) {
        viewModel?.loadData(value, "year")
    }

    /**
     * 图表
     */
    private fun initChart() {
        val chart: BarChart = viewBinding.sleepBarchart
        ChartUtils.initBarChart(chart)
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)
        // Bars whose entry data is a SleepRecord get a two-line popup; any other entry gets empty
        // text.
        val marker: TMarkerView = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(currentEntry: Entry?): String {
                if (currentEntry?.data is SleepRecord) {
                    val sleepRecord = currentEntry.data as SleepRecord
                    // Year and month are zero-padded to two digits, so month 3 shows as "03" after
                    // the dot.
                    return String.format("%02d.%02d", sleepRecord.year, sleepRecord.month)
                }
                return ""
            }

            override fun getSecoudMarkerText(currentEntry: Entry?): String {
                if (currentEntry?.data is SleepRecord) {
                    val sleepRecord = currentEntry.data as SleepRecord
                    // Minutes are split into hours and minutes, so 135 minutes passes 2 and 15 to
                    // the format string.
                    return String.format(getString(R.string.sleep_item_time), sleepRecord.total_minute / 60, sleepRecord.total_minute % 60)
                }
                return ""
            }
        }
        marker.setMarkerLineColor(R.color.sleep_marker_line_color)
        marker.setMarkerColor(R.color.chart_marker_color)
        marker.setMarkerPopupColor(R.color.chart_marker_popup)
        marker.setMarkerTextColor(R.color.chart_marker_text)
        marker.setChartView(chart)
        chart.setMarker(marker)

        val xAxis: XAxis = chart.getXAxis()
        xAxis.setLabelCount(12, false)
        // Axis values 1 to 12 map to months[value - 1], so 3 gives the third name; anything
        // outside gives an empty label.
        xAxis.setValueFormatter { value, axis ->
            val months = requireContext().resources.getStringArray(R.array.months)
            val month = value.toInt()
            if (month in 1..12) {
                months[month - 1]
            } else {
                ""
            }
        }

        // The range 1 to 13 gives each of the 12 months a full slot, and the labels are centred
        // within those slots.
        xAxis.axisMinimum = 1f
        xAxis.axisMaximum = 13f

        chart.xAxis.setCenterAxisLabels(true)
        chart.xAxis.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        chart.xAxis.gridColor = requireContext().getColor(R.color.chart_grid_color)
        chart.xAxis.axisLineColor = requireContext().getColor(R.color.chart_grid_color)

        // The right axis is coloured and then disabled, so only the left axis shows values.
        chart.axisRight.textColor = requireContext().getColor(R.color.chart_axis_text_color)
        chart.axisRight.gridColor = requireContext().getColor(R.color.chart_grid_color)
        chart.axisRight.axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        chart.getAxisRight().setEnabled(false)
        chart.getAxisRight().setDrawGridLines(false)
    }

    override fun inflateBinding(): FragmentSleepYearBinding {
        return FragmentSleepYearBinding.inflate(layoutInflater)
    }

    private fun updateDateLabel() {
        // The label joins the start and end of the range DateUtils derives from currentDate.
        val text = DateUtils.getStartDate(currentDate) + "-" + DateUtils.getEndDate(currentDate)
        viewBinding.tvDate.text = text
    }

    override fun initView() {
        initChart()
        updateDateLabel()
        // Going back has no limit; each tap moves one year, relabels and reloads.
        viewBinding.lastImg.setDebouncedClickListener {
            currentDate = DateUtils.getPreviousDate(currentDate, "year")
            updateDateLabel()
            requestData(DateUtils.getRequestDate(currentDate))
        }
        viewBinding.nextImg.setDebouncedClickListener {
            val sdf = SimpleDateFormat("yyyy")
            // Going forward happens only when DateUtils.isAfter reports today as after the
            // selected year, compared as "yyyy".
            if (DateUtils.isAfter(DateUtils.currentDate(), sdf.format(currentDate).toString(), "yyyy")) {
                currentDate = DateUtils.getNextDate(currentDate, "year")
                updateDateLabel()
                requestData(DateUtils.getRequestDate(currentDate))
            }
        }
        // The REM tag is shown only on OEM or partner devices.
        if (requireContext().isOemDevice()||requireContext().isPartnerDevice()) {
            viewBinding.tvRemTag.show()
        }
        viewBinding.ivSleepScoreRem.setDebouncedClickListener {
            // Opens the sleep explanation screen with web_type 0.
            RouterHelper.getInstance().build("/sleep_explain/activity").withInt("web_type", 0).navigation(context)
        }

        viewBinding.rvSleepScoreList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvSleepScoreList.adapter = adapter
        adapter.register(
            SleepQualityItem::class.java, SleepQualityItemViewBinder("year")
        )
        val space = requireContext().resources.getDimension(R.dimen.dp_10).toInt()
        viewBinding.rvSleepScoreList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // The last item gets three times the normal bottom gap, so a dp_10 of 30 px gives
                // 90 px below it and 30 px below the others.
                outRect.bottom = if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
                    space * 3
                } else {
                    space
                }
            }
        })
    }

    /**
     * A true value clears the chart and shows the no-data image and text in place of the score row
     * and list; false does the reverse.
     */
    private fun updateNoDataVisibility(noData: Boolean?) {
        if (noData == true) {
            viewBinding.sleepBarchart.clear()
        }
        viewBinding.showTypeLayout.setVisibleOrInvisible(noData!!)
        viewBinding.sleepBarchart.setVisibleOrInvisible(noData)
        viewBinding.rvSleepScoreList.setVisibleOrGone(!noData)
        viewBinding.tvSleepScore.setVisibleOrGone(!noData)
        viewBinding.tvSleepScoreValue.setVisibleOrGone(!noData)
        viewBinding.ivSleepScoreRem.setVisibleOrGone(!noData)
        viewBinding.ivNoData.setVisibleOrGone(noData)
        viewBinding.tvNoData.setVisibleOrGone(noData)
    }


}

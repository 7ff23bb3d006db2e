/*
 * Shows a month of sleep as bars, one per night, with the average score and the quality rows. The
 * flow matches the day page: initData observes the shared view model, and lazyLoad or the arrows
 * change selectedDate and call loadData with "month". The returned records go to setChartData,
 * which fills the bar chart. initChart prepares the chart once, with a marker that reads the
 * SleepRecord stored on each bar. MonthAxis uses selectedDate both for the date label and for the
 * chart's x axis, so both stay in step.
 */
package com.valrevo.sleep.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prompt.isCustomBrandDevice
import app.prompt.isMagicDevice
import app.ui.ext.hide
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import com.drakeet.multitype.MultiTypeAdapter
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSleepMonthBinding
import com.valrevo.sleep.SleepDetailsViewModel
import com.valrevo.sleep.bean.SleepQualityItem
import com.valrevo.sleep.viewbinder.SleepQualityItemViewBinder
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.SleepRespData
import com.valrevo.widget.MonthAxis
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import date.DateUtils
import router.RouterHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 月睡眠：每晚一根柱子（深睡、浅睡、快速眼动、清醒），平均睡眠得分和睡眠质量列表。
 */
@AndroidEntryPoint
class SleepMonthFragment : Hilt_SleepMonthFragment<SleepDetailsViewModel, FragmentSleepMonthBinding>() {

    /** Any day of the shown month; starts in the current month. */
    private var selectedDate = Date()
    /**
     * Filled with rows bound by SleepQualityItemViewBinder("month"), registered in initView.
     */
    private val adapter = MultiTypeAdapter()

    override fun inflateBinding(): FragmentSleepMonthBinding = FragmentSleepMonthBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // Only the score is taken from the summary; the chart and list come from the other
        // streams.
        viewModel?.sleepMetaData?.observe(this) { meta -> onScoreChanged(meta) }
        // Each new record list rebuilds the whole chart data set and redraws it.
        viewModel?.sleepRecordList?.observe(this) { records ->
            viewModel?.setChartData(viewBinding.sleepBarchart, "month", records)
        }
        viewModel?.sleepQualityList?.observe(this) { items ->
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
        }
        viewModel?.emptyState?.observe(this) { isEmpty -> updateEmptyState(isEmpty) }
        // Starts in the no-data layout until the first emptyState value arrives.
        updateEmptyState(true)
    }

    override fun lazyLoad() {
        loadMonthData()
    }

    private fun loadMonthData() {
        // Any day of the month works: the local month query uses only its year and month.
        viewModel?.loadData(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selectedDate), "month")
    }

    override fun initView() {
        initChart()
        updateDateRangeText()

        viewBinding.lastImg.setDebouncedClickListener {
            // Label and axis are updated before the load, so they change even while data is still
            // loading.
            selectedDate = DateUtils.getPreviousDate(selectedDate, "month")
            updateDateRangeText()
            loadMonthData()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // 只能翻到当前月为止
            val month = SimpleDateFormat("yyyyMM", Locale.ENGLISH)
            // Fixed-width yyyyMM strings compare in date order, so the arrow cannot pass the
            // current month.
            if (month.format(selectedDate) < month.format(Date())) {
                selectedDate = DateUtils.getNextDate(selectedDate, "month")
                updateDateRangeText()
                loadMonthData()
            }
        }

        // As on the week page: the REM tag stays only on devices that are neither customized nor
        // magic.
        if (requireContext().isCustomBrandDevice() || requireContext().isMagicDevice()) {
            viewBinding.tvRemTag.hide()
        }

        viewBinding.ivSleepScoreRem.setDebouncedClickListener {
            RouterHelper.getInstance().build("/sleep_explain/activity")
                .withInt("web_type", 0).navigation(context)
        }

        viewBinding.rvSleepScoreList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvSleepScoreList.adapter = adapter
        adapter.register(SleepQualityItem::class.java, SleepQualityItemViewBinder("month"))
        val spacingBottom = requireContext().resources.getDimension(R.dimen.dp_10).toInt()
        viewBinding.rvSleepScoreList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom =
                    if (parent.getChildLayoutPosition(view) == state.itemCount - 1) spacingBottom * 3 else spacingBottom
            }
        })
    }

    /**
     * Both the date text and the x-axis range follow selectedDate; call this after every change to
     * it.
     */
    private fun updateDateRangeText() = MonthAxis.show(selectedDate, viewBinding.tvDate, viewBinding.sleepBarchart.xAxis)

    private fun initChart() {
        val chart = viewBinding.sleepBarchart
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setNoDataText("")
        chart.setTouchEnabled(true)
        // Markers show only when a bar is tapped, so touch is enabled above.
        chart.setDrawMarkers(true)

        val markerView = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                // setChartData stores the SleepRecord on each entry. Anything else gives empty
                // text.
                val record = e?.data as? SleepRecord ?: return ""
                return String.format(Locale.getDefault(), "%04d.%02d.%02d", record.year, record.month, record.day)
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                val record = e?.data as? SleepRecord ?: return ""
                // Same hours-and-minutes text as the summary: 437 minutes reads as 7 and 17.
                return String.format(getString(R.string.sleep_item_time), record.total_minute / 60, record.total_minute % 60)
            }
        }
        // These setters take color resource IDs, not resolved colors.
        markerView.setMarkerLineColor(R.color.sleep_marker_line_color)
        markerView.setMarkerColor(R.color.chart_marker_color)
        markerView.setMarkerPopupColor(R.color.chart_marker_popup)
        markerView.setMarkerTextColor(R.color.chart_marker_text)
        markerView.setChartView(chart)
        chart.marker = markerView

        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // true forces exactly five evenly spaced labels, whatever MonthAxis sets next.
            setLabelCount(5, true)
            MonthAxis.setUp(this)
            textColor = requireContext().getColor(R.color.chart_axis_text_color)
            gridColor = requireContext().getColor(R.color.chart_grid_color)
            axisLineColor = requireContext().getColor(R.color.chart_grid_color)
        }
        // The bars are bound to the right axis, so the left one can be turned off without effect.
        chart.axisLeft.isEnabled = false
        chart.axisRight.apply {
            // Pins the bar base at 0 minutes; the axis itself stays hidden.
            axisMinimum = 0f
            isEnabled = false
            setDrawGridLines(false)
        }
    }

    private fun updateEmptyState(isEmpty: Boolean?) {
        val empty = isEmpty ?: true
        // Removes old bars so an empty month does not show the previous one.
        if (empty) viewBinding.sleepBarchart.clear()
        // Chart views go through setVisibleOrInvisible with empty, while the score, list and
        // no-data views go through setVisibleOrGone.
        viewBinding.showTypeLayout.setVisibleOrInvisible(empty)
        viewBinding.sleepBarchart.setVisibleOrInvisible(empty)
        viewBinding.rvSleepScoreList.setVisibleOrGone(!empty)
        viewBinding.tvSleepScore.setVisibleOrGone(!empty)
        viewBinding.tvSleepScoreValue.setVisibleOrGone(!empty)
        viewBinding.ivSleepScoreRem.setVisibleOrGone(!empty)
        viewBinding.ivNoData.setVisibleOrGone(empty)
        viewBinding.tvNoData.setVisibleOrGone(empty)
    }

    private fun onScoreChanged(meta: SleepRespData.MetaBean?) {
        meta ?: return
        // A score of 0 means none and shows "--".
        viewBinding.tvSleepScoreValue.text = if (meta.score > 0) meta.score.toString() else "--"
    }
}

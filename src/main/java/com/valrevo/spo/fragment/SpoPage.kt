package com.valrevo.spo.fragment

import android.view.View
import android.widget.TextView
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSpoBottomBinding
import com.valrevo.mvvm.base.BaseFragment
import com.valrevo.spo.SpoDetailsViewModel
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.widget.TMarkerView
import date.DateUtils
import router.RouterHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * What the day and month blood-oxygen pages share (their layouts hold the same views): the
 * readings of the [range] ("day" or "month") around [selectedDate], the arrows that move it by one
 * [range] (never past the current one, compared as [pattern]), the chart and its marker, the
 * average, range and counts, the abnormal card and the empty state. A page gives its date label,
 * the first line of the marker and its x axis.
 */
internal abstract class SpoPage(
    private val fragment: BaseFragment<SpoDetailsViewModel, *>,
    private val range: String,
    private val pattern: String
) {
    /** The views of the page's layout used here; the bottom views are part of the same root. */
    class Views(
        val root: View, val chart: ScatterChart, val lastImg: View, val nextImg: View,
        val avgTitle: View, val avgTxt: TextView, val ivNoData: View, val tvNoData: View
    )

    /** The day shown, or any day of the month shown; starts today. */
    var selectedDate = Date()
        private set

    private lateinit var views: Views
    private lateinit var bottomBinding: FragmentSpoBottomBinding

    /** Shows the label of [selectedDate]. */
    abstract fun updateDateLabel()

    /** The first line of the marker: when [record] was read. */
    abstract fun markerTime(record: SpoRecord): String

    /** The page's x-axis labels and bounds. */
    abstract fun setUpXAxis(xAxis: XAxis)

    fun initData(views: Views) {
        this.views = views
        bottomBinding = FragmentSpoBottomBinding.bind(views.root)
        val viewModel = fragment.viewModel
        viewModel?.metaLiveData?.observe(fragment) { showMeta(it) }
        viewModel?.listLiveData?.observe(fragment) { items ->
            viewModel.drawChart(this.views.chart, items, range, R.dimen.dp_8, R.dimen.dp_10, R.dimen.dp_10)
        }
        viewModel?.emptyLiveData?.observe(fragment) { updateEmptyState(it) }
        updateEmptyState(true)
    }

    fun requestData() {
        fragment.viewModel?.requestData(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selectedDate), range)
    }

    fun initView() {
        initChart()
        updateDateLabel()
        views.lastImg.setDebouncedClickListener { show(DateUtils.getPreviousDate(selectedDate, range)) }
        views.nextImg.setDebouncedClickListener {
            // 只能翻到今天（当前月）为止
            val format = SimpleDateFormat(pattern, Locale.ENGLISH)
            if (format.format(selectedDate) < format.format(Date())) show(DateUtils.getNextDate(selectedDate, range))
        }
        bottomBinding.llSpoAbnormal.setDebouncedClickListener {
            RouterHelper.getInstance()
                .build("/internal_web/activity")
                .withInt("web_type", 0)
                .navigation()
        }
    }

    /** Shows the day (month) of [date]. */
    fun show(date: Date) {
        selectedDate = date
        updateDateLabel()
        requestData()
    }

    private fun initChart() {
        val chart = views.chart
        val context = fragment.requireContext()
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setNoDataText("")
        chart.setDrawMarkers(true)
        chart.marker = object : TMarkerView(context) {
            override fun getFirstMarkerText(e: Entry?): String = (e?.data as? SpoRecord)?.let { markerTime(it) } ?: ""

            override fun getSecoudMarkerText(e: Entry?): String {
                val r = e?.data as? SpoRecord ?: return ""
                // A range for several readings that differ, otherwise one value.
                return if (r.count > 1 && r.max > r.min) "${r.min}-${r.max}%"
                else "${if (r.avg == 0) r.value else r.avg}%"
            }
        }.apply {
            setMarkerLineColor(R.color.spo_marker_line)
            setMarkerColor(R.color.chart_marker_color)
            setMarkerPopupColor(R.color.chart_marker_popup)
            setMarkerTextColor(R.color.chart_marker_text)
            setTopPadding(R.dimen.dp_5)
            setChartView(chart)
        }
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setLabelCount(5, true)
            setUpXAxis(this)
            textColor = context.getColor(R.color.chart_axis_text_color)
            gridColor = context.getColor(R.color.chart_grid_color)
            axisLineColor = context.getColor(R.color.chart_grid_color)
        }
        chart.axisLeft.isEnabled = false
        chart.axisRight.apply {
            textColor = context.getColor(R.color.chart_axis_text_color)
            gridColor = context.getColor(R.color.chart_grid_color)
            axisLineColor = context.getColor(R.color.chart_grid_color)
            setLabelCount(5)
            axisMinimum = 0f
            // 110 leaves headroom above readings of 100%.
            axisMaximum = 110f
        }
    }

    private fun updateEmptyState(isEmpty: Boolean?) {
        val empty = isEmpty ?: true
        if (empty) views.chart.clear()
        views.chart.setVisibleOrInvisible(empty)
        views.avgTitle.setVisibleOrGone(!empty)
        views.avgTxt.setVisibleOrGone(!empty)
        bottomBinding.bottomLayout.setVisibleOrGone(!empty)
        bottomBinding.llSpoAbnormal.setVisibleOrGone(!empty)
        views.ivNoData.setVisibleOrGone(empty)
        views.tvNoData.setVisibleOrGone(empty)
    }

    private fun showMeta(meta: SpoRespData.Meta?) {
        meta ?: return
        views.avgTxt.text = "${meta.avg_value}%"
        bottomBinding.spoRange.text = "${meta.min_value}% - ${meta.max_value}%"
        bottomBinding.measureCountTxt.text = String.format(fragment.getString(R.string.spo_measure_count), meta.count)
        bottomBinding.abnormalCountTxt.text = String.format(fragment.getString(R.string.spo_measure_count), meta.abnormal_num)
    }
}

package com.valrevo.spo.fragment

import android.os.Bundle
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSpoBottomBinding
import com.valrevo.databinding.FragmentSpoMonthBinding
import com.valrevo.spo.SpoDetailsViewModel
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 月血氧：每天一个点（范围或单次读数）、平均血氧、范围、测量次数和异常次数。
 */
@AndroidEntryPoint
class SpoMonthFragment : Hilt_SpoMonthFragment<SpoDetailsViewModel, FragmentSpoMonthBinding>() {
    private lateinit var bottomBinding: FragmentSpoBottomBinding

    /** Any day of the shown month; starts in the current month. */
    private var selectedDate: Date = Date()

    override fun inflateBinding() = FragmentSpoMonthBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // The bottom views are part of the same root.
        bottomBinding = FragmentSpoBottomBinding.bind(viewBinding.root)
        viewModel?.metaLiveData?.observe(this) { showMeta(it) }
        viewModel?.listLiveData?.observe(this) { items ->
            viewModel?.drawChart(viewBinding.spoChart, items, "month", R.dimen.dp_8, R.dimen.dp_10, R.dimen.dp_10)
        }
        viewModel?.emptyLiveData?.observe(this) { updateEmptyState(it) }
        updateEmptyState(true)
    }

    override fun lazyLoad() {
        requestData()
    }

    private fun requestData() {
        viewModel?.requestData(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selectedDate), "month")
    }

    override fun initView() {
        initChart()
        updateDateLabel()
        viewBinding.lastImg.setDebouncedClickListener {
            selectedDate = moveMonth(-1)
            updateDateLabel()
            requestData()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // 只能翻到当前月为止
            val month = SimpleDateFormat("yyyyMM", Locale.ENGLISH)
            if (month.format(selectedDate) < month.format(Date())) {
                selectedDate = moveMonth(1)
                updateDateLabel()
                requestData()
            }
        }
        bottomBinding.llSpoAbnormal.setDebouncedClickListener {
            RouterHelper.getInstance()
                .build("/internal_web/activity")
                .withInt("web_type", 0)
                .navigation()
        }
    }

    private fun moveMonth(step: Int): Date =
        Calendar.getInstance().apply {
            time = selectedDate
            add(Calendar.MONTH, step)
        }.time

    /** For example 2024.02.01-2024.02.29; the x axis gets one slot per day of the month. */
    private fun updateDateLabel() {
        val cal = Calendar.getInstance().apply { time = selectedDate }
        val days = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        viewBinding.dateTxt.text =
            String.format(Locale.getDefault(), "%04d.%02d.%02d-%04d.%02d.%02d", year, month, 1, year, month, days)
        viewBinding.spoChart.xAxis.axisMaximum = days + 1f
    }

    private fun initChart() {
        viewBinding.spoChart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setNoDataText("")
            setDrawMarkers(true)
            marker = object : TMarkerView(requireContext()) {
                override fun getFirstMarkerText(e: Entry?): String {
                    val r = e?.data as? SpoRecord ?: return ""
                    return String.format(Locale.getDefault(), "%04d.%02d.%02d", r.year, r.month, r.day)
                }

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
                setChartView(viewBinding.spoChart)
            }
            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setLabelCount(5, true)
                // Day d has the slot d..d+1; ticks past the last day read as the last day.
                valueFormatter = IAxisValueFormatter { value, axis ->
                    val day = value.toInt()
                    when {
                        day < 1 -> ""
                        day > axis.axisMaximum - 1 -> String.format(Locale.getDefault(), "%02d", (axis.axisMaximum - 1).toInt())
                        else -> String.format(Locale.getDefault(), "%02d", day)
                    }
                }
                axisMinimum = 1f
                axisMaximum = 32f
                textColor = requireContext().getColor(R.color.chart_axis_text_color)
                gridColor = requireContext().getColor(R.color.chart_grid_color)
                axisLineColor = requireContext().getColor(R.color.chart_grid_color)
            }
            axisLeft.isEnabled = false
            axisRight.apply {
                textColor = requireContext().getColor(R.color.chart_axis_text_color)
                gridColor = requireContext().getColor(R.color.chart_grid_color)
                axisLineColor = requireContext().getColor(R.color.chart_grid_color)
                setLabelCount(5)
                axisMinimum = 0f
                // 110 leaves headroom above readings of 100%.
                axisMaximum = 110f
            }
        }
    }

    private fun updateEmptyState(isEmpty: Boolean?) {
        val empty = isEmpty ?: true
        if (empty) viewBinding.spoChart.clear()
        viewBinding.spoChart.setVisibleOrInvisible(empty)
        viewBinding.avgSpoTitleTxt.setVisibleOrGone(!empty)
        viewBinding.avgSpoTxt.setVisibleOrGone(!empty)
        bottomBinding.bottomLayout.setVisibleOrGone(!empty)
        bottomBinding.llSpoAbnormal.setVisibleOrGone(!empty)
        viewBinding.ivNoData.setVisibleOrGone(empty)
        viewBinding.tvNoData.setVisibleOrGone(empty)
    }

    private fun showMeta(meta: SpoRespData.Meta?) {
        meta ?: return
        viewBinding.avgSpoTxt.text = "${meta.avg_value}%"
        bottomBinding.spoRange.text = "${meta.min_value}% - ${meta.max_value}%"
        bottomBinding.measureCountTxt.text = String.format(getString(R.string.spo_measure_count), meta.count)
        bottomBinding.abnormalCountTxt.text = String.format(getString(R.string.spo_measure_count), meta.abnormal_num)
    }
}

/*
 * Shows one week of readings as a chart plus summary figures, keeping currentDate as a day inside
 * the shown week. The arrow buttons move currentDate by a week, refresh the range label and ask
 * SpoDetailsViewModel for that week. The view model answers through three LiveData: meta fills the
 * summary texts, list is drawn into the chart, and the empty flag switches between the data views
 * and the no-data views. bottomBinding is assigned in initData and read in initView and
 * setLoadingState, so it must be bound before either runs.
 */
package com.valrevo.spo.fragment

import android.os.Bundle
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSpoBottomBinding
import com.valrevo.databinding.FragmentSpoWeekBinding
import com.valrevo.spo.SpoDetailsViewModel
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.ChartUtils
import router.RouterHelper as Router
import java.text.SimpleDateFormat
import java.util.Date
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import date.DateUtils

@AndroidEntryPoint
class SpoWeekFragment : Hilt_SpoWeekFragment<SpoDetailsViewModel, FragmentSpoWeekBinding>() {
    /**
     * Binds the bottom summary views from the same root view as viewBinding, not from a separate
     * inflation.
     */
    lateinit var bottomBinding: FragmentSpoBottomBinding
    /**
     * Starts at the current day; any day inside a week selects that whole week for the label and
     * the request.
     */
    var currentDate = Date()

    override fun inflateBinding() = FragmentSpoWeekBinding.inflate(layoutInflater)

    override fun initView() {
        initChart()
        updateDateRange()
        viewBinding.lastImg.setDebouncedClickListener {
            // The label is refreshed before the request so the range text matches the week being
            // loaded.
            currentDate = DateUtils.getPreviousDate(currentDate, "week")
            updateDateRange()
            requestWeekData(DateUtils.formatDate(currentDate))
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // Despite its name, this holds the shown date, which is compared against the real
            // current date below.
            val today: String =
                SimpleDateFormat("yyyy-MM-dd").format(currentDate)
            // Only move forward while the shown week is before today
            if (DateUtils.isAfter(
                    DateUtils.currentDate(),
                    today.toString(), "yyyy-MM-dd"
                )
            ) {
                // Runs only after the check passes, so the shown week cannot pass the current
                // date.
                currentDate = DateUtils.getNextDate(currentDate, "week")
                updateDateRange()
                requestWeekData(DateUtils.formatDate(currentDate))
            }
        }
        // Opens the internal web page with web_type 0; no week data is passed.
        bottomBinding.llSpoAbnormal.setDebouncedClickListener {
            Router.getInstance()
                .build("/internal_web/activity")
                .withInt("web_type", 0)
                .navigation()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        bottomBinding = FragmentSpoBottomBinding.bind(viewBinding.root)
        // Each observer uses the fragment as lifecycle owner, so updates stop when the fragment is
        // no longer active.
        viewModel?.metaLiveData
            ?.observe(this) { meta ->
                showMeta(meta)
            }

        viewModel?.listLiveData
            ?.observe(this) { charts ->
                bindChartData(charts)
            }

        // A true value means there is nothing to show, and the no-data views are displayed.
        viewModel?.emptyLiveData
            ?.observe(this) { isLoading ->
                handleLoadingState(isLoading)
            }
        // Starts in the no-data state until the first response arrives.
        setLoadingState(true)
    }

    override fun lazyLoad() {
        // Loads the week containing currentDate, which is today on first load.
        requestWeekData(DateUtils.formatDate(currentDate))
    }

    fun updateDateRange() {
        // Joins the week start and week end with a hyphen.
        val dateRange = DateUtils.formatWeekStart(currentDate) + "-" + DateUtils.formatWeekEnd(currentDate)
        viewBinding.dateRangeTxt.text = dateRange
    }

    private fun handleLoadingState(isLoading: Boolean) {
        setLoadingState(isLoading)
    }

    private fun bindChartData(charts: MutableList<SpoRespData.Chart>?) {
        viewModel?.drawChart(viewBinding.spoChart, charts, "week", R.dimen.dp_8, R.dimen.dp_10, R.dimen.dp_10)
    }

    private fun showMeta(meta: SpoRespData.Meta?) {
        meta?.let {
            viewBinding.avgSpoTxt.text = "${meta.avg_value}%"
            bottomBinding.rangeTxt.text = "${meta.min_value}% - ${meta.max_value}%"
            bottomBinding.countTxt.text =
                String.format(getString(R.string.spo_measure_count), meta.count)
            // The abnormal count reuses the same format string as the total count.
            bottomBinding.abnormalTxt.text =
                String.format(getString(R.string.spo_measure_count), meta.abnormal_num)
        }
    }

    fun requestWeekData(date: String) {
        viewModel?.requestData(date, "week")
    }

    fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            // Clearing drops the previous week's entries so they are not shown with the new state.
            viewBinding.spoChart.clear()
        }
        viewBinding.spoChart.setVisibleOrInvisible(isLoading)
        viewBinding.avgSpoTitleTxt.setVisibleOrGone(!isLoading)
        viewBinding.avgSpoTxt.setVisibleOrGone(!isLoading)
        bottomBinding.bottomLayout.setVisibleOrGone(!isLoading)
        bottomBinding.llSpoAbnormal.setVisibleOrGone(!isLoading)
        viewBinding.ivNoData.setVisibleOrGone(isLoading)
        viewBinding.tvNoData.setVisibleOrGone(isLoading)
    }

    fun initChart() {
        viewBinding.spoChart.apply {
            ChartUtils.setupChart(this)
            setNoDataText("")
            setDrawMarkers(true)

            val mv = object : TMarkerView(requireContext()) {
                override fun getFirstMarkerText(e: Entry?): String {
                    // Entries without a SpoRecord attached get an empty marker line.
                    if (e == null || e.data !is SpoRecord) return ""
                    val record = e.data as SpoRecord
                    // Each part is padded to two digits, so month 3 and day 7 become "03" and
                    // "07".
                    return String.format("%02d.%02d.%02d", record.year, record.month, record.day)
                }

                override fun getSecoudMarkerText(e: Entry?): String {
                    if (e == null || e.data !is SpoRecord) return ""
                    val record = e.data as SpoRecord

                    // A range is shown only for several differing readings; for example, count 3,
                    // min 94 and max 98 gives "94-98%". Otherwise avg is shown, or value when avg
                    // is 0.
                    return if (record.count > 1 && record.max > record.min) {
                        "${record.min}-${record.max}%"
                    } else {
                        "${if (record.avg == 0) record.value else record.avg}%"
                    }
                }
            }

            mv.setMarkerLineColor(R.color.spo_marker_line)
            mv.setMarkerColor(R.color.chart_marker_color)
            mv.setMarkerPopupColor(R.color.chart_marker_popup)
            mv.setMarkerTextColor(R.color.chart_marker_text)
            mv.setTopPadding(R.dimen.dp_5)
            mv.setChartView(this)
            marker = mv

            xAxis.apply {
                setLabelCount(7, false)
                valueFormatter = IAxisValueFormatter { value, _ ->
                    val weeks = requireContext().resources.getStringArray(R.array.weeks)
                    val index = value.toInt()
                    // X values 1 to 7 map to weeks[0] to weeks[6], so 3 gives weeks[2]; any other
                    // value, such as 8, gets no label.
                    if (index in 1..7) {
                        weeks[index - 1]
                    } else {
                        ""
                    }
                }
                // With labels centered and the axis running from 1 to 8, each of the seven days
                // gets its own slot.
                setCenterAxisLabels(true)
                axisMinimum = 1f
                axisMaximum = 8f
                textColor = requireContext().getColor(R.color.chart_axis_text_color)
                gridColor = requireContext().getColor(R.color.chart_grid_color)
                axisLineColor = requireContext().getColor(R.color.chart_grid_color)
            }

            axisRight.apply {
                textColor = requireContext().getColor(R.color.chart_axis_text_color)
                gridColor = requireContext().getColor(R.color.chart_grid_color)
                axisLineColor = requireContext().getColor(R.color.chart_grid_color)
                setLabelCount(5)
                axisMinimum = 0f
                // The range from 0 to 110 with five labels leaves room above a value of 100.
                axisMaximum = 110f
            }
        }
    }

}

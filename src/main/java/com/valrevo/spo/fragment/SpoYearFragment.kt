/*
 * Shows one year of records at a time in a chart, with a date-range label, previous/next arrows
 * and a bottom summary panel. The view model publishes summary figures, the record list and an
 * empty flag through LiveData, and initData subscribes this fragment's views to all three.
 * selectedDate is the shared state: the label, each data request and the arrow handlers all read
 * it, and the arrows move it by one year before they refresh the label and request again. The
 * chart itself is drawn by the view model, so the fragment's handler only passes the list along.
 */
package com.valrevo.spo.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import app.prompt.ChartUtils
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSpoBottomBinding
import com.valrevo.databinding.FragmentSpoYearBinding
import com.valrevo.spo.SpoDetailsViewModel
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper as RouterHolder
import java.text.SimpleDateFormat
import java.util.Date
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import date.DateUtils

@AndroidEntryPoint
class SpoYearFragment : Hilt_SpoYearFragment<SpoDetailsViewModel, FragmentSpoYearBinding>() {
    /**
     * This binding is bound to the same root view in initData, and the click setup in initView
     * also uses it; as a lateinit, any read before that bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomBinding: FragmentSpoBottomBinding
    /**
     * Starts at the moment the fragment is created and then moves only in whole-year steps.
     */
    private var selectedDate: Date = Date()

    override fun initData(savedInstanceState: Bundle?) {
        bottomBinding = FragmentSpoBottomBinding.bind(viewBinding.root)
        viewModel?.metaLiveData?.observe(this, Observer<SpoRespData.Meta?> { showMeta(it) })
        viewModel?.listLiveData?.observe(this, Observer<List<*>?> { onRecordsChanged(it) })
        viewModel?.emptyLiveData?.observe(this, Observer<Boolean?> { updateEmptyState(it) })
        // Starts in the empty layout, so the chart and summary stay hidden until the view model
        // reports data.
        updateEmptyState(true)
    }

    override fun inflateBinding() = FragmentSpoYearBinding.inflate(layoutInflater)

    override fun lazyLoad() {
        // The first load uses whatever year selectedDate holds at that time.
        requestData(DateUtils.getRequestDate(selectedDate))
    }

    private fun requestData(date: String) {
        viewModel?.requestData(date, "year")
    }

    private fun updateDateLabel() {
        val date =
            "${DateUtils.getStartDate(selectedDate)}-${DateUtils.getEndDate(selectedDate)}"
        viewBinding.dateTxt.text = date
    }

    override fun initView() {
        initChart()
        updateDateLabel()
        viewBinding.lastImg.setDebouncedClickListener {
            selectedDate = DateUtils.getPreviousDate(selectedDate, "year")
            updateDateLabel()
            requestData(DateUtils.getRequestDate(selectedDate))
        }

        viewBinding.nextImg.setDebouncedClickListener {
            // Takes the four-digit year of selectedDate, formatted with the default locale.
            val currentYear = SimpleDateFormat("yyyy").format(selectedDate)

            // The date moves forward only when DateUtils.isAfter accepts the current date against
            // that year under the "yyyy" pattern; otherwise the click does nothing.
            if (DateUtils.isAfter(DateUtils.currentDate(), currentYear, "yyyy")) {
                selectedDate = DateUtils.getNextDate(selectedDate, "year")
                updateDateLabel()
                requestData(DateUtils.getRequestDate(selectedDate))
            }
        }


        // Opens the internal web route with web_type 0; it is shown only when data is present.
        bottomBinding.llSpoAbnormal.setDebouncedClickListener {
            RouterHolder.getInstance()
                .build("/internal_web/activity")
                .withInt("web_type", 0)
                .navigation()
        }
    }

    private fun initChart() {
        ChartUtils.setupChart(viewBinding.spoChart)
        viewBinding.spoChart.apply {
            setNoDataText("")
            setDrawMarkers(true)
            marker = object : TMarkerView(requireContext()) {
                override fun getFirstMarkerText(e: Entry?): String {
                    // Entries without SpoRecord data get a blank first line.
                    if (e == null || e.data !is SpoRecord) return ""
                    val r = e.data as SpoRecord
                    // Month is zero-padded, e.g. month 3 becomes "03".
                    return String.format("%02d.%02d", r.year, r.month)
                }

                override fun getSecoudMarkerText(e: Entry?): String {
                    if (e == null || e.data !is SpoRecord) return ""
                    val r = e.data as SpoRecord
                    // A range is shown only for several samples that differ, e.g. count 4, min 95,
                    // max 98 gives "95-98%"; otherwise avg is used, falling back to value when avg
                    // is 0, e.g. avg 0, value 97 gives "97%".
                    return if (r.count > 1 && r.max > r.min) {
                        "${r.min}-${r.max}%"
                    } else {
                        val v = if (r.avg == 0) r.value else r.avg
                        "$v%"
                    }
                }
            }.apply {
                setMarkerLineColor(R.color.red_FF4E5A)
                setMarkerColor(R.color.chart_marker_color)
                setMarkerPopupColor(R.color.chart_marker_popup)
                setMarkerTextColor(R.color.chart_marker_text)
                setTopPadding(R.dimen.dp_5)
                setChartView(viewBinding.spoChart)
            }
            xAxis.apply {
                setLabelCount(12, false)
                // x values 1..12 are months; anything else gets no label
                valueFormatter = IAxisValueFormatter { value, _ ->
                    val months =
                        requireContext().resources.getStringArray(R.array.months)
                    // With centred labels the axis can pass fractional values such as 1.5; toInt
                    // truncates that to 1, so it still maps to months[0].
                    val idx = value.toInt()
                    if (idx in 1..12) months[idx - 1] else ""
                }
                // The range runs to 13 so that month 12 has a full slot to the right of its point.
                setAxisMinimum(1f)
                setAxisMaximum(13f)
                setCenterAxisLabels(true)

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
                // Fixed 0–110 scale leaves headroom above 100 percent, and the axis does not
                // rescale from one year to the next.
                axisMaximum = 110f
            }
        }
    }

    private fun updateEmptyState(isEmpty: Boolean?) {
        // Clearing removes the previous year's entries, so an empty year shows no stale points.
        if (isEmpty == true) viewBinding.spoChart.clear()
        viewBinding.spoChart.setVisibleOrInvisible(isEmpty!!)
        viewBinding.avgSpoTitleTxt.setVisibleOrGone(!isEmpty)
        viewBinding.avgSpoTxt.setVisibleOrGone(!isEmpty)
        bottomBinding.bottomLayout.setVisibleOrGone(!isEmpty)
        bottomBinding.llSpoAbnormal.setVisibleOrGone(!isEmpty)
        viewBinding.ivNoData.setVisibleOrGone(isEmpty)
        viewBinding.tvNoData.setVisibleOrGone(isEmpty)
    }

    private fun showMeta(it: SpoRespData.Meta?) {
        // A null meta leaves the previous summary texts unchanged.
        it ?: return
        viewBinding.avgSpoTxt.text = "${it.avg_value}%"
        bottomBinding.spoRange.text = "${it.min_value}% - ${it.max_value}%"
        bottomBinding.measureCountTxt.text =
            String.format(getString(R.string.spo_measure_count), it.count)
        // The abnormal count reuses the same format string as the measure count.
        bottomBinding.abnormalCountTxt.text =
            String.format(getString(R.string.spo_measure_count), it.abnormal_num)
    }

    /**
     * Passes the raw list with the "year" mode and three dimension resource ids; the view model
     * interprets them when it draws.
     */
    private fun onRecordsChanged(items: List<*>?) {
        viewModel?.drawChart(
            viewBinding.spoChart,
            items,
            "year",
            R.dimen.dp_8,
            R.dimen.dp_10,
            R.dimen.dp_10
        )
    }
}

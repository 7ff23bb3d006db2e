/*
 * Shows one week of sleep data as a bar chart of daily records, a weekly score and a list of
 * quality items, with arrows that move to the previous or next week. initData subscribes to four
 * view model streams, and lazyLoad and both arrow handlers call loadData with the selected date
 * and "week". Chart, score, list and empty state are then updated only from those streams.
 * selectedDate is the one piece of state the handlers share, and each change to it updates the
 * range text before reloading.
 */
package com.valrevo.sleep.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.github.mikephil.charting.data.Entry
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSleepWeekBinding
import com.valrevo.sleep.SleepDetailsViewModel
import com.valrevo.sleep.bean.SleepQualityItem
import com.valrevo.sleep.viewbinder.SleepQualityItemViewBinder
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.SleepRespData
import com.valrevo.widget.TMarkerView
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import app.prompt.ChartUtils
import java.text.SimpleDateFormat
import java.util.Date
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import app.prompt.isMagicDevice
import app.prompt.isCustomBrandDevice
import date.DateUtils

@AndroidEntryPoint
class SleepWeekFragment : Hilt_SleepWeekFragment<SleepDetailsViewModel, FragmentSleepWeekBinding>() {

    /**
     * Any day inside the week on screen; starts at the current date and moves by one week per
     * arrow tap.
     */
    private var selectedDate = Date()
    private val adapter = MultiTypeAdapter()

    override fun inflateBinding(): FragmentSleepWeekBinding {
        return FragmentSleepWeekBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Each stream has its own handler, and all four observers use the fragment as lifecycle
        // owner.
        viewModel?.sleepMetaData?.observe(this, Observer { sleepScoreBean -> onScoreChanged(sleepScoreBean) })
        viewModel?.sleepRecordList?.observe(this, Observer { sleepRecords -> onChartDataChanged(sleepRecords) })
        viewModel?.sleepQualityList?.observe(this, Observer { sleepItemData -> onSleepListChanged(sleepItemData) })
        viewModel?.emptyState?.observe(this, Observer { isEmpty -> onEmptyStateChanged(isEmpty) })

        // 初始显示空状态
        updateEmptyState(true)
    }

    override fun lazyLoad() {
        // Loads the week containing selectedDate; the arrow handlers call the same path after
        // changing it.
        loadWeekData(DateUtils.formatDate(selectedDate))
    }

    private fun loadWeekData(date: String) {
        viewModel?.loadData(date, "week")
    }

    private fun initChart() {
        val chart = viewBinding.sleepBarchart

        // 使用ChartUtils初始化图表
        ChartUtils.initBarChart(chart)
        chart.setTouchEnabled(true)
        chart.setDrawMarkers(true)

        // 自定义标记视图
        val markerView = object : TMarkerView(requireContext()) {
            override fun getFirstMarkerText(e: Entry?): String {
                // Entries without a SleepRecord attached get empty marker text; otherwise the date
                // is zero-padded, so month 3 and day 5 print as 03 and 05.
                return if (e == null || e.data !is SleepRecord) {
                    ""
                } else {
                    val record = e.data as SleepRecord
                    String.format("%02d.%02d.%02d", record.year, record.month, record.day)
                }
            }

            override fun getSecoudMarkerText(e: Entry?): String {
                return if (e == null || e.data !is SleepRecord) {
                    ""
                } else {
                    val record = e.data as SleepRecord
                    // total_minute is split into hours and minutes, so 455 becomes 7 and 35,
                    // filled into the sleep_item_time format.
                    String.format(
                        getString(R.string.sleep_item_time),
                        record.total_minute / 60,
                        record.total_minute % 60
                    )
                }
            }
        }
        markerView.setMarkerLineColor(com.renrolin.talbeto.R.color.sleep_marker_line_color)
        markerView.setMarkerColor(com.renrolin.talbeto.R.color.chart_marker_color)
        markerView.setMarkerPopupColor(com.renrolin.talbeto.R.color.chart_marker_popup)
        markerView.setMarkerTextColor(com.renrolin.talbeto.R.color.chart_marker_text)
        markerView.setChartView(chart)
        chart.marker = markerView

        // 自定义X轴格式化器 - 显示周几
        val xAxis = chart.xAxis
        xAxis.setLabelCount(7, false)
        // The weeks array is read on each label call, so it needs an attached context.
        xAxis.setValueFormatter { value, _ ->
            val weeks = requireContext().resources.getStringArray(com.renrolin.talbeto.R.array.weeks)
            val index = value.toInt()
            // Positions 1 to 7 map to weeks[0] to weeks[6]; position 8 and anything else get no
            // label.
            if (index in 1..7) weeks[index - 1] else ""
        }
        // The axis runs from 1 to 8, which gives seven unit-wide slots, and centred labels sit
        // inside each slot.
        xAxis.axisMinimum = 1f
        xAxis.axisMaximum = 8f
        xAxis.setCenterAxisLabels(true)
        xAxis.textColor = requireContext().getColor(com.renrolin.talbeto.R.color.chart_axis_text_color)
        xAxis.gridColor = requireContext().getColor(com.renrolin.talbeto.R.color.chart_grid_color)
        xAxis.axisLineColor = requireContext().getColor(com.renrolin.talbeto.R.color.chart_grid_color)

        // 设置Y轴样式
        val rAxis = chart.axisRight
        rAxis.textColor = requireContext().getColor(com.renrolin.talbeto.R.color.chart_axis_text_color)
        rAxis.gridColor = requireContext().getColor(com.renrolin.talbeto.R.color.chart_grid_color)
        rAxis.axisLineColor = requireContext().getColor(com.renrolin.talbeto.R.color.chart_grid_color)
        // The right axis is styled but then disabled and has no grid lines.
        rAxis.isEnabled = false
        rAxis.setDrawGridLines(false)
    }

    override fun initView() {
        initChart()
        updateDateRangeText()

        viewBinding.lastImg.setDebouncedClickListener {
            selectedDate = DateUtils.getPreviousDate(selectedDate, "week")
            updateDateRangeText()
            loadWeekData(DateUtils.formatDate(selectedDate))
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // Next only advances when DateUtils reports the current date as after selectedDate, so
            // a selected date of today stays put.
            val dateStr = SimpleDateFormat("yyyy-MM-dd").format(selectedDate)
            // 检查是否可以切换到下一周
            if (DateUtils.isAfter(DateUtils.currentDate(), dateStr.toString(), "yyyy-MM-dd")) {
                selectedDate = DateUtils.getNextDate(selectedDate, "week")
                updateDateRangeText()
                loadWeekData(DateUtils.formatDate(selectedDate))
            }
        }

        // The REM tag stays visible only on devices that are neither custom brand nor magic;
        // either check hides it.
        if (!requireContext().isCustomBrandDevice()) {
            if (requireContext().isMagicDevice()) {
                viewBinding.tvRemTag.hide()
            }
        } else {
            viewBinding.tvRemTag.hide()
        }

        viewBinding.ivSleepScoreRem.setDebouncedClickListener {
            RouterHelper.getInstance().build("/sleep_explain/activity")
                .withInt("web_type", 0).navigation(context)
        }

        viewBinding.rvSleepScoreList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvSleepScoreList.adapter = adapter
        // Items of type SleepQualityItem are drawn by a binder configured for the week view.
        adapter.register(SleepQualityItem::class.java, SleepQualityItemViewBinder("week"))
        val spacingBottom = requireContext().resources.getDimension(com.renrolin.talbeto.R.dimen.dp_10).toInt()
        viewBinding.rvSleepScoreList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every row gets dp_10 of bottom spacing, and the last row gets three times that.
                outRect.bottom =
                    if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) (spacingBottom * 3) else spacingBottom
            }
        })
    }

    private fun updateDateRangeText() {
        // 显示所选周的日期范围
        val dateRange = DateUtils.formatWeekStart(selectedDate) + "-" + DateUtils.formatWeekEnd(selectedDate)
        viewBinding.tvDate.text = dateRange
    }

    private fun updateEmptyState(isEmpty: Boolean?) {
        // The chart is cleared only when the state is empty.
        if (isEmpty == true) viewBinding.sleepBarchart.clear()

        // isEmpty must not be null here, because the !! throws on null, so the initial call and
        // every emptyState value must carry true or false.
        viewBinding.showTypeLayout.setVisibleOrInvisible(isEmpty!!)
        viewBinding.sleepBarchart.setVisibleOrInvisible(isEmpty)

        // Score and list views use gone and are the inverse of the no-data views below.
        viewBinding.rvSleepScoreList.setVisibleOrGone(!isEmpty)
        viewBinding.tvSleepScore.setVisibleOrGone(!isEmpty)
        viewBinding.tvSleepScoreValue.setVisibleOrGone(!isEmpty)
        viewBinding.ivSleepScoreRem.setVisibleOrGone(!isEmpty)

        viewBinding.ivNoData.setVisibleOrGone(isEmpty)
        viewBinding.tvNoData.setVisibleOrGone(isEmpty)
    }

    private fun onEmptyStateChanged(isEmpty: Boolean?) {
        updateEmptyState(isEmpty)
    }

    private fun onChartDataChanged(sleepRecords: List<SleepRecord?>?) {
        // Drawing is handed to the view model, which gets the chart view, the "week" mode and the
        // raw records.
        viewModel?.setChartData(viewBinding.sleepBarchart, "week", sleepRecords)
    }

    private fun onScoreChanged(sleepScoreBean: SleepRespData.MetaBean?) {
        if (sleepScoreBean != null) {
            // A null bean leaves the old text; a score of 0 or below shows "--".
            viewBinding.tvSleepScoreValue.text =
                if (sleepScoreBean.score > 0) sleepScoreBean.score.toString() else "--"
        }
    }

    private fun onSleepListChanged(sleepItemData: List<Any>?) {
        if (sleepItemData == null || sleepItemData.isEmpty()) {
            // Null and empty input both become an empty list, and notifyDataSetChanged then
            // redraws every row.
            adapter.items = emptyList()
        } else {
            adapter.items = sleepItemData
        }
        adapter.notifyDataSetChanged()
    }
}

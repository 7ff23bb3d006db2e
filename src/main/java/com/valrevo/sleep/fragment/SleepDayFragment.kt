/*
 * Shows one night's sleep. initData subscribes to the shared view model's four LiveData streams
 * and starts in the empty layout. lazyLoad, the arrow buttons and setSelectedDate each set
 * selectedDate and call loadData with "day". Results come back only through those observers: the
 * summary fills the texts, the records (here the night's stages) fill the stage bar, the quality
 * rows fill the list, and emptyState switches the layout.
 */
package com.valrevo.sleep.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sleep.color.SleepStageEntry
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentSleepDayBinding
import com.valrevo.sleep.SleepDetailsViewModel
import com.valrevo.sleep.bean.SleepQualityItem
import com.valrevo.sleep.viewbinder.SleepQualityItemViewBinder
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.SleepRespData
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日睡眠：一晚的睡眠阶段、入睡和醒来时间、总时长、睡眠得分和睡眠质量列表。
 */
@AndroidEntryPoint
class SleepDayFragment : Hilt_SleepDayFragment<SleepDetailsViewModel, FragmentSleepDayBinding>() {

    /** The day whose night is shown (the night that ends on it); starts today. */
    private var selectedDate = Date()
    /**
     * Rows are typed by SleepQualityItem; initView registers its binder, so items must not be
     * shown before initView runs.
     */
    private val adapter = MultiTypeAdapter()

    override fun inflateBinding(): FragmentSleepDayBinding = FragmentSleepDayBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        // viewModel is nullable. If it is null, nothing is observed and loads are skipped.
        viewModel?.sleepMetaData?.observe(this) { meta -> showMeta(meta) }
        viewModel?.sleepRecordList?.observe(this) { records -> showStages(records) }
        viewModel?.sleepQualityList?.observe(this) { items ->
            adapter.items = items ?: emptyList()
            adapter.notifyDataSetChanged()
        }
        viewModel?.emptyState?.observe(this) { isEmpty -> updateEmptyState(isEmpty) }
        // Shows the no-data layout until the first emptyState value arrives.
        updateEmptyState(true)
    }

    override fun lazyLoad() {
        loadDayData()
    }

    /** Shows the night of the day picked in the calendar. */
    fun setSelectedDate(date: Date) {
        selectedDate = date
        updateDateText()
        loadDayData()
    }

    private fun loadDayData() {
        // Sent as "yyyy-MM-dd" in English digits, the full-length form loadData parses.
        viewModel?.loadData(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(selectedDate), "day")
    }

    override fun initView() {
        updateDateText()
        viewBinding.lastImg.setDebouncedClickListener {
            // Going back has no lower limit.
            selectedDate = moveDay(-1)
            updateDateText()
            loadDayData()
        }
        viewBinding.nextImg.setDebouncedClickListener {
            // 只能翻到今天为止
            val day = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
            // Fixed-width yyyyMMdd strings compare in date order, so text comparison stops the
            // arrow at today.
            if (day.format(selectedDate) < day.format(Date())) {
                selectedDate = moveDay(1)
                updateDateText()
                loadDayData()
            }
        }
        viewBinding.sleepView.setNoDataText("")

        viewBinding.ivSleepScoreRem.setDebouncedClickListener {
            RouterHelper.getInstance().build("/sleep_explain/activity")
                .withInt("web_type", 0).navigation(context)
        }

        viewBinding.rvSleepScoreList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvSleepScoreList.adapter = adapter
        adapter.register(SleepQualityItem::class.java, SleepQualityItemViewBinder("day"))
        // Base spacing between rows; the last row gets three times this.
        val spacingBottom = requireContext().resources.getDimension(R.dimen.dp_10).toInt()
        viewBinding.rvSleepScoreList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom =
                    if (parent.getChildLayoutPosition(view) == state.itemCount - 1) spacingBottom * 3 else spacingBottom
            }
        })
    }

    private fun moveDay(step: Int): Date =
        Calendar.getInstance().apply {
            time = selectedDate
            // Adding to DAY_OF_YEAR rolls over month and year ends.
            add(Calendar.DAY_OF_YEAR, step)
        }.time

    private fun updateDateText() {
        // The label uses the device locale, unlike the English format used for the request.
        viewBinding.tvDate.text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(selectedDate)
    }

    private fun showMeta(meta: SleepRespData.MetaBean?) {
        meta ?: return
        viewBinding.tvSleepTotal.text =
            String.format(getString(R.string.sleep_item_time), meta.total_minute / 60, meta.total_minute % 60)
        viewBinding.tvStartTime.text = meta.start_time ?: ""
        viewBinding.tvEndTime.text = meta.end_time ?: ""
        // A score of 0 means none and shows "--".
        viewBinding.tvSleepScoreValue.text = if (meta.score > 0) meta.score.toString() else "--"
    }

    /** Each stage of the night takes its share of the bar, in order. */
    private fun showStages(records: List<SleepRecord>?) {
        val stages = ArrayList<SleepStageEntry>()
        // Each record is one stage: its status picks the stage and its minutes set its share.
        records?.forEach { stages.add(SleepStageEntry(it.sleep_status, it.duration_minutes.toFloat())) }
        viewBinding.sleepView.setValueList(stages)
    }

    private fun updateEmptyState(isEmpty: Boolean?) {
        // A null value is treated as empty.
        val empty = isEmpty ?: true
        // Clears any previous night so old stages are not left drawn.
        if (empty) viewBinding.sleepView.setValueList(ArrayList())
        viewBinding.sleepView.setVisibleOrInvisible(empty)
        viewBinding.timeLayout.setVisibleOrInvisible(empty)
        viewBinding.showTypeLayout.setVisibleOrInvisible(empty)
        viewBinding.tvSleepTotal.setVisibleOrGone(!empty)
        viewBinding.rvSleepScoreList.setVisibleOrGone(!empty)
        viewBinding.tvSleepScore.setVisibleOrGone(!empty)
        viewBinding.tvSleepScoreValue.setVisibleOrGone(!empty)
        viewBinding.ivSleepScoreRem.setVisibleOrGone(!empty)
        // The no-data views take empty while the score and list views take !empty, so the two
        // groups always switch opposite ways.
        viewBinding.ivNoData.setVisibleOrGone(empty)
        viewBinding.tvNoData.setVisibleOrGone(empty)
    }
}

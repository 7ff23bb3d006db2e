/*
 * Binds a stress record bean into a list item: a headline with the first record's value and unit,
 * and a bar chart of hourly average values. onCreateViewHolder inflates the layout and hands the
 * adapter's click listener to each ViewHolder. bindData chooses between the no-data state and the
 * data path. The data path styles the headline, configures the chart through initChart, then calls
 * showRecords, which sorts, groups by hour and passes one bar data set per hour to
 * ChartUtils.setBarData.
 */
package com.valrevo.state.viewdelegate

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBStressBean
import com.valrevo.databinding.FragmentStateItemStressBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.StressDbItem
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.prompt.ChartUtils
import stress.stressColor
import stress.stressUnit
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import date.DateUtils

/**
 *Describe:压力
 */
class StressItemViewBinder : BaseItemViewBinder<DBStressBean, StressItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemStressBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        val viewBinding: FragmentStateItemStressBinding,
        listener: ItemClickListener<DBStressBean>?
    ) : BaseViewHolder<DBStressBean>(viewBinding.root, listener) {

        /**
         * Fixes the x range to 0–24 so hour keys put bars in the same place across items, and both
         * y axes to 0–100 with five labels. It runs on every bind that has data, so a recycled
         * chart is reconfigured each time.
         */
        fun initChart() {
            ChartUtils.setupChart(viewBinding.stressChart)
            viewBinding.stressChart.xAxis.axisMinimum = 0f
            viewBinding.stressChart.xAxis.axisMaximum = 24f
            viewBinding.stressChart.axisRight.axisMinimum = 0f
            viewBinding.stressChart.axisRight.axisMaximum = 100f
            viewBinding.stressChart.axisLeft.axisMinimum = 0f
            viewBinding.stressChart.axisLeft.axisMaximum = 100f
            viewBinding.stressChart.axisLeft.labelCount = 5
            viewBinding.stressChart.axisRight.isEnabled = true
            viewBinding.stressChart.axisRight.setDrawGridLines(true)
            viewBinding.stressChart.axisRight.setDrawAxisLine(false)
            viewBinding.stressChart.axisRight.labelCount = 5
            viewBinding.stressChart.axisRight.gridColor = itemView.context.getColor(R.color.state_line_color)
        }

        /**
         * Called with false before drawing and with true when there are no records. Both paths
         * reset the chart background and set a blank no-data text, and only the no-data path
         * clears the chart, so a recycled holder does not show an earlier item's bars.
         */
        fun setNoDataVisible(isNoData: Boolean) {
            viewBinding.noDataTxt.setVisibleOrGone(isNoData)
            viewBinding.noDataView.setVisibleOrGone(isNoData)
            viewBinding.stressTxt.setVisibleOrInvisible(isNoData)
            viewBinding.stressChart.setBackgroundResource(R.color.transparent)
            viewBinding.stressChart.setNoDataText("")
            viewBinding.startTimeTxt.setVisibleOrInvisible(isNoData)
            viewBinding.endTimeTxt.setVisibleOrInvisible(isNoData)
            if (isNoData) {
                viewBinding.stressChart.clear()
            }
        }

        // Sorts the records in place, then draws one bar per hour with the hour's average value.
        fun showRecords(stressItems: MutableList<StressDbItem>) {
            if (stressItems.size > 1) {
                stressItems.sortWith(UtcSecondsComparator())
            }
            // Insertion-ordered map keyed by the value DateUtils.hourOf returns for each record's
            // utc_seconds.
            val groupByHour = linkedMapOf<Int, MutableList<StressDbItem>>()
            for (item in stressItems) {
                groupByHour.getOrPut(DateUtils.hourOf(item.utc_seconds)) { mutableListOf() } += item
            }
            val entryList = mutableListOf<IBarDataSet>()
            // Entries are sorted by key ascending, so bars are added in key order whatever the
            // insertion order was.
            groupByHour.entries
                .sortedWith(EntryKeyComparator())
                .forEach { (timeStamp, stressList) ->
                    var sum = 0
                    for (item in stressList) {
                        sum += item.value
                    }
                    // Integer division truncates: values 30 and 31 give 61 / 2 = 30. Each group
                    // holds at least one item, so the divisor is never zero.
                    val avgValue = sum / stressList.size
                    val barEntry = BarEntry(timeStamp.toFloat(), avgValue.toFloat())
                    // Each bar gets its own data set so that it can take its own color from
                    // stressColor for its average.
                    val barDataSet = BarDataSet(mutableListOf(barEntry), "")
                    barDataSet.color = stressColor(itemView.context, avgValue)
                    barDataSet.barShadowColor = Color.TRANSPARENT
                    entryList.add(barDataSet)
                }
            ChartUtils.setBarData(viewBinding.stressChart, entryList)
        }

        override fun bindData(model: DBStressBean) {
            val stressList = model.recordList
            if (!stressList.isNullOrEmpty()) {
                setNoDataVisible(false)
                // This is read before showRecords sorts the list in place, so the headline uses
                // the list's original first element.
                val stress = stressList.first()
                val stressTxt = "${stress.value}${stressUnit(itemView.context, stress.value)}"
                // The text starts with the value, so begin is 0; for a value of 42, end is 2 and
                // only those two digits get the spans.
                val begin = stressTxt.indexOf("${stress.value}")
                val end = begin + "${stress.value}".length
                val styleStress = SpannableString(stressTxt)
                styleStress.setSpan(
                    ForegroundColorSpan(itemView.context.getColor(R.color.text_common_color)),
                    begin,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Enlarges the digits to 1.727 times the surrounding text size and leaves the unit
                // at normal size.
                styleStress.setSpan(
                    RelativeSizeSpan(1.727f),
                    begin,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                viewBinding.stressTxt.text = styleStress
                initChart()
                showRecords(stressList)
            } else {
                setNoDataVisible(true)
            }
        }

        /**
         * Orders records by utc_seconds ascending.
         */
        private class UtcSecondsComparator : Comparator<StressDbItem> {
            override fun compare(o1: StressDbItem?, o2: StressDbItem?) =
                compareValues(o1!!.utc_seconds, o2!!.utc_seconds)
        }

        /**
         * Orders hour-group entries by their integer key ascending.
         */
        private class EntryKeyComparator : Comparator<Map.Entry<Int, List<StressDbItem>>> {
            override fun compare(
                o1: Map.Entry<Int, List<StressDbItem>>?,
                o2: Map.Entry<Int, List<StressDbItem>>?
            ) = compareValues(o1!!.key, o2!!.key)
        }
    }
}

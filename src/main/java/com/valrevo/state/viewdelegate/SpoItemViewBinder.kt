/*
 * Shows a card with the latest reading as a styled percentage and a scatter chart of all readings.
 * bindData chooses the empty state or the filled state. The filled state sets the chart axes, then
 * drawScatterChart groups the readings by the value DateUtils.minuteOffset gives for their time.
 * It reduces each group to average, min, max and count and plots one point per group. A point's
 * shape depends on the group: one reading, several equal readings, or several differing readings,
 * each kind in its own data set on the right axis.
 */
package com.valrevo.state.viewdelegate

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.prompt.ChartUtils
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.ScatterData
import com.github.mikephil.charting.data.ScatterDataSet
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.databinding.FragmentStateItemSpoBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.widget.scatterchart.HollowCircleScatterShapeRenderer
import com.valrevo.widget.scatterchart.LineScatterShapeRenderer
import com.valrevo.widget.scatterchart.RectangleScatterShapeRenderer
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import date.DateUtils
class SpoItemViewBinder :
    BaseItemViewBinder<DBSpoBean, SpoItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemSpoBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, this.mItemClickListener)
    }

    class ViewHolder(
        val viewBinding: FragmentStateItemSpoBinding,
        clickListener: ItemClickListener<DBSpoBean>?
    ) : BaseViewHolder<DBSpoBean>(viewBinding.root, clickListener) {

        override fun bindData(dbSpoBean: DBSpoBean) {
            val recordList = dbSpoBean.recordList
            if (null == recordList || recordList.isEmpty()) {
                setNoDataState(true)
            } else {
                setNoDataState(false)
                // Takes the last element in the list's stored order. drawScatterChart later sorts
                // this same list in place, so on a rebind the last element is the latest by time.
                val spo2Val = recordList.last().spo2_val
                val spo2Value = "${spo2Val}%"
                // For 97 the text is "97%", so startIndex is 0 and endIndex is 2. Only the digits
                // get the color and the 1.727x size; the percent sign keeps the view's own style.
                val startIndex = spo2Value.indexOf(spo2Val.toString())
                val endIndex = startIndex + spo2Val.toString().length
                val spannableString = SpannableString(spo2Value)
                spannableString.setSpan(
                    ForegroundColorSpan(itemView.context.getColor(R.color.text_common_color)),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(RelativeSizeSpan(1.727f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                viewBinding.spoTxt.text = spannableString
                // Axis limits are set before drawScatterChart because the rectangle renderer reads
                // axisRight.axisMaximum when it is built. Points are plotted on the right axis,
                // here 0 to 110, and x spans 0 to 24.
                ChartUtils.setupChart(viewBinding.spoChart)
                viewBinding.spoChart.xAxis.axisMinimum = 0F
                viewBinding.spoChart.xAxis.axisMaximum = 24F
                viewBinding.spoChart.axisRight.axisMinimum = 0F
                viewBinding.spoChart.axisRight.axisMaximum = 110F
                drawScatterChart(recordList)
            }
        }

        fun setNoDataState(isNoData: Boolean) {
            viewBinding.nodataTxt.setVisibleOrGone(isNoData)
            viewBinding.noDataView.setVisibleOrGone(isNoData)

            viewBinding.spoTxt.setVisibleOrInvisible(isNoData)

            viewBinding.spoChart.setBackgroundResource(R.color.transparent)
            // An empty no-data text keeps the chart blank instead of showing a message when it has
            // no entries.
            viewBinding.spoChart.setNoDataText("")

            viewBinding.startTimeTxt.setVisibleOrInvisible(isNoData)
            viewBinding.endTimeTxt.setVisibleOrInvisible(isNoData)
            // The chart is cleared only in the empty case, because the filled case replaces all
            // chart data in drawScatterChart.
            if (isNoData) {
                viewBinding.spoChart.clear()
            }
        }

        fun drawScatterChart(dataList: MutableList<SpoDbItem>?) {
            val circleEntries: MutableList<Entry> = ArrayList()
            val lineEntries: MutableList<Entry> = ArrayList()
            val rectangleEntries: MutableList<Entry> = ArrayList()

            if (null != dataList && dataList.isNotEmpty()) {
                // Sorts the caller's list in place by time, so within each group the first reading
                // is the earliest and the last is the latest.
                dataList.sortBy { it1 -> it1.utc_seconds }

                val hourlyMap =
                    mutableMapOf<Int, MutableList<SpoDbItem>>()
                //根据时间进行分组（按小时排序）
                dataList.forEach {
                    // Readings with the same minuteOffset value share one group and become a
                    // single chart point at that x.
                    hourlyMap
                        .getOrPut(DateUtils.minuteOffset(it.utc_seconds)) { mutableListOf() }
                        .add(it)
                }

                // Groups are visited in ascending key order, so entries in each data set have
                // rising x values.
                for ((date, records) in hourlyMap.entries.sortedBy { it.key }) {
                    // The average is truncated by toInt: readings 95 and 96 average 95.5, which is
                    // plotted as 95.
                    val avg = records.map { it.spo2_val }.average().toInt()
                    var maxValue = records.first().spo2_val
                    records.forEach { item ->
                        if (maxValue < item.spo2_val) {
                            maxValue = item.spo2_val
                        }
                    }

                    var minValue = records.first().spo2_val
                    records.forEach { item ->
                        if (minValue > item.spo2_val) {
                            minValue = item.spo2_val
                        }
                    }

                    val count = records.size
                    // The SpoRecord travels with the entry as its data. It carries the group's
                    // min, max, count and the offsets of its earliest and latest readings for any
                    // code that reads the entry later.
                    val data = SpoRecord().apply {
                        setMin(minValue)
                        setMax(maxValue)
                        setAvg(avg)
                        setCount(count)
                        setValue(avg)
                        setPreMinuteOffset(DateUtils.minuteOffset(records.first().utc_seconds))
                        setMinute_offset(DateUtils.minuteOffset(records.last().utc_seconds))
                    }
                    val entry = Entry(date.toFloat(), avg.toFloat(), data)
                    // Example: readings 95, 97 and 96 give count 3, min 95, max 97 and average 96,
                    // so they go to the rectangle set. Readings 96 and 96 go to the line set, and
                    // a single 98 goes to the circle set.
                    if (count == 1) {
                        circleEntries.add(entry)
                    } else if (count > 1 && minValue == maxValue) {
                        lineEntries.add(entry)
                    } else if (count > 1 && maxValue > minValue) {
                        rectangleEntries.add(entry)
                    } else {
                        circleEntries.add(entry)
                    }
                }
            }

            // All three data sets are built and added even when they are empty, so each call
            // replaces the whole chart data.
            val circleDataSet = ScatterDataSet(
                circleEntries,
                "".toString()
            )
            circleDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            // One stroke width is shared by the hollow circle and line renderers.
            val strokeWidth = viewBinding.spoChart.context.resources.getDimension(R.dimen.dp_1)
            circleDataSet.setShapeRenderer(
                HollowCircleScatterShapeRenderer(
                    strokeWidth
                )
            )
            circleDataSet.color = viewBinding.spoChart.context.getColor(R.color.spo_marker_line)
            circleDataSet.highLightColor = Color.TRANSPARENT

            val lineDataSet = ScatterDataSet(
                lineEntries,
                "".toString()
            )
            lineDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            lineDataSet.setShapeRenderer(
                LineScatterShapeRenderer(
                    strokeWidth
                )
            )
            lineDataSet.color = viewBinding.spoChart.context.getColor(R.color.spo_marker_line)
            lineDataSet.highLightColor = Color.TRANSPARENT


            val rectangleDataSet = ScatterDataSet(
                rectangleEntries,
                "".toString()
            )
            rectangleDataSet.axisDependency = YAxis.AxisDependency.RIGHT
            // The rectangle renderer receives the right axis maximum and the chart itself.
            rectangleDataSet.setShapeRenderer(
                RectangleScatterShapeRenderer(
                    viewBinding.spoChart.axisRight.axisMaximum,
                    viewBinding.spoChart
                )
            )
            rectangleDataSet.setColor(viewBinding.spoChart.context.getColor(R.color.spo_chart_line))
            rectangleDataSet.highLightColor = Color.TRANSPARENT

            // Circles are drawn at 6 dp; line and rectangle shapes at 5 dp.
            circleDataSet.scatterShapeSize =
                viewBinding.spoChart.context.resources.getDimension(R.dimen.dp_6)
            lineDataSet.scatterShapeSize =
                viewBinding.spoChart.context.resources.getDimension(R.dimen.dp_5)
            rectangleDataSet.scatterShapeSize =
                viewBinding.spoChart.context.resources.getDimension(R.dimen.dp_5)
            val scatterDataSets = mutableListOf<IScatterDataSet>().apply {
                add(circleDataSet)
                add(lineDataSet)
                add(rectangleDataSet)
            }
            val scatterData = ScatterData(scatterDataSets).apply {
                // Value labels are turned off so only the shapes are drawn.
                setDrawValues(false)
            }
            viewBinding.spoChart.data = scatterData
            // Forces a redraw with the new data.
            viewBinding.spoChart.invalidate()
        }
    }
}

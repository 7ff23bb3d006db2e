/*
 * Shows the latest heart-rate value and a day-long line chart for a DBHeartBean. With no records,
 * bindData switches to the empty state. Otherwise it highlights the last record's value in the
 * caption and fixes the x axis to 1440 minutes. It then rebuilds each record's minute from
 * cumulative offsets, splitting the points into separate lines wherever a gap exceeds 30, and
 * hands them to ChartUtils.setLineData.
 */
package com.valrevo.state.viewdelegate

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.github.mikephil.charting.data.Entry
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.databinding.FragmentStateItemHeartrateBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import app.prompt.ChartUtils

class HeartrateItemViewBinder : BaseItemViewBinder<DBHeartBean, HeartrateItemViewBinder.ViewHolder>() {
    class ViewHolder(val binding: FragmentStateItemHeartrateBinding, itemClickListener: ItemClickListener<DBHeartBean>?) : BaseViewHolder<DBHeartBean>(binding.root, itemClickListener) {
        override fun bindData(dbHeartBean: DBHeartBean) {
            if (dbHeartBean.recordList.isNullOrEmpty()) updateEmptyState(true) else {
                updateEmptyState(false)
                // The last record's data is the value shown; the non-null assertion relies on the
                // empty check just above.
                val heartRate = dbHeartBean.recordList!!.last().data
                // The value's digits are located in the formatted caption and styled as in the
                // calorie row, coloured and scaled 1.727 times.
                itemView.context.getString(R.string.state_heart_rate_last).format(heartRate).let { string ->
                    val startIndex = string.indexOf(heartRate.toString())
                    with(binding) {
                        heartrateTxt.text = SpannableString(string).apply {
                            setSpan(ForegroundColorSpan(itemView.context.getColor(R.color.text_common_color)), startIndex, startIndex + heartRate.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            setSpan(RelativeSizeSpan(1.727f), startIndex, startIndex + heartRate.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        ChartUtils.setupChart(heartrateChart)
                        binding.heartrateChart.xAxis.axisMinimum = 0f
                        // 24 * 60 = 1440, so x values are read as minutes.
                        binding.heartrateChart.xAxis.axisMaximum = 24 * 60f

                        // Each record's offset is added before its entry is made, so x is
                        // cumulative. For example, minute_offset 480 with offsets 0, 5 and 40
                        // gives x values of 480, 485 and 525.
                        var currentTimeOffset = dbHeartBean.minute_offset
                        val dataSets = arrayListOf<ArrayList<Entry>>()

                        dbHeartBean.recordList?.forEach { heartRecord ->
                            currentTimeOffset += heartRecord.offset
                            val entry = Entry(currentTimeOffset.toFloat(), heartRecord.data.toFloat())

                            // An offset over 30 starts a new list, which the chart draws as a
                            // separate line, so in the example the point at 525 begins a second
                            // line. An offset of exactly 30 still joins the previous line.
                            if (heartRecord.offset > 30) {
                                dataSets.add(arrayListOf(entry))
                            } else {
                                if (dataSets.isNotEmpty()) {
                                    dataSets.last().add(entry)
                                } else {
                                    dataSets.add(arrayListOf(entry))
                                }
                            }
                        }
                        ChartUtils.setLineData(heartrateChart, dataSets)
                    }
                }
            }
        }

        /**
         * 根据是否有数据切换各视图的显示
         */
        fun updateEmptyState(isEmpty: Boolean) {
            binding.heartrateTxt.setVisibleOrInvisible(isEmpty)
            binding.noDataTxt.setVisibleOrGone(isEmpty)
            binding.noDataView.setVisibleOrGone(isEmpty)
            // Background and no-data text are reset on every call, whatever the flag.
            binding.heartrateChart.setBackgroundResource(R.color.transparent)
            binding.heartrateChart.setNoDataText("")
            binding.startTimeTxt.setVisibleOrInvisible(isEmpty)
            binding.endTimeTxt.setVisibleOrInvisible(isEmpty)
            if (isEmpty) binding.heartrateChart.clear()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val viewBinding = FragmentStateItemHeartrateBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding, mItemClickListener)
    }
}

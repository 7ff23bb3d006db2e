/*
 * Binds one DBSleepBean into a sleep summary card, or shows an empty state when total_minute is 0.
 * ViewHolder.bindData first calls updateEmptyState, which toggles the no-data and content views
 * and returns its flag, so bindData can stop early for an empty record. Otherwise it splits the
 * total into hours and minutes and formats them into a localized string. It then finds those
 * numbers in the text and colours and enlarges them with spans. Finally it sums the record
 * durations for the start-time text and feeds each record to sleepGraph as a SleepStageEntry.
 */
package com.valrevo.state.viewdelegate

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.sleep.color.SleepStageEntry
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.databinding.FragmentStateItemSleepBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import com.valrevo.state.bean.SleepRecord
import app.ui.ext.setVisibleOrGone
import date.DateUtils

class SleepItemViewBinder: BaseItemViewBinder<DBSleepBean,SleepItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val fragmentStateItemSleepBinding = FragmentStateItemSleepBinding.inflate(inflater, parent, false)
        // mItemClickListener comes from the base binder and is handed to each holder at creation.
        return ViewHolder(fragmentStateItemSleepBinding,mItemClickListener)
    }

    class ViewHolder(private val viewBinding: FragmentStateItemSleepBinding, listener: ItemClickListener<DBSleepBean>?): BaseViewHolder<DBSleepBean>(viewBinding.root, listener) {
        override fun bindData(dbSleepBean: DBSleepBean) {
            // For example, total_minute 0 shows the no-data views, clears the graph and returns
            // before any text is built.
            if (updateEmptyState(dbSleepBean.total_minute == 0)){
                return
            }
            // For example, 450 minutes gives 7 hours here and 30 minutes below.
            val sleepTotalTime = dbSleepBean.total_minute / 60 //小时
            val sleepTotalTimemin = dbSleepBean.total_minute % 60 //分钟
            // 构建基础文本
            val baseText = itemView.context.getString(R.string.state_sleep_total_time)
            // The template receives hours and then minutes as its two arguments.
            val sleepTotalTimeText = String.format(
                baseText,
                sleepTotalTime,
                sleepTotalTimemin
            )
            // 定位特定字符位置
            // 获取字符在字符串中的位置
            val hourStart = sleepTotalTimeText.indexOf(sleepTotalTime.toString())
            // hourStart is the first place the hour digits appear anywhere in the formatted text.
            val hourEnd = hourStart + sleepTotalTime.toString().length

            // Search after the hours first so equal digits do not match the hour value
            var minuteStart = sleepTotalTimeText.indexOf(sleepTotalTimemin.toString(), hourEnd)
            // When the minute digits do not occur after the hours, for example in a template that
            // puts minutes first, the search starts again from index 0. With 7 h 7 min, the search
            // after hourEnd finds the second "7".
            if (minuteStart < 0) {
                minuteStart = sleepTotalTimeText.indexOf(sleepTotalTimemin.toString())
            }
            val minuteEnd = minuteStart + sleepTotalTimemin.toString().length

            // 创建可格式化的SpannableString
            val sleepTotalTimeTextForString = SpannableString(sleepTotalTimeText)

            // 应用样式
            val colorSpan1 =
                ForegroundColorSpan(itemView.context.getColor(R.color.text_common_color))
            // Two span objects are needed because attaching the same span instance again only
            // moves it to the new range.
            val colorSpan2 =
                ForegroundColorSpan(itemView.context.getColor(R.color.text_common_color))

            sleepTotalTimeTextForString.setSpan(
                colorSpan1,
                hourStart,
                hourEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            sleepTotalTimeTextForString.setSpan(
                colorSpan2,
                minuteStart,
                minuteEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 应用字体大小
            sleepTotalTimeTextForString.setSpan(
                RelativeSizeSpan(1.727f),
                hourStart,
                hourEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // A separate RelativeSizeSpan is used for the same reason; both numbers are drawn at
            // 1.727 times the surrounding text size.
            sleepTotalTimeTextForString.setSpan(
                RelativeSizeSpan(1.727f),
                minuteStart,
                minuteEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            viewBinding.sleepTotalTxt.text = sleepTotalTimeTextForString

            //calculate detail time
            var time = 0
            // Sums duration_minutes over all records; a null list leaves time at 0.
            dbSleepBean.recordList?.forEach {
                time += (it.duration_minutes)
            }
            viewBinding.startTimeTxt.text = DateUtils.formatSleepSummary(
                time,
                dbSleepBean.year,
                dbSleepBean.month,
                dbSleepBean.day,
                dbSleepBean.end_time_hour,
                dbSleepBean.end_time_minute
            )
            // Zero-pads the end time, for example hour 6 and minute 5 become "06:05".
            viewBinding.endTimeTxt.text = String.format(
                "%02d:%02d",
                dbSleepBean.end_time_hour,
                dbSleepBean.end_time_minute
            )
            // A null or empty list clears the graph, and the blank, transparent no-data text keeps
            // the graph from drawing anything. invalidate forces a redraw with the empty list.
            if (dbSleepBean.recordList.isNullOrEmpty()){
                with(viewBinding.sleepGraph) {
                    noDataText = ""
                    noDataTextColor = Color.TRANSPARENT
                    setValueList(ArrayList())
                    invalidate()
                }
            }else{
                val valueList = ArrayList<SleepStageEntry>()
                // The !! relies on the null-or-empty check above.
                dbSleepBean.recordList!!.apply {
                    forEach {
                        valueList.add(
                            SleepStageEntry(
                                it.sleep_status,
                                it.duration_minutes
                            )
                        )
                    }
                }
                // One entry per record, in list order, carrying its sleep_status and duration.
                viewBinding.sleepGraph.setValueList(valueList)
            }
        }

        /**
         * Returns its argument so the caller can toggle the views and branch in one call. When
         * show is false, the content views become visible and bindData fills the graph afterwards.
         */
        fun updateEmptyState(show: Boolean): Boolean {
            viewBinding.noDataTxt.setVisibleOrGone(show)
            viewBinding.noDataView.setVisibleOrGone(show)

            viewBinding.sleepTotalTxt.setVisibleOrGone(!show)
            viewBinding.startTimeTxt.setVisibleOrGone(!show)
            viewBinding.endTimeTxt.setVisibleOrGone(!show)
            if (show) {
                viewBinding.sleepGraph.setValueList(ArrayList())
            }
            return show
        }


    }

}

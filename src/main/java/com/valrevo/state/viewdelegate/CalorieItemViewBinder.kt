/*
 * Shows a calorie total and an hourly bar chart for a CalorieBean. bindData decides whether the
 * data is empty, toggles the views through updateEmptyState and writes the highlighted total when
 * there is data. It then always initialises the chart and hands the records to setChartData, which
 * buckets them into 24 hourly bars. In the empty case the chart is cleared first and then still
 * receives 24 zero-height bars.
 */
package com.valrevo.state.viewdelegate

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentStateItemCalorieBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.CalorieBean
import com.valrevo.state.bean.StepsRecord
import com.valrevo.widget.barchart.RoundCornerBarChart
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.setVisibleOrInvisible
import app.prompt.ChartUtils

class CalorieItemViewBinder : BaseItemViewBinder<CalorieBean, CalorieItemViewBinder.ViewHolder>() {
    class ViewHolder(private val binding: FragmentStateItemCalorieBinding, itemClickListener: ItemClickListener<CalorieBean>?) : BaseViewHolder<CalorieBean>(binding.root, itemClickListener) {
        override fun bindData(calorieBean: CalorieBean) {
            // A zero total counts as empty even when records exist, and a null or empty list
            // counts as empty even with a nonzero total.
            val isEmpty = calorieBean.cal == 0 || calorieBean.recordList.isNullOrEmpty()
            updateEmptyState(isEmpty)

            if (!isEmpty) {
                binding.spoTxt.text = itemView.context.getString(R.string.calorie_count).format(calorieBean.cal).let {
                    // Finds the first place the number's digits appear in the formatted text. For
                    // example, a cal of 350 gives a three-character span starting there, which is
                    // coloured and enlarged 1.727 times.
                    val startIndex = it.indexOf(calorieBean.cal.toString())
                    SpannableString(it).apply {
                        setSpan(ForegroundColorSpan(itemView.context.getColor(R.color.text_common_color)), startIndex, startIndex + calorieBean.cal.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(RelativeSizeSpan(1.727f), startIndex, startIndex + calorieBean.cal.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
            ChartUtils.initBarChart(binding.calorieChart)
            setChartData(binding.calorieChart, calorieBean.recordList)
        }

        /**
         * 根据是否有数据切换各视图的显示
         */
        fun updateEmptyState(isEmpty: Boolean) {
            binding.spoTxt.setVisibleOrInvisible(isEmpty)
            binding.noDataTxt.setVisibleOrGone(isEmpty)
            binding.startTimeTxt.setVisibleOrInvisible(isEmpty)
            binding.endTimeTxt.setVisibleOrInvisible(isEmpty)
            if (isEmpty) binding.calorieChart.clear()
        }

        /**
         * 设置步数和卡路里的图表数据
         */
        fun setChartData(chart: RoundCornerBarChart, recordList: List<StepsRecord>?) {
            // One bar per hour at x 0 to 23, each starting at zero, so hours without records still
            // appear.
            val entries = arrayListOf<BarEntry>().apply {
                repeat(24) { hour -> add(BarEntry(hour.toFloat(), 0f)) }
            }

            if (!recordList.isNullOrEmpty()) {
                // Records whose hour falls outside 0 to 23 match no bar and are dropped.
                val groupedRecords = recordList.groupBy { it.hour }

                for (hour in entries.indices) {
                    val records = groupedRecords[hour]
                    if (!records.isNullOrEmpty()) {
                        var totalCalories = 0

                        records.forEach {
                            totalCalories += it.calories
                        }

                        // Replaces the bar's values with the hour's sum; for example, records of
                        // 30 and 45 at hour 8 give a bar of 75 at x 8.
                        entries[hour].setVals(floatArrayOf(totalCalories.toFloat()))
                    }
                }
            }
            val colorFill = ContextCompat.getColor(chart.context, R.color.state_calories_chart_shadow_color)
            val colorLimit = ContextCompat.getColor(chart.context, R.color.state_calories_chart_line_color)
            ChartUtils.setBarData(binding.calorieChart, entries, colorFill, colorLimit)
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val viewBinding = FragmentStateItemCalorieBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding, mItemClickListener)
    }
}

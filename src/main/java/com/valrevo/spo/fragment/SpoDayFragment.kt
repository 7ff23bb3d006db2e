/*
 * Shows the daily blood-oxygen page by handing its layout's views to a SpoPage for the "day"
 * range, which fetches and draws the readings. The fragment supplies only the yyyy.MM.dd label,
 * the HH:mm marker time and an x axis of minutes. The yyyyMMdd pattern makes the next arrow stop
 * at today.
 */
package com.valrevo.spo.fragment

import android.os.Bundle
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.valrevo.databinding.FragmentSpoDayBinding
import com.valrevo.spo.SpoDetailsViewModel
import com.valrevo.spo.bean.SpoRecord
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日血氧：当天的每次读数、平均血氧、范围、测量次数和异常次数；日期可从日历选。
 */
@AndroidEntryPoint
class SpoDayFragment : Hilt_SpoDayFragment<SpoDetailsViewModel, FragmentSpoDayBinding>() {

    private val page = object : SpoPage(this, "day", "yyyyMMdd") {
        override fun updateDateLabel() {
            viewBinding.dateTxt.text = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(selectedDate)
        }

        // Turns the minute of the day into a clock time, e.g. 605 becomes 10:05.
        override fun markerTime(record: SpoRecord): String =
            String.format(Locale.getDefault(), "%02d:%02d", record.minute_offset / 60, record.minute_offset % 60)

        override fun setUpXAxis(xAxis: XAxis) {
            // x is the minute of the day
            xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
                val minute = value.toInt()
                String.format(Locale.getDefault(), "%02d:%02d", minute / 60, minute % 60)
            }
            // The axis always spans the whole day, whatever readings exist; its top label reads
            // 24:00.
            xAxis.axisMinimum = 0f
            xAxis.axisMaximum = 24 * 60f
        }
    }

    override fun inflateBinding() = FragmentSpoDayBinding.inflate(layoutInflater)

    /**
     * page.initView reads the views stored here, so this has to run first.
     */
    override fun initData(savedInstanceState: Bundle?) = viewBinding.run {
        page.initData(SpoPage.Views(root, spoChart, lastImg, nextImg, avgSpoTitleTxt, avgSpoTxt, ivNoData, tvNoData))
    }

    /**
     * Loads selectedDate, which is today until an arrow or the calendar changes it.
     */
    override fun lazyLoad() = page.requestData()

    override fun initView() = page.initView()

    /** Shows the day picked in the calendar. */
    fun setSelectedDate(date: Date) = page.show(date)
}

/*
 * Shows the monthly blood-oxygen page through a SpoPage for the "month" range, with one point per
 * day. MonthAxis draws both the date label and the x axis, and the marker time is yyyy.MM.dd. The
 * yyyyMM pattern stops the next arrow at the current month.
 */
package com.valrevo.spo.fragment

import android.os.Bundle
import com.github.mikephil.charting.components.XAxis
import com.valrevo.databinding.FragmentSpoMonthBinding
import com.valrevo.spo.SpoDetailsViewModel
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.widget.MonthAxis
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * 月血氧：每天一个点（范围或单次读数）、平均血氧、范围、测量次数和异常次数。
 */
@AndroidEntryPoint
class SpoMonthFragment : Hilt_SpoMonthFragment<SpoDetailsViewModel, FragmentSpoMonthBinding>() {

    private val page = object : SpoPage(this, "month", "yyyyMM") {
        override fun updateDateLabel() = MonthAxis.show(selectedDate, viewBinding.dateTxt, viewBinding.spoChart.xAxis)

        // A point of 2024, 3, 5 is shown as 2024.03.05.
        override fun markerTime(record: SpoRecord): String =
            String.format(Locale.getDefault(), "%04d.%02d.%02d", record.year, record.month, record.day)

        override fun setUpXAxis(xAxis: XAxis) = MonthAxis.setUp(xAxis)
    }

    override fun inflateBinding() = FragmentSpoMonthBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) = viewBinding.run {
        page.initData(SpoPage.Views(root, spoChart, lastImg, nextImg, avgSpoTitleTxt, avgSpoTxt, ivNoData, tvNoData))
    }

    /**
     * Loads the month of selectedDate, which starts as the current one.
     */
    override fun lazyLoad() = page.requestData()

    override fun initView() = page.initView()
}

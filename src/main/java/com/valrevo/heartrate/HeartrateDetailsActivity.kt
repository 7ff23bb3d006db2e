/*
 * Heart-rate details screen, routed at /heartrate/activity, with day, week, month and year tabs.
 * It supplies its base with the four tab fragments in order and the tab item layout, and forwards
 * a date picked for the day view to the day fragment.
 */
package com.valrevo.heartrate

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityHeartrateDetailsBinding
import com.valrevo.heartrate.fragment.HeartrateDayFragment
import com.valrevo.heartrate.fragment.HeartrateMonthFragment
import com.valrevo.heartrate.fragment.HeartrateWeekFragment
import com.valrevo.heartrate.fragment.HeartrateYearFragment
import com.valrevo.mvvm.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * 心率详情：日、周、月、年四个标签页；日标签页可从日历选日期。
 */
@AndroidEntryPoint
@Route(path = "/heartrate/activity")
class HeartrateDetailsActivity : Hilt_HeartrateDetailsActivity<BaseViewModel<*>, ActivityHeartrateDetailsBinding>() {

    /**
     * The list order fixes the tab positions; onDayDate relies on the day fragment being at index
     * 0.
     */
    override val fragments = arrayListOf<Fragment>(
        HeartrateDayFragment(),
        HeartrateWeekFragment(),
        HeartrateMonthFragment(),
        HeartrateYearFragment()
    )

    override val tabItemLayout = R.layout.view_tab_heartrate_item

    override fun inflateBinding(): ActivityHeartrateDetailsBinding =
        ActivityHeartrateDetailsBinding.inflate(layoutInflater)

    /**
     * The as? cast turns this into a no-op if index 0 holds a different fragment.
     */
    override fun onDayDate(date: Date) {
        (fragments[0] as? HeartrateDayFragment)?.selectDate(date)
    }
}

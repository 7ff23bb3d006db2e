/*
 * A calorie screen with four tabs from the base activity: day, week, month and year, in that
 * order. A date handed in through onDayDate is passed to the day tab, which then loads that day.
 */
package com.valrevo.calorie

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityCalorieDetailsBinding
import com.valrevo.calorie.fragment.CalorieDayFragment
import com.valrevo.calorie.fragment.CalorieMonthFragment
import com.valrevo.calorie.fragment.CalorieWeekFragment
import com.valrevo.calorie.fragment.CalorieYearFragment
import com.valrevo.mvvm.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * 卡路里详情：日、周、月、年四个标签页；日标签页可从日历选日期。
 */
@AndroidEntryPoint
@Route(path = "/calorie/activity")
class CalorieDetailsActivity : Hilt_CalorieDetailsActivity<BaseViewModel<*>, ActivityCalorieDetailsBinding>() {

    /**
     * Order matters: onDayDate expects the day tab at index 0.
     */
    override val fragments = arrayListOf<Fragment>(
        CalorieDayFragment(),
        CalorieWeekFragment(),
        CalorieMonthFragment(),
        CalorieYearFragment()
    )

    override val tabItemLayout = R.layout.view_tab_calorie_item

    override fun inflateBinding(): ActivityCalorieDetailsBinding =
        ActivityCalorieDetailsBinding.inflate(layoutInflater)

    /**
     * The safe cast gives null if index 0 is not the day tab. The date is then dropped and nothing
     * is thrown.
     */
    override fun onDayDate(date: Date) {
        (fragments[0] as? CalorieDayFragment)?.setSelectedDate(date)
    }
}

/*
 * Supplies the tabbed base activity with the four step fragments, in day, week, month and year
 * order, and with the tab item layout. It forwards a date picked from the calendar to the day
 * fragment.
 */
package com.valrevo.step

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityStepDetailsBinding
import com.valrevo.step.fragment.StepsDayFragment
import com.valrevo.step.fragment.StepsMonthFragment
import com.valrevo.step.fragment.StepsWeekFragment
import com.valrevo.step.fragment.StepsYearFragment
import com.valrevo.mvvm.base.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date

/**
 * 步数详情：日、周、月、年四个标签页；日标签页可从日历选日期。
 */
@AndroidEntryPoint
@Route(path = "/step/activity")
class StepDetailsActivity : Hilt_StepDetailsActivity<BaseViewModel<*>, ActivityStepDetailsBinding>() {

    /**
     * Order matters: onDayDate expects the day tab at index 0.
     */
    override val fragments = arrayListOf<Fragment>(
        StepsDayFragment(),
        StepsWeekFragment(),
        StepsMonthFragment(),
        StepsYearFragment()
    )

    override val tabItemLayout = R.layout.view_tab_step_item

    override fun inflateBinding(): ActivityStepDetailsBinding =
        ActivityStepDetailsBinding.inflate(layoutInflater)

    /**
     * Only the day tab takes a picked date. The cast is checked, so any other fragment at index 0
     * is ignored.
     */
    override fun onDayDate(date: Date) {
        (fragments[0] as? StepsDayFragment)?.setDate(date)
    }
}

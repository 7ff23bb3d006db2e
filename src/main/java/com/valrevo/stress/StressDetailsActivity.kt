/*
 * Fills in what Hilt_StressDetailsActivity asks of a subclass: the page fragments, the tab item
 * layout, whether a calendar is shown, and how to inflate its binding.
 */
package com.valrevo.stress

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityStressDetailsBinding
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.stress.fragment.StressFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 压力详情：日、周、月、年四个标签页，每页一个 [StressFragment]；没有日历按钮。
 */
@AndroidEntryPoint
@Route(path = "/stress/activity")
class StressDetailsActivity : Hilt_StressDetailsActivity<BaseViewModel<*>, ActivityStressDetailsBinding>() {

    /**
     * Each string becomes that StressFragment's "range" argument. StressFragment treats any value
     * other than week, month or year as day.
     */
    override val fragments = arrayListOf<Fragment>(
        StressFragment.newInstance("day"),
        StressFragment.newInstance("week"),
        StressFragment.newInstance("month"),
        StressFragment.newInstance("year")
    )

    override val tabItemLayout = R.layout.view_tab_stress_item

    override val hasCalendar = false

    override fun inflateBinding(): ActivityStressDetailsBinding = ActivityStressDetailsBinding.inflate(layoutInflater)
}

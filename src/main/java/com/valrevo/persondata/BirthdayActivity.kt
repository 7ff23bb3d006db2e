/*
 * Fills three wheel pickers with decimal strings for year, month and day. On the next tap it reads
 * their selected indices back as numbers for birthdayOf. A null result shows an error toast;
 * otherwise the birthday is passed on with the sex and nickname extras this screen received.
 */
package com.valrevo.persondata

import android.os.Bundle
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.showToastRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBirthdayBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import router.RouterHelper as RouterHolder

/**
 * 资料填写第二步：生日。带着昵称和性别，下一步是身高。
 */
@AndroidEntryPoint
@Route(path = "/login/birthdayActivity")
class BirthdayActivity : Hilt_BirthdayActivity<BirthdayViewModel, ActivityBirthdayBinding>() {

    private val firstYear = 1900
    private val defaultYear = 1990

    private val years = arrayListOf<String>()
    private val months = arrayListOf<String>()
    private val days = arrayListOf<String>()

    override fun isImmersive() = true

    override fun inflateBinding() = ActivityBirthdayBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // Index i of each list holds the value first + i, e.g. years[90] is "1990".
        for (year in firstYear..thisYear) years.add(year.toString())
        for (month in 1..12) months.add(month.toString())
        // Every month offers 31 days; a day past the month's end is clamped later by birthdayOf,
        // not here.
        for (day in 1..31) days.add(day.toString())
        viewBinding.yearActivityBirthday.setLists(years)
        // Starts on 1990; month and day start at index 0, so January 1 is preselected.
        viewBinding.yearActivityBirthday.setSelectIndex(defaultYear - firstYear)
        viewBinding.monthActivityBirthday.setLists(months)
        viewBinding.monthActivityBirthday.setSelectIndex(0)
        viewBinding.dayActivityBirthday.setLists(days)
        viewBinding.dayActivityBirthday.setSelectIndex(0)
    }

    override fun initView() {
        viewBinding.backActivityBirthday.setBackAction { finish() }
        viewBinding.nextActivityBirthday.setDebouncedClickListener {
            // With no viewModel, the safe call yields null, which takes the same error path as a
            // future date.
            val birthday = viewModel?.birthdayOf(
                years[viewBinding.yearActivityBirthday.getSelectIndex()].toInt(),
                months[viewBinding.monthActivityBirthday.getSelectIndex()].toInt(),
                days[viewBinding.dayActivityBirthday.getSelectIndex()].toInt()
            )
            if (birthday == null) {
                showToastRes(R.string.birthday_activity_brithday_error)
                return@setDebouncedClickListener
            }
            // getStringExtra gives null for a missing extra, and that null is passed on.
            RouterHolder.getInstance().build("/persondata/heightActivity")
                .withString("birthday", birthday)
                .withString("sex", intent.getStringExtra("sex"))
                .withString("nickname", intent.getStringExtra("nickname"))
                .navigation(this)
        }
    }
}

package com.valrevo.persondata

import android.app.Application
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.DataViewModel
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * 生日：把选中的年月日组成 "yyyy-MM-dd"。
 */
class BirthdayViewModel @Inject constructor(application: Application, model: BaseModel) : DataViewModel(application, model) {

    /**
     * The birthday as "yyyy-MM-dd", a day past the month's end taken as its last day
     * (2001-02-31 gives 2001-02-28); null when it lies in the future.
     */
    fun birthdayOf(year: Int, month: Int, day: Int): String? {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, minOf(day, lastDay))
        if (calendar.timeInMillis > System.currentTimeMillis()) {
            return null
        }
        return String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, minOf(day, lastDay))
    }
}

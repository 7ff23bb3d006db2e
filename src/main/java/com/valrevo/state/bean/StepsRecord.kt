package com.valrevo.state.bean

import com.valrevo.mvvm.base.bean.BaseBean
import java.util.Locale

/**
 * One step record: an hour of a day (day range, also the detail list stored with a day in the
 * database), or a whole day / month (week, month and year ranges, with its date).
 */
class StepsRecord : BaseBean {
    var date: String? = null
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var step_count: Int = 0
    var calories: Int = 0
    var distance: Int = 0
    var active_time: Int = 0
    var stand_num: Int = 0
    var mode: Int = 0

    companion object {
        /** The record of an hour of a day, dated "yyyy-MM-dd HH:00". */
        fun ofHour(year: Int, month: Int, day: Int, hour: Int) = StepsRecord().also {
            it.year = year; it.month = month; it.day = day; it.hour = hour
            it.date = String.format(Locale.US, "%04d-%02d-%02d %02d:00", year, month, day, hour)
        }
    }
}

/*
 * Wraps one calendar day cell: the activity's day binder assigns day on every bind, and a tap on a
 * day of the shown month makes it the activity's selected date, while taps on adjacent-month days
 * do nothing.
 */
package com.valrevo.frame

import android.view.View
import com.valrevo.databinding.ExampleCalendarDayBinding
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay
import com.valrevo.mvvm.base.widget.calendarview.model.DayOwner
import com.valrevo.mvvm.base.widget.calendarview.ui.ViewContainer

class DayViewContainer(private val activity: DemoActivity, view: View) : ViewContainer(view) {
    lateinit var day: CalendarDay
    val binding = ExampleCalendarDayBinding.bind(view)

    init {
        view.setOnClickListener {
            if (day.owner == DayOwner.THIS_MONTH) {
                activity.updateSelectedDate(day.date)
            }
        }
    }
}

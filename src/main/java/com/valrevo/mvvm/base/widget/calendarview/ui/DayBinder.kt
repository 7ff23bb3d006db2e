package com.valrevo.mvvm.base.widget.calendarview.ui

import android.view.View
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay

/** Creates the container of a day cell view and fills it for a day. */
interface DayBinder<T : ViewContainer> {
    fun create(view: View): T
    fun bind(container: T, day: CalendarDay)
}

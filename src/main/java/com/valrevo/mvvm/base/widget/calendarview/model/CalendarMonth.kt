package com.valrevo.mvvm.base.widget.calendarview.model

import java.time.YearMonth

/** A month of the calendar: its [weekDays] rows of seven cells each. */
data class CalendarMonth(val yearMonth: YearMonth, val weekDays: List<List<CalendarDay>>) {
    val year: Int get() = yearMonth.year
}

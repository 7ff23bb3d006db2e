package com.valrevo.mvvm.base.widget.calendarview.model

import java.time.LocalDate

/** One cell of a month grid: [date], and whether it is in the grid's month ([owner]). */
data class CalendarDay(val date: LocalDate, val owner: DayOwner)

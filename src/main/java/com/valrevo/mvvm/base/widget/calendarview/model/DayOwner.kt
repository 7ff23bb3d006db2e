package com.valrevo.mvvm.base.widget.calendarview.model

/** Which month a cell of a month grid belongs to. */
enum class DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH,
}

/*
 * Month steps for YearMonth; December's next month is January of the following year.
 */
package com.valrevo.mvvm.base.widget.calendarview.utils

import java.time.YearMonth

val YearMonth.next: YearMonth
    get() = plusMonths(1)

val YearMonth.previous: YearMonth
    get() = minusMonths(1)

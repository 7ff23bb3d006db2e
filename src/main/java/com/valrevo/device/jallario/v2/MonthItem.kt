package com.valrevo.device.jallario.v2

import java.time.YearMonth

/**
 * A month in the month picker of the women's-health calendar: [hasPeriod] when a period is
 * recorded in it, [isCurrent] for the month shown.
 */
data class MonthItem(val yearMonth: YearMonth, val hasPeriod: Boolean, val isCurrent: Boolean)

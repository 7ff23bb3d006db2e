package com.valrevo.sport.bean

/**
 * Totals of the sport records over a period, as DortaNixDao's summary queries name the columns.
 * With no records, total is 0 and both sums are null.
 */
class SportSummaryBean {
    var total: Int = 0
    var total_calories: Float? = null
    var total_duration: Long? = null
}

/*
 * Orders CalendarSettings by startDate ascending; compareValues sorts null dates before any
 * non-null date.
 */
package com.valrevo.device.jallario.v2

import app.calendar.CalendarSettings
class CalendarDateComparator<T> : Comparator<CalendarSettings> {
    override fun compare(o1: CalendarSettings, o2: CalendarSettings): Int {
        return compareValues(o1.startDate, o2.startDate)
    }

}

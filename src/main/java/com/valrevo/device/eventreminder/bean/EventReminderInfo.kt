/*
 * Describes one event reminder, with a title, a repeat value, a list index and a single date that
 * stores both the day and the minute. The primary constructor leaves the date at creation time,
 * and the secondary one parses text into it. The date and time strings are read back by formatting
 * that date, so they always match it.
 */
package com.valrevo.device.eventreminder.bean

import java.util.Date
import date.DateUtils

data class EventReminderInfo(
    var eventTitle: String,
    var eventRepeat: Int
) {
    companion object {
        const val PATTERN_DATE = "yyyy/MM/dd"
        const val PATTERN_DATE_TIME = "$PATTERN_DATE HH:mm"
    }

    /**
     * Because this is declared in the class body, it is left out of equals, hashCode and copy.
     */
    var index = 0
    var date: Date = Date()

    constructor(
        eventTitle: String,
        eventDate: String,
        eventTime: String,
        eventRepeat: Int
    ) : this(eventTitle, eventRepeat) {
        setDateTime(eventDate, eventTime)
    }

    val eventDate: String get() = DateUtils.formatMillis(date.time, PATTERN_DATE)

    val eventTime: String get() = DateUtils.formatMillis(date.time, "HH:mm")

    fun setDateTime(eventDate: String, eventTime: String) {
        // If the joined text does not match the pattern, parsing returns null and the current time
        // is stored instead.
        date = DateUtils.parseDate("$eventDate $eventTime", PATTERN_DATE_TIME) ?: Date()
    }
}

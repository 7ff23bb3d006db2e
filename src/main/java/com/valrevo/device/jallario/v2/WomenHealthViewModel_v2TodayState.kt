/*
 * Builds the title and status text for today's women's health card from the entry that
 * getTodayEntry returns, and publishes them as a WomenHealthState. The lookup runs on the IO
 * dispatcher. The entry's date then selects one of two branches: an entry dated today describes
 * the current phase, and an entry on any other date gives a count of days from today. Both texts
 * start empty, so an entry type outside the handled cases still publishes a state with blank
 * strings. A null entry publishes nothing.
 */
package com.valrevo.device.jallario.v2

import android.content.Context
import com.renrolin.talbeto.R
import com.valrevo.state.bean.WomenHealthState
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import numbers.NumberFormatter

/**
 * @Description: Get today status
 */
suspend fun WomenHealthViewModel_v2.loadTodayState(today: LocalDate, context: Context) {
    // Only the lookup leaves the calling context. Execution resumes on the caller's context before
    // the texts are built and published.
    val todayEntry = withContext(Dispatchers.IO) {
        getTodayEntry(today)
    }
    todayEntry?.let { showDateEntry ->
        var todayTitle = ""
        var todayState = ""
        // LocalDate equality compares the calendar date, so the time of day plays no part.
        if (showDateEntry.key == today) {
            when (showDateEntry.value.type) {
                DateType.Type.PREDICT_PERIOD -> {
                    todayTitle = context.getString(R.string.predict_period)
                    // dayInPeriod is compared with the period length widened to Long. With a
                    // length of 5, the fifth predicted day shows the "ends today" text instead of
                    // its day number.
                    todayState = if (showDateEntry.value.dayInPeriod == getPeriodLength().toLong()) {
                        context.getString(R.string.menstrual_period_ends_today)
                    } else {
                        String.format(
                            context.getString(R.string.day_of_the_menstrual_period),
                            NumberFormatter.format(showDateEntry.value.dayInPeriod)
                        )
                    }
                }

                // The start day and the ongoing days share the numbered text, so the start day
                // shows its own dayInPeriod.
                DateType.Type.MENSTRUAL_PERIOD_START, DateType.Type.MENSTRUAL_PERIOD -> {
                    todayTitle = context.getString(R.string.menstrual_period)
                    todayState = String.format(
                        context.getString(R.string.day_of_the_menstrual_period),
                        NumberFormatter.format(showDateEntry.value.dayInPeriod)
                    )
                }

                DateType.Type.MENSTRUAL_PERIOD_END -> {
                    todayTitle = context.getString(R.string.menstrual_period)
                    todayState = context.getString(R.string.menstrual_period_ends_today)
                }

                DateType.Type.OVULATION_DAY -> {
                    todayTitle = context.getString(R.string.ovulation_day)
                    todayState = context.getString(R.string.today_is_ovulation_day)
                }

                DateType.Type.FERTILE_PERIOD -> {
                    todayTitle = context.getString(R.string.fertile_period)
                    // A fertile day whose dayInPeriod equals 10 shows the "ends today" text. Any
                    // other value shows its day number.
                    todayState = if (showDateEntry.value.dayInPeriod == 10L) {
                        context.getString(R.string.fertility_period_ends_today)
                    } else {
                        String.format(
                            context.getString(R.string.day_of_the_fertile_period),
                            NumberFormatter.format(showDateEntry.value.dayInPeriod)
                        )
                    }
                }

                else -> {}
            }
        } else {
            val expectedTime = showDateEntry.key
            // This is a whole-day difference of epoch days. An entry five days after today gives
            // 5, and an entry before today gives a negative count that is formatted as it stands.
            val daysUntil = expectedTime.toEpochDay() - today.toEpochDay()
            when (showDateEntry.value.type) {
                // Every period-related type collapses into one countdown to the period. The
                // ovulation and fertile types share a separate countdown.
                DateType.Type.PREDICT_PERIOD, DateType.Type.MENSTRUAL_PERIOD_START, DateType.Type.MENSTRUAL_PERIOD, DateType.Type.MENSTRUAL_PERIOD_END -> {
                    todayTitle = context.getString(R.string.predict_period)
                    todayState = String.format(
                        context.getString(R.string.days_until_period),
                        NumberFormatter.format(daysUntil)
                    )
                }

                DateType.Type.OVULATION_DAY, DateType.Type.FERTILE_PERIOD -> {
                    todayTitle = context.getString(R.string.fertile_period)
                    todayState = String.format(
                        context.getString(R.string.days_until_the_fertile_period),
                        NumberFormatter.format(daysUntil)
                    )
                }

                else -> {}
            }

        }

        // This runs once after either branch, so each non-null entry produces exactly one
        // published state.
        todayStateLiveData.value = WomenHealthState(todayTitle,todayState)
    }

}

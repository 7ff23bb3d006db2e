package date

import android.content.Context
import android.text.format.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Dates and times as the screens, the database and the watch use them. Dates are "yyyy-MM-dd"
 * strings unless a pattern is given; times of day are "HH:mm".
 */
object DateUtils {

    private const val DATE = "yyyy-MM-dd"
    private const val DATE_TIME = "yyyy-MM-dd HH:mm:ss"

    // ---- today and now ----

    /** Today as "yyyy-MM-dd". */
    @JvmStatic
    fun currentDate(): String = formatDate(Date())

    @JvmStatic
    fun getCurrentTime(): Long = System.currentTimeMillis()

    /** The start of tomorrow, in milliseconds. */
    @JvmStatic
    fun getNextDayStart(): Long = getTimestamp(1)

    /** The start of the day [dayOffset] days from today (0 today, -1 yesterday), in milliseconds. */
    @JvmStatic
    fun getTimestamp(dayOffset: Int): Long = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, dayOffset)
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Minutes since midnight, now. */
    @JvmStatic
    fun getDailyMinutes(): Int = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }

    @JvmStatic
    fun getCurrentHour(): Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)

    @JvmStatic
    fun formatNow(pattern: String): String = formatDate(Date(), pattern)

    /** Today at [hour]:[minute]. */
    @JvmStatic
    fun getCalendar(hour: Int, minute: Int): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    @JvmStatic
    fun isToday(date: Date): Boolean = formatDate(date) == currentDate()

    @JvmStatic
    fun is24HourFormat(context: Context): Boolean = DateFormat.is24HourFormat(context)

    // ---- formatting and parsing ----

    @JvmStatic
    @JvmOverloads
    fun formatDate(date: Date, pattern: String = DATE): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun formatMillis(millis: Long, pattern: String): String = formatDate(Date(millis), pattern)

    /** [text] read with [pattern]; text that does not fit gives the current time. */
    @JvmStatic
    @JvmOverloads
    fun parseDate(text: String, pattern: String = DATE): Date = try {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(text) ?: Date()
    } catch (e: ParseException) {
        Date()
    }

    /** "yyyy-MM-dd HH:mm:ss" in milliseconds. */
    @JvmStatic
    fun toTimeMillis(text: String): Long = parseDate(text, DATE_TIME).time

    /** Epoch seconds as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun utcToStr(utcSeconds: Long): String = formatMillis(utcSeconds * 1000, DATE_TIME)

    /** Epoch seconds as the "updated at" text of a record, "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun toUpdatedAt(epochSeconds: Long): String = utcToStr(epochSeconds)

    /** A date for the API: "yyyy-MM-dd". */
    @JvmStatic
    fun getRequestDate(date: Date): String = formatDate(date)

    @JvmStatic
    fun toDate(year: Int, month: Int, day: Int): Date = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }.time

    /** "yyyy-MM-dd" as (year, month 1-12, day). */
    @JvmStatic
    fun splitDate(text: String): Triple<Int, Int, Int> = getYearMonthDay(parseDate(text))

    @JvmStatic
    fun getYearMonthDay(date: Date): Triple<Int, Int, Int> = Calendar.getInstance().let {
        it.time = date
        Triple(it.get(Calendar.YEAR), it.get(Calendar.MONTH) + 1, it.get(Calendar.DAY_OF_MONTH))
    }

    @JvmStatic
    fun getHourMinute(date: Date): Pair<Int, Int> = Calendar.getInstance().let {
        it.time = date
        Pair(it.get(Calendar.HOUR_OF_DAY), it.get(Calendar.MINUTE))
    }

    /** The weekday name of a "yyyy/MM/dd" (or "yyyy-MM-dd") date. */
    @JvmStatic
    fun getWeekday(text: String): String =
        formatDate(parseDate(text.replace('/', '-')), "EEEE")

    // ---- comparing ----

    /** true when [a] is later than [b], both read with [pattern]. */
    @JvmStatic
    fun isAfter(a: String?, b: String?, pattern: String): Boolean {
        if (a == null || b == null) return false
        return parseDate(a, pattern).after(parseDate(b, pattern))
    }

    /** true when the "yyyy-MM-dd HH:mm:ss" time [dateTime] is still to come. */
    @JvmStatic
    fun isAfterNow(dateTime: String, hour: Int, minute: Int): Boolean {
        val date = parseDate(dateTime, DATE_TIME)
        val cal = Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        return cal.timeInMillis > System.currentTimeMillis()
    }

    /**
     * Compares two "HH:mm" times: -1, 0 or 1 as [start] is before, equal to or after [end]; 2
     * when either is missing.
     */
    @JvmStatic
    fun compareTime(start: String?, end: String?): Int {
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) return 2
        return minutesOf(start).compareTo(minutesOf(end)).coerceIn(-1, 1)
    }

    /** Minutes from the "HH:mm" time [start] to [end]; 0 when either is missing. */
    @JvmStatic
    fun diffMinutes(start: String?, end: String?): Int {
        if (start.isNullOrEmpty() || end.isNullOrEmpty()) return 0
        return minutesOf(end) - minutesOf(start)
    }

    private fun minutesOf(time: String): Int {
        val parts = time.split(":")
        return (parts.getOrNull(0)?.trim()?.toIntOrNull() ?: 0) * 60 + (parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0)
    }

    /** A birthday ("yyyy-MM-dd") is valid when it is not in the future. */
    @JvmStatic
    fun isValidBirthday(birthday: String?): Boolean {
        if (birthday.isNullOrEmpty()) return false
        return !parseDate(birthday).after(Date())
    }

    // ---- periods ----

    /** [date] moved back by one [type]: "day", "week", "month" or "year". */
    @JvmStatic
    fun getPreviousDate(date: Date, type: String): Date = move(date, type, -1)

    /** [date] moved on by one [type]: "day", "week", "month" or "year". */
    @JvmStatic
    fun getNextDate(date: Date, type: String): Date = move(date, type, 1)

    private fun move(date: Date, type: String, amount: Int): Date = Calendar.getInstance().apply {
        time = date
        when (type) {
            "week" -> add(Calendar.WEEK_OF_YEAR, amount)
            "month" -> add(Calendar.MONTH, amount)
            "year" -> add(Calendar.YEAR, amount)
            else -> add(Calendar.DAY_OF_MONTH, amount)
        }
    }.time

    /** The first day ("yyyy-MM-dd") of the week of [date], weeks starting on [firstDayOfWeek] (Calendar.SUNDAY = 1). */
    @JvmStatic
    fun formatDate(date: Date, firstDayOfWeek: Int): String = formatDate(weekStart(date, firstDayOfWeek))

    /** The last day ("yyyy-MM-dd") of the week of [date], weeks starting on [firstDayOfWeek]. */
    @JvmStatic
    fun formatDateDay(date: Date, firstDayOfWeek: Int): String =
        formatDate(Date(weekStart(date, firstDayOfWeek).time + 6 * DAY_MILLIS))

    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    private fun weekStart(date: Date, firstDayOfWeek: Int): Date = Calendar.getInstance().apply {
        time = date
        this.firstDayOfWeek = firstDayOfWeek
        set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        if (time.after(date)) add(Calendar.WEEK_OF_YEAR, -1)
    }.time

    /**
     * First day of the week of [date] as "yyyy.MM.dd". Weeks run Monday to Sunday, as the week
     * pages' data does (the server's and the local queries), whatever the locale's first weekday.
     */
    @JvmStatic
    fun formatWeekStart(date: Date): String =
        formatDate(weekStart(date, Calendar.MONDAY), "yyyy.MM.dd")

    @JvmStatic
    fun formatWeekEnd(date: Date): String =
        formatDate(Calendar.getInstance().apply { time = weekStart(date, Calendar.MONDAY); add(Calendar.DAY_OF_YEAR, 6) }.time, "yyyy.MM.dd")

    /** First day of the year of [date] as "yyyy.MM.dd". */
    @JvmStatic
    fun getStartDate(date: Date): String = formatDate(date, "yyyy") + ".01.01"

    /** Last day of the year of [date] as "yyyy.MM.dd". */
    @JvmStatic
    fun getEndDate(date: Date): String = formatDate(date, "yyyy") + ".12.31"

    // ---- records ----

    /** Minutes since local midnight of the epoch second [utcSeconds]. */
    @JvmStatic
    fun minuteOffset(utcSeconds: Long): Int = Calendar.getInstance().let {
        it.timeInMillis = utcSeconds * 1000
        it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE)
    }

    /** The local hour of day of the epoch second [utcSeconds]. */
    @JvmStatic
    fun hourOf(utcSeconds: Long): Int = minuteOffset(utcSeconds) / 60

    /** [year]-[month]-[day] plus [minuteOffset] minutes, in milliseconds. */
    @JvmStatic
    fun getStartTimeByDateAndYearAndTime(year: Int, month: Int, day: Int, minuteOffset: Int): Long =
        toDate(year, month, day).time + minuteOffset * 60_000L

    /** A sleep that ended on [year]-[month]-[day] at [endHour]:[endMinute] and lasted [totalMinutes]: its start in milliseconds. */
    @JvmStatic
    fun getStartTime(totalMinutes: Int, year: Int, month: Int, day: Int, endHour: Int, endMinute: Int): Long =
        toDate(year, month, day).time + (endHour * 60 + endMinute - totalMinutes) * 60_000L

    @JvmStatic
    fun formatDateTime(totalMinutes: Int, year: Int, month: Int, day: Int, endHour: Int, endMinute: Int, pattern: String): String =
        formatMillis(getStartTime(totalMinutes, year, month, day, endHour, endMinute), pattern)

    /** "HH:mm-HH:mm", the start and end of a sleep. */
    @JvmStatic
    fun formatSleepSummary(totalMinutes: Int, year: Int, month: Int, day: Int, endHour: Int, endMinute: Int): String {
        val start = getStartTime(totalMinutes, year, month, day, endHour, endMinute)
        val end = toDate(year, month, day).time + (endHour * 60 + endMinute) * 60_000L
        return formatMillis(start, "HH:mm") + "-" + formatMillis(end, "HH:mm")
    }

    // ---- durations ----

    /** [seconds] as "HH:mm:ss". */
    @JvmStatic
    fun formatDuration(seconds: Number): String {
        val s = seconds.toLong()
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
    }

    /** [seconds] as hours and minutes put into [format] (two %d). */
    @JvmStatic
    fun formatDuration(format: String, seconds: Number): String {
        val s = seconds.toLong()
        return String.format(format, s / 3600, s % 3600 / 60)
    }

    /** A pace in seconds (per km or mile) as m'ss". */
    @JvmStatic
    fun formatPace(pace: Number): String {
        val s = pace.toLong()
        return String.format(Locale.US, "%d'%02d\"", s / 60, s % 60)
    }
}

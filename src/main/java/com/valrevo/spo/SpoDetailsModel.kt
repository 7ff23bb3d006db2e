/*
 * Loads blood oxygen for a day, week, month or year, from the server or from the local database,
 * and returns both as SpoRespData. requestSpo sends the date as yyyy-MM-dd to the server call
 * along with the range. querySpo finds the span that the date falls in, reads the stored days
 * through spoDao and parses each day's JSON with readings. It then turns the values into chart
 * points with point. For a day, each reading becomes its own point at its minute of the day. For
 * the other ranges, readings are grouped per day, or per month for a year, and every valid reading
 * also feeds the summary in meta.
 */
package com.valrevo.spo

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.spo.bean.SpoRespData
import com.valrevo.state.bean.SpoDbItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Blood oxygen of a day, week, month or year: from the server
 * (api/bloodOxygen/getBloodOxygenGraph) or from the readings stored in the local database, in the
 * same shape: the readings of the day, or one point per day (week, month) or month (year).
 */
class SpoDetailsModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Built on first use, so no service or database is opened until a request or query runs.
     */
    private val service by lazy { createService(ApiService::class.java) }

    private val spoDao by lazy { getDefaultDatabase(AppDatabase::class.java).spoDao }

    suspend fun requestSpo(userId: Long, deviceId: Long, date: Date, range: String): BaseResponse<SpoRespData> =
        service.getBloodOxygenGraph(userId, deviceId, format("yyyy-MM-dd", date), range)

    suspend fun querySpo(userId: Long, deviceId: Long, date: Date, range: String): SpoRespData =
        withContext(Dispatchers.IO) {
            val cal = Calendar.getInstance().apply { time = date }
            val year = cal.get(Calendar.YEAR)
            // Calendar months count from 0, so adding 1 gives 1..12, the numbering passed to the
            // month and day queries.
            val month = cal.get(Calendar.MONTH) + 1
            val days: List<DBSpoBean> = when (range) {
                "week" -> {
                    // Moves back to the Monday of the week. For a Wednesday, DAY_OF_WEEK is 4, so
                    // the step is 2 - 4 = -2. Sunday is 1 and would give +1, so it takes -6 to
                    // reach the previous Monday instead.
                    cal.add(Calendar.DAY_OF_YEAR, if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) -6 else Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK))
                    val first = format("yyyy-MM-dd", cal.time)
                    // Six days after Monday is Sunday, the last day of the query. year and month
                    // were read before these moves, but only the other branches use them.
                    cal.add(Calendar.DAY_OF_YEAR, 6)
                    spoDao.getSpoByWeek(userId, deviceId, first, format("yyyy-MM-dd", cal.time))
                }
                "month" -> spoDao.getSpoByMonth(userId, deviceId, year, month)
                "year" -> spoDao.getSpoByYear(userId, deviceId, year)
                else -> listOfNotNull(spoDao.getData(userId, deviceId, year, month, cal.get(Calendar.DAY_OF_MONTH)))
            }
            // Every valid reading of the span, kept for the summary in meta.
            val all = ArrayList<Int>()
            val points = ArrayList<SpoRespData.Chart>()
            if (range == "week" || range == "month" || range == "year") {
                // For a year, the single queried year makes the month alone enough as a key. For
                // other ranges, 2024-03-05 becomes 20240305, so the sorted map puts the days in
                // calendar order.
                days.groupBy { if (range == "year") it.month else it.year * 10000 + it.month * 100 + it.day }.toSortedMap().values.forEach { group ->
                    val values = group.flatMap { readings(it) }.map { it.spo2_val }
                    // A group with no valid reading adds no point and nothing to the summary;
                    // point needs at least one value because min() fails on an empty list.
                    if (values.isEmpty()) return@forEach
                    all.addAll(values)
                    // The point takes its date from the group's first row; in a year group every
                    // row shares that month.
                    val first = group.first()
                    points.add(point(values).apply {
                        this.year = first.year
                        this.month = first.month
                        // Year points carry day 0 and a yyyy-MM date; week and month points carry
                        // a yyyy-MM-dd date.
                        this.day = if (range == "year") 0 else first.day
                        this.date = if (range == "year") String.format(Locale.ENGLISH, "%04d-%02d", first.year, first.month)
                        else String.format(Locale.ENGLISH, "%04d-%02d-%02d", first.year, first.month, first.day)
                    })
                }
            } else {
                days.forEach { day ->
                    readings(day).forEach { reading ->
                        all.add(reading.spo2_val)
                        // One value gives count 1, so min, max, avg and value all equal the
                        // reading.
                        points.add(point(listOf(reading.spo2_val)).apply {
                            this.year = day.year
                            this.month = day.month
                            this.day = day.day
                            // The minute is taken in the device's default time zone.
                            minute_offset = minuteOfDay(reading.utc_seconds)
                        })
                    }
                }
            }
            SpoRespData().apply {
                records = points
                meta = SpoRespData.Meta().apply {
                    // With no readings, meta keeps count 0, which requestData in
                    // SpoDetailsViewModel treats as empty.
                    if (all.isNotEmpty()) {
                        // Rounded to the nearest whole percent: readings 97 and 98 average 97.5,
                        // which gives 98.
                        avg_value = all.average().roundToInt()
                        max_value = all.max()
                        min_value = all.min()
                        count = all.size
                        // 低于 90% 记为异常
                        abnormal_num = all.count { it < 90 }
                    }
                }
            }
        }

    /**
     * Summarises one point's values; for 95, 97 and 98 this gives count 3, min 95, max 98 and avg
     * 96.67, rounded to 97, which is also used as value.
     */
    private fun point(values: List<Int>): SpoRespData.Chart = SpoRespData.Chart().apply {
        count = values.size
        min = values.min()
        max = values.max()
        avg = values.average().roundToInt()
        value = avg
    }

    /** The valid readings stored with a day. */
    private fun readings(day: DBSpoBean): List<SpoDbItem> {
        // A day with no stored JSON has no readings.
        val json = day.records ?: return emptyList()
        return try {
            // Readings of 0 or below are dropped. A null result, or JSON that fails to parse,
            // yields an empty list instead of an error.
            Gson().fromJson<List<SpoDbItem>>(json, object : TypeToken<List<SpoDbItem>>() {}.type)
                ?.filter { it.spo2_val > 0 } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun minuteOfDay(utcSeconds: Long): Int {
        // Seconds are turned into milliseconds; the hour and minute come out in the default time
        // zone, so the result is 0..1439.
        val cal = Calendar.getInstance().apply { timeInMillis = utcSeconds * 1000 }
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE)
    }

    /**
     * A new formatter is made per call, since SimpleDateFormat keeps mutable state and querySpo
     * runs on the IO dispatcher. Locale.ENGLISH keeps the digits ASCII for the queries and the
     * server.
     */
    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
}

/*
 * Builds the same SleepRespData for a date and range in two ways. requestSleep asks the server.
 * querySleep reads stored nights for the range and drops nights with no minutes. It then turns
 * them into records: per-night or per-month averages for week, month and year, or the night's own
 * stage list for any other range. Last, it computes summary totals, averages and stage percentages
 * over those nights. Stages live as JSON on each night, and stagesOf parses them again for every
 * use, including each wakeMinutes call.
 */
package com.valrevo.sleep

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.SleepRespData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Sleep of a night, week, month or year: from the server (api/slumber/v2/getSlumberGraph) or from
 * the nights stored in the local database, in the same shape: the stages of the night, or one
 * record per night (week, month) or per month (year) with averaged minutes.
 */
class SleepDetailsModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service by lazy { createService(ApiService::class.java) }

    /**
     * Resolved on first querySleep, so the database is not opened for server-only use.
     */
    private val sleepDao by lazy { getDefaultDatabase(AppDatabase::class.java).sleepDao }

    suspend fun requestSleep(userId: Long, deviceId: Long, date: Date, range: String): BaseResponse<SleepRespData> =
        service.getSlumberGraph(userId, deviceId, format("yyyy-MM-dd", date), range)

    suspend fun querySleep(userId: Long, deviceId: Long, date: Date, range: String): SleepRespData =
        withContext(Dispatchers.IO) {
            // Uses the default time zone, so the day, week and month bounds follow device time.
            val cal = Calendar.getInstance().apply { time = date }
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH) + 1
            // Any range other than week, month or year reads the single night of that day.
            // listOfNotNull turns a missing night into an empty list.
            val nights: List<DBSleepBean> = when (range) {
                "week" -> {
                    // Moves back to the Monday of the date's week. Wednesday (4) gives 2 - 4 = -2.
                    // Sunday (1) would give +1, hence the special -6. year and month were read
                    // before this shift, so they stay those of the given date.
                    cal.add(Calendar.DAY_OF_YEAR, if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) -6 else Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK))
                    val first = format("yyyy-MM-dd", cal.time)
                    // From that Monday, 6 days on is the Sunday that closes the week range.
                    cal.add(Calendar.DAY_OF_YEAR, 6)
                    sleepDao.getDataByWeek(userId, deviceId, first, format("yyyy-MM-dd", cal.time))
                }
                "month" -> sleepDao.getDataByMonth(userId, deviceId, year, month)
                "year" -> sleepDao.getDataByYear(userId, deviceId, year)
                else -> listOfNotNull(sleepDao.getData(userId, deviceId, year, month, cal.get(Calendar.DAY_OF_MONTH)))
            }.filter { it.total_minute > 0 }
            // For a year, the key is the month alone. Otherwise year*10000+month*100+day, so month
            // 3 day 5 ends in 0305 and the sorted map gives calendar order.
            val records = if (range == "week" || range == "month" || range == "year") {
                // 年：按月取平均；周、月：每晚一条
                nights.groupBy { if (range == "year") it.month else it.year * 10000 + it.month * 100 + it.day }
                    .toSortedMap().values.map { group ->
                        val first = group.first()
                        SleepRecord().apply {
                            this.year = first.year
                            this.month = first.month
                            this.day = if (range == "year") 0 else first.day
                            this.date = if (range == "year") String.format(Locale.ENGLISH, "%04d-%02d", first.year, first.month)
                            else String.format(Locale.ENGLISH, "%04d-%02d-%02d", first.year, first.month, first.day)
                            // Integer averages truncate: two nights of 430 and 445 minutes give
                            // 437.
                            total_minute = group.sumOf { it.total_minute } / group.size
                            deep_sleep_minute = group.sumOf { it.deep_sleep_minute } / group.size
                            light_sleep_minute = group.sumOf { it.light_sleep_minute } / group.size
                            eye_move_sleep_minute = group.sumOf { it.eye_move_sleep_minute } / group.size
                            wake_minute = group.sumOf { wakeMinutes(it) } / group.size
                        }
                    }
            } else {
                // A day's records are its stages, not a summary row, so the day view draws them in
                // sequence.
                nights.flatMap { stagesOf(it) }
            }
            SleepRespData().apply {
                this.records = records
                // With no nights, n is 1 so every average is 0 instead of dividing by zero.
                val n = nights.size.coerceAtLeast(1)
                meta = SleepRespData.MetaBean().apply {
                    // This total is the sum over all nights, while the fields below are per-night
                    // averages.
                    total_minute = nights.sumOf { it.total_minute }
                    avg_total_minute = total_minute / n
                    deep_sleep_minute = nights.sumOf { it.deep_sleep_minute } / n
                    light_sleep_minute = nights.sumOf { it.light_sleep_minute } / n
                    eye_move_sleep_minute = nights.sumOf { it.eye_move_sleep_minute } / n
                    wake_minute = nights.sumOf { wakeMinutes(it) } / n
                    score = nights.sumOf { it.sleep_score } / n
                    // Start and end times come only from the last night in the list the query
                    // returned.
                    nights.lastOrNull()?.let { last ->
                        end_time = String.format(Locale.ENGLISH, "%02d:%02d", last.end_time_hour, last.end_time_minute)
                        // The start is the end minus the total, wrapped past midnight. 06:30 with
                        // 480 minutes gives 390 - 480 + 1440 = 1350, which is 22:30.
                        val start = (last.end_time_hour * 60 + last.end_time_minute - last.total_minute + 24 * 60) % (24 * 60)
                        start_time = String.format(Locale.ENGLISH, "%02d:%02d", start / 60, start % 60)
                    }
                }
                // At least 1 so a night with no stage minutes gives 0% ratios. Integer percents
                // may not add up to 100.
                val asleep = (meta!!.deep_sleep_minute + meta!!.light_sleep_minute + meta!!.eye_move_sleep_minute).coerceAtLeast(1)
                ratio = SleepRespData.Ratio().apply {
                    score = meta!!.score
                    timeToFallAsleep = meta!!.start_time
                    deepSleepRatio = 100 * meta!!.deep_sleep_minute / asleep
                    lightSleepRatio = 100 * meta!!.light_sleep_minute / asleep
                    eyeMoveSleepRatio = 100 * meta!!.eye_move_sleep_minute / asleep
                }
            }
        }

    /** The stages of a night as stored with it (status and minutes, in order). */
    private fun stagesOf(night: DBSleepBean): List<SleepRecord> {
        // A night without stored stages contributes no records and no wake minutes.
        val json = night.records ?: return emptyList()
        return try {
            // Malformed JSON is caught below and counts as no stages, so one bad row does not fail
            // the whole query.
            Gson().fromJson<List<SleepRecord>>(json, object : TypeToken<List<SleepRecord>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Minutes awake during the night: the stages of status 1. */
    private fun wakeMinutes(night: DBSleepBean): Int = stagesOf(night).filter { it.sleep_status == 1 }.sumOf { it.duration_minutes }

    /**
     * Locale.ENGLISH keeps ASCII digits in the "yyyy-MM-dd" strings passed to the server and the
     * week query.
     */
    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
}

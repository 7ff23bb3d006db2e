/*
 * Builds step data for a date and range, either from the server or from the DBStepsBean rows of
 * the local database. fetchSteps runs query on the IO dispatcher. For a day, query expands the day
 * rows' stored hourly JSON through hoursOf. Otherwise it makes one bucket per day of the
 * Monday-to-Sunday week or of the month, or per month of the year, and sums the rows that fall
 * into each bucket. result then totals the rows and divides by the number of stored days to get
 * the averages.
 */
package com.valrevo.step

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StepsRespData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import network.api.ApiService
import repository.DataRepository
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Steps (and the calories counted with them) of a day, week, month or year: from the server
 * (api/step/getStep) or from the days stored in the local database, in the same shape: the hours
 * of a day, or one record for every day of a week / month and every month of a year.
 */
class StepDetailsModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service by lazy { createService(ApiService::class.java) }

    private val stepsDao by lazy { getDefaultDatabase(AppDatabase::class.java).stepsDao }

    /**
     * The date is sent as yyyy-MM-dd and the range is passed through unchanged.
     */
    suspend fun fetchStepsResponse(userId: Long, deviceId: Long, date: Date, range: String): BaseResponse<StepsRespData> =
        service.getStep(userId, deviceId, format("yyyy-MM-dd", date), range)

    /**
     * 本地数据库中的步数。It is also called where no coroutine runs, so the query runs on the IO
     * dispatcher and this call waits for it.
     */
    fun fetchSteps(userId: Long, deviceId: Long, date: Date, range: String): StepsRespData =
        runBlocking(Dispatchers.IO) { query(userId, deviceId, date, range) }

    private fun query(userId: Long, deviceId: Long, date: Date, range: String): StepsRespData {
        val cal = Calendar.getInstance().apply { time = date }
        val year = cal.get(Calendar.YEAR)
        val month = cal.get(Calendar.MONTH) + 1
        // Any range other than week, month or year is treated as a single day.
        if (range != "week" && range != "month" && range != "year") {
            val rows = stepsDao.getStepsByDay(userId, deviceId, year, month, cal.get(Calendar.DAY_OF_MONTH))
            val records = rows.flatMap { hoursOf(it) }
            // A day divides by 1, so its averages equal its totals.
            return result(rows, records, 1)
        }
        // 每个桶一条记录：周、月为每一天，年为每个月
        val buckets = ArrayList<Calendar>()
        val rows: List<DBStepsBean>
        when (range) {
            "week" -> {
                // Moves back to Monday. Sunday goes back 6 days; any other day goes back
                // DAY_OF_WEEK − MONDAY days, so Thursday (5) goes back 3.
                cal.add(Calendar.DAY_OF_YEAR, if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) -6 else Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK))
                repeat(7) {
                    buckets.add(cal.clone() as Calendar)
                    cal.add(Calendar.DAY_OF_YEAR, 1)
                }
                // The week is queried by a date-string span from the first to the last bucket; the
                // bucket filter below still matches rows by their year, month and day.
                rows = stepsDao.getStepsByWeek(userId, deviceId, format("yyyy-MM-dd", buckets.first().time), format("yyyy-MM-dd", buckets.last().time))
            }
            "month" -> {
                cal.set(Calendar.DAY_OF_MONTH, 1)
                // One bucket per actual day, so February gets 28 or 29.
                repeat(cal.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                    buckets.add(cal.clone() as Calendar)
                    cal.add(Calendar.DAY_OF_YEAR, 1)
                }
                rows = stepsDao.getStepsByMonth(userId, deviceId, year, month)
            }
            else -> {
                // Only the date moves to the first of January; the time of day is kept.
                cal.set(year, Calendar.JANUARY, 1)
                repeat(12) {
                    buckets.add(cal.clone() as Calendar)
                    cal.add(Calendar.MONTH, 1)
                }
                rows = stepsDao.getStepsByYear(userId, deviceId, year)
            }
        }
        val byMonth = range == "year"
        val records = buckets.map { bucket ->
            val y = bucket.get(Calendar.YEAR)
            val m = bucket.get(Calendar.MONTH) + 1
            val d = bucket.get(Calendar.DAY_OF_MONTH)
            // Year buckets ignore the day. Totals in result come from all rows, not from the
            // buckets.
            val inBucket = rows.filter { it.year == y && it.month == m && (byMonth || it.day == d) }
            StepsRecord().apply {
                this.date = format(if (byMonth) "yyyy-MM" else "yyyy-MM-dd", bucket.time)
                this.year = y
                this.month = m
                this.day = if (byMonth) 0 else d
                step_count = inBucket.sumOf { it.step }
                calories = inBucket.sumOf { it.cal }
                distance = inBucket.sumOf { it.distance }
                active_time = inBucket.sumOf { it.duration }
                stand_num = inBucket.sumOf { it.standNum }
            }
        }
        // Averages divide by the distinct dates that have rows, not by the bucket count. Example:
        // 3 stored days with 3000, 6000 and 9000 steps give avg_step 6000 even in a 31-day month.
        val days = rows.map { Triple(it.year, it.month, it.day) }.distinct().size
        return result(rows, records, days)
    }

    /** The hourly records stored with a day; records saved without their hour are spread over the day. */
    private fun hoursOf(row: DBStepsBean): List<StepsRecord> {
        // A missing or unparseable detail JSON gives no hourly records for that day.
        val json = row.stepdetailed ?: return emptyList()
        val list = try {
            Gson().fromJson<List<StepsRecord>>(json, object : TypeToken<List<StepsRecord>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        // When several records all have hour 0, hours are assigned evenly by index. Example: 48
        // records get index*24/48, that is 0,0,1,1,…,23,23; a single record keeps hour 0.
        val noHours = list.size > 1 && list.all { it.hour == 0 }
        list.forEachIndexed { index, record ->
            if (noHours) record.hour = index * 24 / list.size
            record.year = row.year
            record.month = row.month
            record.day = row.day
            // The date holds the day only, unlike ofHour, which adds the hour.
            record.date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", row.year, row.month, row.day)
        }
        return list
    }

    private fun result(rows: List<DBStepsBean>, records: List<StepsRecord>, days: Int): StepsRespData =
        StepsRespData().apply {
            this.records = records
            meta = StepsRespData.Meta().apply {
                total_step = rows.sumOf { it.step }
                total_cal = rows.sumOf { it.cal }
                total_distance = rows.sumOf { it.distance }
                total_active_time = rows.sumOf { it.duration }
                total_stand = rows.sumOf { it.standNum }
                // Integer division. coerceAtLeast keeps zero days from dividing by zero, so no
                // rows give 0 / 1 = 0.
                avg_step = total_step / days.coerceAtLeast(1)
                avg_total_cal = total_cal / days.coerceAtLeast(1)
            }
        }

    /**
     * Makes a new formatter on each call.
     */
    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
}

/*
 * Loads heart-rate data for a day, week, month or year around a date, either from the server
 * through ApiService or from the local heart-rate DAO. queryHeartRate selects the stored day rows
 * for the range, expands each row's JSON samples through samples, and folds them into a
 * HeartRateRespData with records and overall meta. Both paths format dates as yyyy-MM-dd through
 * formatDay.
 */
package com.valrevo.heartrate

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.sport.bean.HeartRateRecord
import com.valrevo.sport.bean.HeartRateRespData
import com.valrevo.state.bean.HeartRateDbItem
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
 * Heart rate of a day, week, month or year: from the server (api/heart/getHeartRatesGraph) or
 * from the days stored in the local database.
 */
class HeartrateDetailsModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * The service and the DAO are both created on first use, not when the model is injected.
     */
    private val service by lazy { createService(ApiService::class.java) }

    private val heartrateDao by lazy { getDefaultDatabase(AppDatabase::class.java).heartrateDao }

    /**
     * range is sent to the server unchanged, and the date as yyyy-MM-dd.
     */
    suspend fun requestHeartRate(userId: Long, deviceId: Long, date: Date, range: String): BaseResponse<HeartRateRespData> =
        service.getHeartRatesGraph(userId, deviceId, formatDay(date), range)

    /**
     * The same shape built from the database: the samples of the day, or one record per day (week,
     * month) or per month (year) with its lowest, highest and mean rate.
     */
    suspend fun queryHeartRate(userId: Long, deviceId: Long, date: Date, range: String): HeartRateRespData =
        withContext(Dispatchers.IO) {
            // year and month are read before the when block because the week branch moves cal.
            val cal = Calendar.getInstance().apply { time = date }
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH) + 1
            // Any range other than week, month or year, including "day", reads a single day.
            val days: List<DBHeartBean> = when (range) {
                "week" -> {
                    // Moves back to the Monday of the date's week. Sunday (1) goes back 6 days;
                    // any other day moves by MONDAY (2) minus its weekday, so a Thursday (5) moves
                    // -3.
                    cal.add(Calendar.DAY_OF_YEAR, if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) -6 else Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK))
                    val first = formatDay(cal.time)
                    // Six days after Monday is Sunday, the inclusive end of the week.
                    cal.add(Calendar.DAY_OF_YEAR, 6)
                    heartrateDao.getDataByWeek(userId, deviceId, first, formatDay(cal.time))
                }
                "month" -> heartrateDao.getDataByMonth(userId, deviceId, year, month)
                "year" -> heartrateDao.getDataByYear(userId, deviceId, year)
                else -> heartrateDao.getDataByDay(userId, deviceId, year, month, cal.get(Calendar.DAY_OF_MONTH))
            }
            val all = ArrayList<Int>()
            val records = ArrayList<HeartRateRecord>()
            // Holds the last positive silent_heart_rate among the rows read, with later rows
            // overwriting earlier ones; it stays 0 if none is found.
            var silent = 0
            // Only "day" gets one record per sample. An unrecognised range read a single day above
            // and is grouped by day below.
            if (range == "day") {
                days.forEach { day ->
                    if (day.silent_heart_rate > 0) silent = day.silent_heart_rate
                    samples(day).forEach { item ->
                        all.add(item.data)
                        records.add(HeartRateRecord().apply {
                            this.year = day.year
                            this.month = day.month
                            this.day = day.day
                            minuteOffset = item.offset
                            heartRate = item.data
                        })
                    }
                }
            } else {
                // 年：按月分组；周、月：按天分组
                val groups = days.groupBy { if (range == "year") it.month else it.year * 10000 + it.month * 100 + it.day }
                // toSortedMap orders records by key: the month for a year, otherwise
                // year*10000+month*100+day, so a day keyed 20240305 sorts after one keyed
                // 20240228.
                groups.toSortedMap().forEach { (_, group) ->
                    val values = group.flatMap { samples(it) }.map { it.data }
                    // A day or month with no valid samples produces no record, so records can have
                    // gaps.
                    if (values.isEmpty()) return@forEach
                    group.forEach { if (it.silent_heart_rate > 0) silent = it.silent_heart_rate }
                    all.addAll(values)
                    val first = group.first()
                    records.add(HeartRateRecord().apply {
                        this.year = first.year
                        this.month = first.month
                        // A year record stands for a whole month, so its day is 0.
                        this.day = if (range == "year") 0 else first.day
                        heartRate = values.max()
                        minHeartRate = values.min()
                        // avg truncates: samples 60, 61 and 63 average 61.33 and give 61.
                        avg = values.average().toInt()
                    })
                }
            }
            HeartRateRespData().apply {
                this.records = records
                meta = HeartRateRespData.Meta().apply {
                    // Skipped when there are no samples, where max and min have no value; the meta
                    // fields then keep their defaults.
                    if (all.isNotEmpty()) {
                        avg = all.average().toInt()
                        max = all.max()
                        min = all.min()
                        count = all.size
                    }
                    silentHeartRate = silent
                }
            }
        }

    /**
     * The valid samples stored with a day, each at its minute of the day: a sample's stored offset is
     * its gap from the one before, so its minute is the running total from the day's minute_offset.
     */
    private fun samples(day: DBHeartBean): List<HeartRateDbItem> {
        // Null records give no samples, and malformed JSON is caught and also gives an empty list.
        val json = day.records ?: return emptyList()
        // Example: minute_offset 480 with stored offsets 0, 5 and 5 gives minutes 480, 485 and
        // 490.
        var minute = day.minute_offset
        return try {
            // The minute is advanced before the filter runs, so samples with data 0 are dropped
            // but still move the running minute.
            Gson().fromJson<List<HeartRateDbItem>>(json, object : TypeToken<List<HeartRateDbItem>>() {}.type)
                ?.onEach { minute += it.offset; it.offset = minute }
                ?.filter { it.data > 0 } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Builds a new formatter on each call; Locale.ENGLISH keeps the digits ASCII whatever the
     * device locale.
     */
    private fun formatDay(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date)
}

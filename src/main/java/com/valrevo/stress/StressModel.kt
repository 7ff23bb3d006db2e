/*
 * Builds stress data for one date and range, either from the server through requestStress or from
 * per-day database rows through queryStress, and both return a StressRespData. queryStress first
 * selects the rows for the range and parses each row's JSON readings with readings(). For week,
 * month and year it then makes one aggregated record per day or month; for a day it makes one
 * record per reading. A meta summary is computed over every reading used. The service and DAO are
 * created lazily on first use.
 */
package com.valrevo.stress

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrevo.database.AppDatabase
import com.valrevo.database.entities.DBStressBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import com.valrevo.state.bean.StressDbItem
import com.valrevo.stress.bean.GetStressGraphRequest
import com.valrevo.stress.bean.StressRespData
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
 * Stress of a day, week, month or year: from the server (api/stress/getStressGraph) or from the
 * readings stored in the local database, in the same shape: the readings of the day, or one
 * record per day (week, month) or month (year).
 */
class StressModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Created on first use, so constructing the model touches neither the network client nor the
     * database.
     */
    private val service by lazy { createService(ApiService::class.java) }

    private val stressDao by lazy { getDefaultDatabase(AppDatabase::class.java).stressDao }

    suspend fun requestStress(userId: Long, deviceId: Long, date: Date, range: String): BaseResponse<StressRespData> =
        service.getStressGraph(GetStressGraphRequest(userId, deviceId, format("yyyy-MM-dd", date), range))

    /**
     * Runs on Dispatchers.IO because the DAO queries and the JSON parsing block.
     */
    suspend fun queryStress(userId: Long, deviceId: Long, date: Date, range: String): StressRespData =
        withContext(Dispatchers.IO) {
            val cal = Calendar.getInstance().apply { time = date }
            val year = cal.get(Calendar.YEAR)
            // Adding 1 turns Calendar's 0-based month into the 1..12 month the DAO queries and the
            // record dates use.
            val month = cal.get(Calendar.MONTH) + 1
            // Any range other than week, month or year, including "day", reads the single row for
            // the date. listOfNotNull turns a missing row into an empty list.
            val days: List<DBStressBean> = when (range) {
                "week" -> {
                    // Moves back to the Monday of the date's week, with Sunday counted as the
                    // week's last day. For a Wednesday, DAY_OF_WEEK is 4 and MONDAY is 2, so it
                    // steps back 2 days. For a Sunday it steps back 6.
                    cal.add(Calendar.DAY_OF_YEAR, if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) -6 else Calendar.MONDAY - cal.get(Calendar.DAY_OF_WEEK))
                    val first = format("yyyy-MM-dd", cal.time)
                    // Six days on from Monday is the Sunday, so both ends of the week go to the
                    // query as yyyy-MM-dd strings.
                    cal.add(Calendar.DAY_OF_YEAR, 6)
                    stressDao.getStressByWeek(userId, deviceId, first, format("yyyy-MM-dd", cal.time))
                }
                "month" -> stressDao.getStressByMonth(userId, deviceId, year, month)
                "year" -> stressDao.getStressByYear(userId, deviceId, year)
                else -> listOfNotNull(stressDao.getData(userId, deviceId, year, month, cal.get(Calendar.DAY_OF_MONTH)))
            }
            val all = ArrayList<Int>()
            val records = ArrayList<StressRespData.Record>()
            if (range == "week" || range == "month" || range == "year") {
                // For a year the key is the month alone, since all rows share the year. Otherwise
                // the key is year*10000+month*100+day, so month 3, day 7 adds 307 to the year
                // part. Keys sort in date order, and rows that share a day merge into one group.
                days.groupBy { if (range == "year") it.month else it.year * 10000 + it.month * 100 + it.day }.toSortedMap().values.forEach { group ->
                    val values = group.flatMap { readings(it) }.map { it.value }
                    // A day or month whose rows have no valid reading gives no record and adds
                    // nothing to the summary.
                    if (values.isEmpty()) return@forEach
                    all.addAll(values)
                    val first = group.first()
                    records.add(StressRespData.Record().apply {
                        this.year = first.year
                        this.month = first.month
                        // For a year each record stands for a month, so day is 0 and date has only
                        // year and month.
                        this.day = if (range == "year") 0 else first.day
                        this.date = if (range == "year") String.format(Locale.ENGLISH, "%04d-%02d", first.year, first.month)
                        else String.format(Locale.ENGLISH, "%04d-%02d-%02d", first.year, first.month, first.day)
                        // average() is a Double and toInt() truncates, so readings 40 and 45 give
                        // 42.
                        avg = values.average().toInt()
                        max = values.max()
                        min = values.min()
                        count = values.size
                        value = avg
                    })
                }
            } else {
                days.forEach { day ->
                    readings(day).sortedBy { it.utc_seconds }.forEach { reading ->
                        all.add(reading.value)
                        // utc_seconds times 1000 gives milliseconds. Hour and minute are then read
                        // in the device's default time zone.
                        val time = Calendar.getInstance().apply { timeInMillis = reading.utc_seconds * 1000 }
                        records.add(StressRespData.Record().apply {
                            this.year = day.year
                            this.month = day.month
                            this.day = day.day
                            // Minutes since local midnight: a reading at 09:30 gives 570.
                            minuteOffset = time.get(Calendar.HOUR_OF_DAY) * 60 + time.get(Calendar.MINUTE)
                            value = reading.value
                        })
                    }
                }
            }
            StressRespData().apply {
                this.records = records
                meta = StressRespData.Meta().apply {
                    // With no readings, meta keeps its zero defaults, which
                    // StressFragment.showData treats as no data.
                    if (all.isNotEmpty()) {
                        avg = all.average().toInt()
                        max = all.max()
                        min = all.min()
                        count = all.size
                    }
                }
            }
        }

    /** The valid readings stored with a day. */
    private fun readings(day: DBStressBean): List<StressDbItem> {
        // A row with no JSON, JSON that fails to parse, or a JSON null gives no readings. Readings
        // of 0 or below are dropped.
        val json = day.records ?: return emptyList()
        return try {
            Gson().fromJson<List<StressDbItem>>(json, object : TypeToken<List<StressDbItem>>() {}.type)
                ?.filter { it.value > 0 } ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Builds a new SimpleDateFormat on each call, in the default time zone. Locale.ENGLISH keeps
     * the digits ASCII whatever the device locale.
     */
    private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
}

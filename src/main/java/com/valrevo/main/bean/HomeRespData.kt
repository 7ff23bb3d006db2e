package com.valrevo.main.bean

import app.prompt.gson
import app.user.session.UserSession
import com.valrevo.database.entities.DBDortaNixBean
import com.valrevo.database.entities.DBHeartBean
import com.valrevo.database.entities.DBSleepBean
import com.valrevo.database.entities.DBSpoBean
import com.valrevo.database.entities.DBStepsBean
import com.valrevo.database.entities.DBStressBean
import com.valrevo.mvvm.base.bean.BaseBean
import com.valrevo.spo.bean.SpoRecord
import com.valrevo.state.bean.HeartRateDbItem
import com.valrevo.state.bean.SleepRecord
import com.valrevo.state.bean.SpoDbItem
import com.valrevo.state.bean.StepsRecord
import com.valrevo.state.bean.StressDbItem
import com.valrevo.stress.bean.StressRespData
import java.util.Calendar

/**
 * Today's data of a device from the cloud (api/home/getHomeDate): steps, heart rate, blood oxygen
 * and stress of today, the last night's sleep and the recent sports. Any section may be null, and so
 * may its record list. The build* functions turn a section into the row the local database keeps;
 * the rows come marked as uploaded (updateTag 1).
 */
class HomeRespData : BaseBean {
    var bloodOxygenMap: BloodOxygenMap? = null
    var heartRateMap: HeartRateMap? = null
    var slumberMap: SlumberMap? = null
    var sportMap: SportMap? = null
    var stepMap: StepMap? = null
    var stressMap: StressMap? = null

    class BloodOxygenMap(
        var avg: Int = 0,
        var max: Int = 0,
        var min: Int = 0,
        var rcords: List<SpoRecord>? = null
    ) : BaseBean

    class HeartRateMap(
        var avg: Int = 0,
        var max: Int = 0,
        var min: Int = 0,
        var rcords: List<Rcord>? = null
    ) : BaseBean {
        /**
         * A reading of today: its minute of the day and the rate.
         */
        class Rcord(
            var minute_offset: Int = 0,
            var heartRate: Int = 0
        ) : BaseBean
    }

    /**
     * The last night's sleep: its summary as uploaded (the night is filed under the day it ends on)
     * and its stages in [rcords].
     */
    class SlumberMap(
        var count: Int = 0,
        var year: Int = 0,
        var month: Int = 0,
        var day: Int = 0,
        var end_time_hour: Int = 0,
        var end_time_minute: Int = 0,
        var total_minute: Int = 0,
        var sleep_item_count: Int = 0,
        var light_sleep_count: Int = 0,
        var deep_sleep_count: Int = 0,
        var eye_move_sleep_count: Int = 0,
        var light_sleep_minute: Int = 0,
        var deep_sleep_minute: Int = 0,
        var eye_move_sleep_minute: Int = 0,
        var sleep_score: Int = 0,
        var rcords: List<SleepRecord>? = null
    ) : BaseBean

    class SportMap(
        var rcords: List<DBDortaNixBean>? = null
    ) : BaseBean

    /**
     * Today's step totals ([stepTotalTime] is the active minutes) and the records of the day.
     */
    class StepMap(
        var count: Int = 0,
        var calories: Int = 0,
        var distance: Int = 0,
        var stepTotalTime: Int = 0,
        var standNum: Int = 0,
        var rcords: List<StepsRecord>? = null
    ) : BaseBean

    class StressMap(
        var avg: Int = 0,
        var max: Int = 0,
        var min: Int = 0,
        var records: List<StressRespData.Record>? = null
    ) : BaseBean

    /**
     * Today's steps of [deviceId] with the totals of [stepMap].
     */
    fun buildDbSteps(stepTotalTime: Int, rcords: List<StepsRecord>, userId: Long, deviceId: Long): DBStepsBean {
        val today = Calendar.getInstance()
        return DBStepsBean().apply {
            this.userId = userId
            device_id = deviceId
            year = today[Calendar.YEAR]
            month = today[Calendar.MONTH] + 1
            day = today[Calendar.DAY_OF_MONTH]
            step = stepMap?.count ?: 0
            cal = stepMap?.calories ?: 0
            distance = stepMap?.distance ?: 0
            duration = stepTotalTime
            standNum = stepMap?.standNum ?: 0
            stepdetailed = gson.toJson(rcords)
            recordList = rcords
            updateTag = 1
        }
    }

    /**
     * A sport record from the cloud: its cloud id goes to s_id, the local id is left to the database.
     */
    fun buildDbDortaNix(record: DBDortaNixBean): DBDortaNixBean {
        if (record.s_id == 0L) record.s_id = record.id
        record.id = 0
        if (record.userId == 0L) record.userId = UserSession.getUserId()
        record.updateTag = 1
        return record
    }

    fun buildDbSleepBean(slumber: SlumberMap, userId: Long, deviceId: Long): DBSleepBean =
        DBSleepBean().apply {
            this.userId = userId
            device_id = deviceId
            year = slumber.year
            month = slumber.month
            day = slumber.day
            uniqueId = DBSleepBean.genUniqueId(userId, deviceId, year, month, day)
            end_time_hour = slumber.end_time_hour
            end_time_minute = slumber.end_time_minute
            total_minute = slumber.total_minute
            sleep_item_count = slumber.sleep_item_count
            light_sleep_count = slumber.light_sleep_count
            deep_sleep_count = slumber.deep_sleep_count
            eye_move_sleep_count = slumber.eye_move_sleep_count
            light_sleep_minute = slumber.light_sleep_minute
            deep_sleep_minute = slumber.deep_sleep_minute
            eye_move_sleep_minute = slumber.eye_move_sleep_minute
            sleep_score = slumber.sleep_score
            records = gson.toJson(slumber.rcords.orEmpty())
            recordList = slumber.rcords
            updateTag = 1
        }

    /**
     * Today's heart rate of [deviceId], readings in minute order; minute_offset is the last one's.
     */
    fun buildDbHeartRate(rcords: List<HeartRateMap.Rcord>, userId: Long, deviceId: Long): DBHeartBean {
        val today = Calendar.getInstance()
        val sorted = rcords.sortedWith(MinuteOffsetComparator())
        val items = sorted.map { HeartRateDbItem(it.minute_offset, it.heartRate) }
        return DBHeartBean().apply {
            this.userId = userId
            this.deviceId = deviceId
            year = today[Calendar.YEAR]
            month = today[Calendar.MONTH] + 1
            day = today[Calendar.DAY_OF_MONTH]
            minute_offset = sorted.lastOrNull()?.minute_offset ?: 0
            records = gson.toJson(items)
            recordList = items
            updateTag = 1
        }
    }

    /**
     * Today's blood oxygen of the session's user and device; each reading's time is today's
     * midnight plus its minute.
     */
    fun buildDbSpoBean(rcords: List<SpoRecord>): DBSpoBean {
        val today = Calendar.getInstance()
        val midnight = midnightSeconds()
        val items = rcords.sortedBy { it.minute_offset }
            .map { SpoDbItem(midnight + it.minute_offset * 60L, it.value) }
            .toMutableList()
        return DBSpoBean(
            0, UserSession.getUserId(), UserSession.getDeviceId(),
            today[Calendar.YEAR], today[Calendar.MONTH] + 1, today[Calendar.DAY_OF_MONTH]
        ).apply {
            records = gson.toJson(items)
            recordList = items
            updateTag = 1
        }
    }

    /**
     * Today's stress of the session's user and device, timed like [buildDbSpoBean].
     */
    fun buildDbStressBean(records: List<StressRespData.Record>): DBStressBean {
        val today = Calendar.getInstance()
        val midnight = midnightSeconds()
        val items = records.sortedBy { it.minuteOffset }
            .map { StressDbItem(midnight + it.minuteOffset * 60L, it.value) }
            .toMutableList()
        return DBStressBean().apply {
            userId = UserSession.getUserId()
            device_id = UserSession.getDeviceId()
            year = today[Calendar.YEAR]
            month = today[Calendar.MONTH] + 1
            day = today[Calendar.DAY_OF_MONTH]
            this.records = gson.toJson(items)
            recordList = items
            updateTag = 1
        }
    }

    private fun midnightSeconds(): Long = Calendar.getInstance().let {
        it.set(Calendar.HOUR_OF_DAY, 0)
        it.set(Calendar.MINUTE, 0)
        it.set(Calendar.SECOND, 0)
        it.set(Calendar.MILLISECOND, 0)
        it.timeInMillis / 1000
    }
}

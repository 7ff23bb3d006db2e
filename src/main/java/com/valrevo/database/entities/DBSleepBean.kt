package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import app.prompt.gson
import com.valrevo.state.bean.SleepRecord

/**
 * One night of sleep, filed under the day it ends on. records holds the sleep stages as JSON;
 * recordList is that JSON parsed, and is not stored.
 */
@Entity
class DBSleepBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var uniqueId: String? = null
    var userId: Long = 0
    var device_id: Long = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var end_time_hour: Int = 0
    var end_time_minute: Int = 0
    var total_minute: Int = 0
    var sleep_item_count: Int = 0
    var light_sleep_count: Int = 0
    var deep_sleep_count: Int = 0
    var eye_move_sleep_count: Int = 0
    var light_sleep_minute: Int = 0
    var deep_sleep_minute: Int = 0
    var eye_move_sleep_minute: Int = 0
    var sleep_score: Int = 0
    var records: String? = null

    /**
     * 0 until the row has been uploaded, then 1.
     */
    var updateTag: Int = 0

    @Ignore
    var recordList: List<SleepRecord>? = null

    /** Keeps the night's stages (status, minutes) as records, each dated with this row's day. */
    fun keepStages(stages: List<SleepRecord>) {
        records = gson.toJson(stages.onEach { it.year = year; it.month = month; it.day = day })
    }

    companion object {
        /**
         * The same user, device and day always give the same id, e.g. "7_12_2024_3_9".
         */
        @JvmStatic
        fun genUniqueId(userId: Long, deviceId: Long, year: Int, month: Int, day: Int): String {
            return "${userId}_${deviceId}_${year}_${month}_${day}"
        }
    }
}

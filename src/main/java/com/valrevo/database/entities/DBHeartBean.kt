package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valrevo.state.bean.HeartRateDbItem

/**
 * One day of heart rate. Unlike the other daily tables the device column is deviceId.
 * minute_offset is the minute of the first record; each record's offset counts from the one
 * before. records holds them as JSON; recordList is that JSON parsed, and is not stored.
 */
@Entity
class DBHeartBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var userId: Long = 0
    var deviceId: Long = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var minute_offset: Int = 0
    var silent_heart_rate: Int = 0
    var warm_up_threshold: Int = 0
    var warm_up_minutes: Int = 0
    var burn_fat_threshold: Int = 0
    var burn_fat_minutes: Int = 0
    var aerobic_threshold: Int = 0
    var aerobic_minutes: Int = 0
    var anaerobic_threshold: Int = 0
    var anaerobic_minutes: Int = 0
    var limit_threshold: Int = 0
    var limit_minutes: Int = 0
    var records: String? = null

    /**
     * 0 until the row has been uploaded, then 1.
     */
    var updateTag: Int = 0

    @Ignore
    var recordList: List<HeartRateDbItem>? = null
}

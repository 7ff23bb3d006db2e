package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valrevo.state.bean.StepsRecord

/**
 * One day of step totals for a user and device. time is the day's minute offset and stepdetailed
 * holds the detail records as JSON; recordList is that JSON parsed, and is not stored.
 */
@Entity
class DBStepsBean {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    var userId: Long = 0
    var device_id: Long = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var time: Int = 0
    var step: Int = 0
    var cal: Int = 0
    var distance: Int = 0
    var duration: Int = 0
    var standNum: Int = 0
    var stepdetailed: String? = null

    /**
     * 0 until the row has been uploaded, then 1.
     */
    var updateTag: Int = 0

    @Ignore
    var recordList: List<StepsRecord>? = null
}

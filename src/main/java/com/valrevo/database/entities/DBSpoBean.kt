package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.valrevo.state.bean.SpoDbItem

/**
 * One day of SpO2 readings. records holds them as JSON; recordList is that JSON parsed, and is not
 * stored.
 */
@Entity
class DBSpoBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var userId: Long = 0,
    var device_id: Long = 0,
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
) {
    var records: String? = null

    /**
     * 0 until the row has been uploaded, then 1.
     */
    var updateTag: Int = 0

    @Ignore
    var recordList: MutableList<SpoDbItem>? = null
}

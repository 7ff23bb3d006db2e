package com.valrevo.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One location fix. time is in epoch seconds and strTime the same time as text.
 */
@Entity
class DBGpsBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var userId: Long = 0,
    var device_id: Long = 0,
    var time: Long = 0,
    var strTime: String? = null,
    var lng: Double = 0.0,
    var lat: Double = 0.0,
    /**
     * 0 until the row has been uploaded, then 1.
     */
    var updateTag: Int = 0,
)

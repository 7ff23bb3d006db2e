package com.valrevo.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One sport record, from the watch or from a workout tracked by the phone (device_id 0). The
 * start time is kept in year..second; dateTime is the "yyyy-MM-dd HH:mm:ss" text the server sends
 * and may be empty. s_id is the server's id of the record. distance is in metres, duration in
 * seconds, the heart-rate zone times in minutes; heartRate and gps hold JSON.
 */
@Entity
class DBDortaNixBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
) : Parcelable {
    var s_id: Long = 0
    var userId: Long = 0
    var device_id: Long = 0
    var type: Int = 0
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var hour: Int = 0
    var minute: Int = 0
    var second: Int = 0
    var dateTime: String? = null
    var duration: Long = 0
    var distance: Long = 0
    var calories: Float = 0f
    var avg_pace_secs: Int = 0
    var avg_hr: Int = 0
    var max_hr: Int = 0
    var heartRate: String? = null
    var warm_up: Int = 0
    var fat_burn_minutes: Int = 0
    var aerobic_exercise: Int = 0
    var anaerobic_exercise: Int = 0
    var extreme_exercise: Int = 0
    var gps: String? = null

    /**
     * 0 until the record has been uploaded, then 1.
     */
    var updateTag: Int = 0

    /**
     * Tells the detail screen to fetch the record from the server by id. Not stored.
     */
    @Ignore
    var isQueryDetail: Boolean = false

    /**
     * Pace in seconds per km, by km index. Sent with the record, not stored.
     */
    @Ignore
    var paceMap: Map<Int, Int>? = null

    /**
     * Stamps the current local time as the record's start time.
     */
    fun setTime() {
        val c = Calendar.getInstance()
        year = c[Calendar.YEAR]
        month = c[Calendar.MONTH] + 1
        day = c[Calendar.DAY_OF_MONTH]
        hour = c[Calendar.HOUR_OF_DAY]
        minute = c[Calendar.MINUTE]
        second = c[Calendar.SECOND]
    }

    /**
     * The start time in epoch milliseconds, local time zone.
     */
    fun timestamp(): Long {
        val c = Calendar.getInstance()
        c.clear()
        c.set(year, month - 1, day, hour, minute, second)
        return c.timeInMillis
    }

    /**
     * The start time as "yyyy.MM.dd HH:mm".
     */
    fun formatTime(): String = format("yyyy.MM.dd HH:mm")

    /**
     * The start time as "MM-dd HH:mm".
     */
    fun formatMMddHHmm(): String = format("MM-dd HH:mm")

    private fun format(pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(timestamp())

    /**
     * Reads must follow the order of writeToParcel. paceMap is not carried.
     */
    constructor(parcel: Parcel) : this(parcel.readLong()) {
        s_id = parcel.readLong()
        userId = parcel.readLong()
        device_id = parcel.readLong()
        type = parcel.readInt()
        year = parcel.readInt()
        month = parcel.readInt()
        day = parcel.readInt()
        hour = parcel.readInt()
        minute = parcel.readInt()
        second = parcel.readInt()
        dateTime = parcel.readString()
        duration = parcel.readLong()
        distance = parcel.readLong()
        calories = parcel.readFloat()
        avg_pace_secs = parcel.readInt()
        avg_hr = parcel.readInt()
        max_hr = parcel.readInt()
        heartRate = parcel.readString()
        warm_up = parcel.readInt()
        fat_burn_minutes = parcel.readInt()
        aerobic_exercise = parcel.readInt()
        anaerobic_exercise = parcel.readInt()
        extreme_exercise = parcel.readInt()
        gps = parcel.readString()
        updateTag = parcel.readInt()
        isQueryDetail = parcel.readInt() != 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(s_id)
        parcel.writeLong(userId)
        parcel.writeLong(device_id)
        parcel.writeInt(type)
        parcel.writeInt(year)
        parcel.writeInt(month)
        parcel.writeInt(day)
        parcel.writeInt(hour)
        parcel.writeInt(minute)
        parcel.writeInt(second)
        parcel.writeString(dateTime)
        parcel.writeLong(duration)
        parcel.writeLong(distance)
        parcel.writeFloat(calories)
        parcel.writeInt(avg_pace_secs)
        parcel.writeInt(avg_hr)
        parcel.writeInt(max_hr)
        parcel.writeString(heartRate)
        parcel.writeInt(warm_up)
        parcel.writeInt(fat_burn_minutes)
        parcel.writeInt(aerobic_exercise)
        parcel.writeInt(anaerobic_exercise)
        parcel.writeInt(extreme_exercise)
        parcel.writeString(gps)
        parcel.writeInt(updateTag)
        parcel.writeInt(if (isQueryDetail) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DBDortaNixBean> {
        override fun createFromParcel(parcel: Parcel): DBDortaNixBean {
            return DBDortaNixBean(parcel)
        }

        override fun newArray(size: Int): Array<DBDortaNixBean?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds the sedentary reminder setting, enabled by default (on = 1) and compared by value. Times
 * are "HH:mm" strings that the hour and minute functions parse on each call.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Description: 久坐提醒setting
 */

open class RemindSedentary : BaseBean {

    var on = 1

    /**
     * Gson writes start_at but accepts either start_at or startTime when reading; endTime works
     * the same way with end_at.
     */
    @SerializedName(value = "start_at", alternate = ["startTime"])
    var startTime: String? = null

    @SerializedName(value = "end_at", alternate = ["endTime"])
    var endTime: String? = null

    /**
     * Serialized as noontime, while noon_start and noon_end keep their property names as keys.
     */
    @SerializedName("noontime")
    var noon_on = 0       //午休时间段
    var noon_start: String? = null
    var noon_end: String? = null

    constructor()

    constructor(on: Int, startTime: String?, endTime: String?, noon_on:Int, noon_start:String?, noon_end:String?) {
        this.on = on
        this.startTime = startTime
        this.endTime = endTime
        this.noon_on = noon_on
        this.noon_start = noon_start
        this.noon_end = noon_end
    }

    /**
     * "22:05" gives 22 here and 5 from startMinute; a null or malformed string gives 0, and
     * non-digit parts throw NumberFormatException.
     */
    fun startHour(): Int {
        val list = startTime?.split(":")
        return if (list?.size == 2) {
            list[0].toInt()
        } else 0
    }

    fun startMinute(): Int {
        val list = startTime?.split(":")
        return if (list?.size == 2) {
            list[1].toInt()
        } else 0
    }

    fun endHour(): Int {
        val list = endTime?.split(":")
        return if (list?.size == 2) {
            list[0].toInt()
        } else 0
    }

    fun endMinute(): Int {
        val list = endTime?.split(":")
        return if (list?.size == 2) {
            list[1].toInt()
        } else 0
    }

    fun isOn(): Boolean {
        return on == 1
    }


    /**
     * Compares the six setting fields only, so a RemindSedentaryBody matches on these alone and
     * its userId and deviceId are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindSedentary) return false

        if (on != other.on) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (noon_on != other.noon_on) return false
        if (noon_start != other.noon_start) return false
        if (noon_end != other.noon_end) return false

        return true
    }

    override fun hashCode(): Int {
        var result = on
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + noon_on
        result = 31 * result + (noon_start?.hashCode() ?: 0)
        result = 31 * result + (noon_end?.hashCode() ?: 0)
        return result
    }

}

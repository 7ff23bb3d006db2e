/*
 * Holds a do-not-disturb switch plus start and end times as strings such as 22:30, which the four
 * getters split into hour and minute numbers. Gson also accepts start_time and endTime as key
 * names for the times.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

open class NotDisturbConfig(
    on: Int = 1,
    @SerializedName(value = "start_at", alternate = ["start_time"])
    var startTime: String? = null,
    @SerializedName(value = "end_at", alternate = ["endTime"])
    var endTime: String? = null
) : BaseBean {

    var on = 1

    /**
     * The parameter on is not a property, so its value is copied into the property here.
     */
    init {
        this.on = on
    }

    /**
     * A null time, or one that splits into other than two parts, gives 0. For example, 07:05 gives
     * 7, and a non-numeric part such as aa:05 throws NumberFormatException.
     */
    fun getStartHour(): Int {
        val list = startTime?.split(":")
        if (null == list || list.size != 2) return 0
        return list[0].toInt()
    }

    fun getStartMinute(): Int {
        val list = startTime?.split(":")
        if (null == list || list.size != 2) return 0
        return list[1].toInt()
    }

    fun getEndHour(): Int {
        val list = endTime?.split(":")
        if (null == list || list.size != 2) return 0
        return list[0].toInt()
    }

    fun getEndMinute(): Int {
        val list = endTime?.split(":")
        if (null == list || list.size != 2) return 0
        return list[1].toInt()
    }

    fun isOn() = on == 1
}

/*
 * Holds the drink-water reminder setting that Gson maps under keys such as water_on and
 * interval_time, where an on value of 1 means enabled. Start and end times are "HH:mm" strings
 * that the hour and minute getters split on each read.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Description: 喝水提醒setting
 */

open class RemindDrinking : BaseBean {
    @SerializedName("water_on")
    var on = 0

    @SerializedName("interval_time")
    var interval = "60"       //提醒间隔

    var noon_on = 0       //午休时间段
    var noon_start: String? = null
    var noon_end: String? = null

    @SerializedName("water_start")
    var startTime: String? = null

    @SerializedName("water_end")
    var endTime: String? = null
    constructor()

    constructor(on: Int, startTime: String, endTime: String, interval: String, noon_on:Int, noon_start:String, noon_end:String) {
        this.on = on
        this.startTime = startTime
        this.endTime = endTime
        this.interval = interval
        this.noon_on = noon_on
        this.noon_start = noon_start
        this.noon_end = noon_end
    }

    /**
     * Splits startTime on ':' and reads the first part, so "08:30" gives 8. A null or a string
     * without exactly one colon gives 0, and a non-numeric part makes toInt throw
     * NumberFormatException. The other three getters follow the same rule.
     */
    val startHour: Int
        get() {
            val list = startTime?.split(":")
            return if (list?.size == 2) {
                list[0].toInt()
            } else 0
        }

    val startMinute: Int
        get() {
            val list = startTime?.split(":")
            return if (list?.size == 2) {
                list[1].toInt()
            } else 0
        }

    val endHour: Int
        get() {
            val list = endTime?.split(":")
            return if (list?.size == 2) {
                list[0].toInt()
            } else 0
        }

    val endMinute: Int
        get() {
            val list = endTime?.split(":")
            return if (list?.size == 2) {
                list[1].toInt()
            } else 0
        }

    fun isOn(): Boolean {
        return on == 1
    }


    /**
     * The is-check also accepts subclasses, so a RemindDrinkingBody equals a plain RemindDrinking
     * with the same settings; its userId and deviceId are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemindDrinking) return false

        if (on != other.on) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (interval != other.interval) return false
        if (noon_on != other.noon_on) return false
        if (noon_start != other.noon_start) return false
        if (noon_end != other.noon_end) return false

        return true
    }

    /**
     * Mixes the same seven fields as equals with the usual 31 multiplier, counting null strings as
     * 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = on
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + interval.hashCode()
        result = 31 * result + noon_on
        result = 31 * result + (noon_start?.hashCode() ?: 0)
        result = 31 * result + (noon_end?.hashCode() ?: 0)
        return result
    }


}

/*
 * Holds an on flag (default 1), an integer mode and a start_at/end_at window as "HH:mm" strings,
 * with computed hour and minute getters. equals and hashCode cover all four fields.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Description: 抬腕亮屏setting
 */

open class ZalteNixConfig : BaseBean {

    var on = 1

    var mode = 0

    @SerializedName("start_at")
    var startTime: String? = null

    @SerializedName("end_at")
    var endTime: String? = null

    constructor()

    /**
     * mode is not a parameter here and keeps its default of 0.
     */
    constructor(on: Int, startTime: String?, endTime: String?) {
        this.on = on
        this.startTime = startTime
        this.endTime = endTime
    }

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

    /**
     * Unlike the start getters, a missing or malformed endTime falls back to 23:59 rather than 0,
     * so null start and end times give a window from 0:00 to 23:59.
     */
    val endHour: Int
        get() {
            val list = endTime?.split(":")
            return if (list?.size == 2) {
                list[0].toInt()
            } else 23
        }

    val endMinute: Int
        get() {
            val list = endTime?.split(":")
            return if (list?.size == 2) {
                list[1].toInt()
            } else 59
        }

    fun isOn(): Boolean {
        return on == 1
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZalteNixConfig) return false

        if (on != other.on) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        // mode takes part in equality even though neither constructor sets it.
        if (mode != other.mode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = on
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + mode
        return result
    }
}

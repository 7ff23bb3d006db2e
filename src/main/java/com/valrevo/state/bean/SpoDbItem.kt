/*
 * Holds one SpO2 reading keyed by its UTC seconds.
 */
package com.valrevo.state.bean

import com.google.gson.annotations.SerializedName
import date.DateUtils

class SpoDbItem(var utc_seconds: Long, var spo2_val: Int, var measureTime: String? = null) {
    @SerializedName("utc_time_stamp")
    var utcTimestamp = 0L

    /**
     * Fills measureTime from utc_seconds only when none was given; utcTimestamp always copies
     * utc_seconds.
     */
    init {
        if (measureTime == null) {
            this.measureTime = DateUtils.utcToStr(utc_seconds)
        }
        utcTimestamp = utc_seconds
    }
}

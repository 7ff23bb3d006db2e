package com.valrevo.stress.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Stress of a day, week, month or year (api/stress/getStressGraph, or built from the local
 * database): the summary in [meta], the readings of the day or one record per day / month in
 * [records].
 */
class StressRespData : BaseBean {
    var meta: Meta? = null
    var records: MutableList<Record>? = null

    class Meta : BaseBean {
        var avg: Int = 0
        var max: Int = 0
        var min: Int = 0
        var count: Int = 0
    }

    /** A reading (day: its minute of the day) or the readings of a day / month (its date). */
    class Record : BaseBean {
        var date: String? = null
        var year: Int = 0
        var month: Int = 0
        var day: Int = 0

        @SerializedName(value = "minute_offset", alternate = ["minuteOffset"])
        var minuteOffset: Int = 0
        var value: Int = 0
        var avg: Int = 0
        var max: Int = 0
        var min: Int = 0
        var count: Int = 0
    }
}

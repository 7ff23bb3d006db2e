package com.valrevo.spo.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Blood oxygen of a day, week, month or year (api/bloodOxygen/getBloodOxygenGraph, or built from
 * the local database): the summary in [meta], the chart points in [records].
 */
class SpoRespData : BaseBean {
    var meta: Meta? = null
    var records: MutableList<Chart>? = null

    class Meta : BaseBean {
        var avg_value: Int = 0
        var max_value: Int = 0
        var min_value: Int = 0
        var count: Int = 0
        var abnormal_num: Int = 0
    }

    /** A reading (day: its minute of the day) or the readings of a day / month (its date). */
    class Chart : BaseBean {
        var date: String? = null
        var year: Int = 0
        var month: Int = 0
        var day: Int = 0
        var minute_offset: Int = 0
        var count: Int = 0
        var min: Int = 0
        var max: Int = 0
        var avg: Int = 0
        var value: Int = 0
    }
}

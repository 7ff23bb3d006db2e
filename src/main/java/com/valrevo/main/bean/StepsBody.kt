/*
 * Carries step records with a metadata object of daily totals for steps, standing, calories,
 * active time and distance, plus the date and a minute offset, all defaulting to zero.
 */
package com.valrevo.main.bean

import com.valrevo.http.BaseMeta
import com.valrevo.mvvm.base.bean.BaseBean
import com.valrevo.state.bean.StepsRecord

class StepsBody : BaseBean {
    var meta: Meta? = null
    var records: List<StepsRecord>? = null

    class Meta : BaseMeta() {

        var month = 0
        var day = 0
        var year = 0

        var total_step = 0
        var total_stand = 0
        var total_cal = 0
        var total_active_time = 0
        var total_distance = 0
        var minute_offset = 0
    }

    /**
     * Per-entry step, activity, distance, calorie, stand and mode values, each defaulting to zero.
     */
    class Record {
        var step_count = 0
        var active_time = 0
        var distance = 0
        var calories = 0
        var stand_num = 0
        var mode = 0
    }
}

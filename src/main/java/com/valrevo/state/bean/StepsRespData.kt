package com.valrevo.state.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Steps of a day, week, month or year (api/step/getStep, or built from the local database):
 * totals in [meta], one record per hour / day / month in [records].
 */
class StepsRespData : BaseBean {
    var meta: Meta? = null
    var records: List<StepsRecord>? = null

    class Meta : BaseBean {
        var total_step: Int = 0
        var total_cal: Int = 0
        var total_distance: Int = 0
        var total_active_time: Int = 0
        var total_stand: Int = 0
        var avg_step: Int = 0
        var avg_total_cal: Int = 0
    }
}

package com.valrevo.sport.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Totals of the user's sport records (api/sport/v2/getSportSummary): number of workouts, metres,
 * seconds and kilocalories; [list] has the same totals per sport type.
 */
class SportSummaryRespData : BaseBean {
    var type: String? = null
    var count: Int = 0
    var distance: Long = 0
    var duration: Long = 0
    var calories: Float = 0f
    var list: List<SportSummaryRespData>? = null
}

package com.valrevo.sport.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Heart rate of a day, week, month or year (api/heart/getHeartRatesGraph, or built from the local
 * database).
 */
class HeartRateRespData : BaseBean {
    var meta: Meta? = null
    var records: MutableList<HeartRateRecord>? = null

    class Meta : BaseBean {
        var avg: Int = 0
        var max: Int = 0
        var min: Int = 0
        var count: Int = 0
        var silentHeartRate: Int = 0
    }
}

package com.valrevo.main.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.http.BaseMeta
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * One day of blood oxygen readings uploaded to api/bloodOxygen/v2/saveBloodOxygen: the day in
 * [meta], the readings as the database keeps them in [records].
 */
class SpoBody : BaseBean {
    var meta: Meta? = null
    var records: List<SpoRecord>? = null

    class Meta : BaseMeta() {
        var year = 0
        var month = 0
        var day = 0
    }

    /**
     * A reading: when it was taken (epoch seconds) and the SpO2 value.
     */
    class SpoRecord : BaseBean {
        var utc_seconds = 0L
        var spo2_val = 0
        var measureTime: String? = null

        @SerializedName("utc_time_stamp")
        var utcTimestamp = 0L
    }
}

package com.valrevo.main.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.http.BaseMeta
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * One day of stress readings uploaded to api/stress/v2/saveStress: the day in [meta], the readings
 * as the database keeps them in [records].
 */
class SaveStressRequest : BaseBean {
    var meta: Meta? = null
    var records: List<Record>? = null

    class Meta : BaseMeta() {
        var year = 0
        var month = 0
        var day = 0
    }

    /**
     * A reading: when it was taken (epoch seconds) and the stress value.
     */
    class Record : BaseBean {
        var utc_seconds = 0L

        @SerializedName(value = "value", alternate = ["key"])
        var value = 0
    }
}

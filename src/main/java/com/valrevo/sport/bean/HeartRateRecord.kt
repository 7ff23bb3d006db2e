package com.valrevo.sport.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * One heart-rate record: a sample of a day (minute of the day and rate), or the range of a whole
 * day / month (its date, lowest rate in [minHeartRate], highest in [heartRate], mean in [avg]).
 */
class HeartRateRecord : BaseBean {
    var date: String? = null
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0

    @SerializedName(value = "minute_offset", alternate = ["minuteOffset"])
    var minuteOffset: Int = 0
    var heartRate: Int = 0
    var minHeartRate: Int = 0
    var avg: Int = 0
}

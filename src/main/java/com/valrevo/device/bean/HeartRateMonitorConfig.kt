/*
 * Holds heart-rate monitoring settings whose defaults are on, alert on, an alert range of 40 to
 * 120, an interval of 5 and a maximum of 220. Gson maps interval to minute and maxHr to heart_max.
 * The class is open, and a body class extends it.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

open class HeartRateMonitorConfig(
    var heart_on: Int = 1,
    var alert: Int = 1,
    var alert_max: Int = 120,
    var alert_min: Int = 40,
    @SerializedName("minute") var interval: Int = 5,
    @SerializedName("heart_max") var maxHr: Int = 220
) : BaseBean {

    /**
     * Compares only the six settings, so a subclass instance carrying ids equals a plain config
     * that has the same values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeartRateMonitorConfig) return false

        if (heart_on != other.heart_on) return false
        if (alert != other.alert) return false
        if (alert_max != other.alert_max) return false
        if (alert_min != other.alert_min) return false
        if (interval != other.interval) return false
        if (maxHr != other.maxHr) return false
        return true
    }

    override fun hashCode(): Int {
        var result = heart_on
        result = 31 * result + alert
        result = 31 * result + alert_max
        result = 31 * result + alert_min
        result = 31 * result + interval
        result = 31 * result + maxHr
        return result
    }

    /**
     * Only 1 counts as on; 0 or any other value is off.
     */
    fun isOn() = heart_on == 1
}

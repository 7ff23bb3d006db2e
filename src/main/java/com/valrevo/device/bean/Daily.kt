/*
 * Gson bean for one day's weather. Each temperature can be read from either of two JSON keys, and
 * only some fields appear in toString.
 */
package com.valrevo.device.bean

import com.google.gson.annotations.SerializedName
import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Gson fills max_temp from tempMax or max_temp, and min_temp from tempMin or min_temp. fxDate is
 * declared in the body, so it is not part of equals, hashCode or copy.
 */
data class Daily(
    /**
     * 天气
     */
    @SerializedName("weather_type")
    val weather_type: String,
    /**
     * 图标
     */
    @SerializedName("iconDay")
    val iconDay: String,
    /**
     * 最高温
     */
    @SerializedName(value = "tempMax", alternate = arrayOf("max_temp"))
    val max_temp: String? = null,
    /**
     * 最低温
     */
    @SerializedName(value = "tempMin", alternate = arrayOf("min_temp"))
    val min_temp: String? = null,
    /**
     * uv
     */
    val uvIndex: String? = null,
    /**
     * 日出时间
     */
    val sunrise: String? = null,
    /**
     * 日落时间
     */
    val sunset: String? = null


) : BaseBean {
    /**
     * Prints only weather_type and the two temperatures. A null temperature prints as the text
     * null inside the quotes.
     */
    override fun toString(): String {
        return "Daily{" +
                "weather_type='" + weather_type + '\''.toString() +
                ", max_temp='" + max_temp + '\''.toString() +
                ", min_temp='" + min_temp + '\''.toString() +
                '}'.toString()
    }

    /**
     * 日期
     */
    var fxDate : String ?= null
}

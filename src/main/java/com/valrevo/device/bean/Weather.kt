package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Weather at a place: now (temp, type, icon code, humidity) and the coming days.
 */
class Weather : BaseBean {
    var city: String? = null
    var country: String? = null
    var unit: Int = 0
    var temp: String? = null
    var weather_type: String? = null
    var iconDay: String? = null
    var humidity: String? = null
    var updateTime: String? = null
    var daily: List<Daily>? = null
}

package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Weather settings of [deviceId] sent to api/device/configWeather and kept as the local weather
 * config: switch (1 on), city shown on the watch, temperature unit (0 Celsius, 1 Fahrenheit).
 */
class WeatherConfigBody(
    val userId: Long,
    val deviceId: Long
) : BaseBean {
    var on: Int = 1
    var city: String = ""
    var unit: Int? = null
}

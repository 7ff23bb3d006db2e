package com.valrevo.device.bean

import com.valrevo.mvvm.base.bean.BaseBean

/**
 * Weather push settings of a device: switch (1 on), city shown on the watch, temperature unit
 * (0 Celsius, 1 Fahrenheit).
 */
class WeatherConfig : BaseBean {
    var on: Int = 1
    var city: String? = null
    var unit: Int? = null

    fun isOn(): Boolean = on == 1
}

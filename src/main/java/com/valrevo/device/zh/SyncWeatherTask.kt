package com.valrevo.device.zh

import app.device.sync.weatherType
import com.melrenia.zhbraceletsdk.bean.WeatherInfo
import com.valrevo.device.bean.Weather

internal class SyncWeatherTask(
    private val callback: () -> Unit,
    private val manager: ZHDeviceManager,
    private val weather: Weather?,
) : () -> Unit {
    override fun invoke() {
        // The forecast's days (today's with the temperature now), when the push is on; the band has no city or switch command.
        weather?.daily?.mapIndexed { i, day ->
            WeatherInfo(day.fxDate, weatherType(day.iconDay).toString(), day.min_temp, weather.temp.takeIf { i == 0 }, day.max_temp)
        }?.let { manager.service?.setWeatherInfo(it) }
        callback.invoke()
    }
}

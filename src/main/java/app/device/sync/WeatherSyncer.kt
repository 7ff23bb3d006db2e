package app.device.sync

import com.valrevo.device.bean.Weather
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
import com.talbeto.sdk.bean.TGWeather
import logging.Logger

/**
 * Runs a fixed chain: switch, then city, then weather, then the callback. Every step moves on
 * after failure as well as success, so the callback is reached once per pass.
 */
internal class WeatherSyncer(private val manager: TGClient) {

    private var cityName: String? = null
    private var weather: Weather? = null
    private var callback: (() -> Unit)? = null

    /** 开始天气同步 */
    fun startSync(enabled: Boolean, cityName: String?, weather: Weather?, callback: () -> Unit) {
        this.cityName = cityName
        this.weather = weather
        this.callback = callback
        syncWeatherSwitch(enabled)
    }

    /** 设置天气开关，完成后继续同步 */
    fun syncWeatherSwitch(enabled: Boolean) {
        // Also public. Calling it directly reuses the city, weather and callback stored by the
        // last startSync. When enabled is false, the city and weather steps are skipped.
        manager.commandBuilder.setWeatherOnOff(enabled).execute(WeatherSwitchCallback(enabled, this))
    }

    /** 同步城市名称 */
    private fun syncCity() {
        // A null or empty name skips the city command and goes straight to the weather step.
        if (!this.cityName.isNullOrEmpty()) {
            manager.commandBuilder.setCity(this.cityName!!).execute(object : TGCallback<Void?> {
                override fun onSuccess(data: Void?) {
                    Logger.info("城市同步成功")
                    this@WeatherSyncer.syncWeather()
                }

                override fun onFailure(exception: Throwable) {
                    Logger.info("城市同步失败")
                    this@WeatherSyncer.syncWeather()
                }
            })
        } else {
            this.syncWeather()
        }
    }

    /** 同步天气数据 */
    private fun syncWeather() {
        // With no weather, nothing is sent and the chain finishes at once.
        if (this.weather != null) {
            manager.commandBuilder.setWeather(this@WeatherSyncer.weather!!.toTGWeather()).execute(
                object : TGCallback<Void?> {
                    override fun onSuccess(data: Void?) {
                        Logger.info("天气同步成功")
                        this@WeatherSyncer.finishSync()
                    }

                    override fun onFailure(exception: Throwable) {
                        Logger.info("天气同步失败")
                        this@WeatherSyncer.finishSync()
                    }
                })
        } else {
            this.finishSync()
        }
    }

    /** 天气设置的回调 */
    private class WeatherSwitchCallback(
        private val enabled: Boolean,
        private val syncer: WeatherSyncer
    ) : TGCallback<Void?> {
        override fun onSuccess(data: Void?) {
            Logger.info("天气设置成功")
            if (this.enabled) {
                this.syncer.syncCity()
            } else {
                this.syncer.finishSync()
            }
        }

        override fun onFailure(exception: Throwable) {
            Logger.info("天气设置失败")
            if (this.enabled) {
                this.syncer.syncCity()
            } else {
                this.syncer.finishSync()
            }
        }
    }

    private fun finishSync() {
        Logger.info("天气同步结束")
        // The callback is kept after it runs, so a later syncWeatherSwitch call invokes it again.
        this.callback?.invoke()
    }
}

/**
 * Today and up to three following days for the watch. The weather type comes from the icon code:
 * 100 sunny (0), 101-103 cloudy (1), 104 overcast (2), 3xx rain (3), 4xx snow (4), anything else 5.
 */
internal fun Weather.toTGWeather(): TGWeather {
    val days = daily.orEmpty()
    val today = days.firstOrNull()
    return TGWeather().apply {
        type = weatherType(iconDay)
        currentTemp = temp.toIntValue()
        maxTemp = today?.max_temp.toIntValue()
        minTemp = today?.min_temp.toIntValue()
        humidity = this@toTGWeather.humidity.toIntValue()
        uv = today?.uvIndex.toIntValue()
        today?.sunrise?.split(":")?.takeIf { it.size == 2 }?.let {
            sunriseHour = it[0].toIntValue()
            sunriseMinute = it[1].toIntValue()
        }
        today?.sunset?.split(":")?.takeIf { it.size == 2 }?.let {
            sunsetHour = it[0].toIntValue()
            sunsetMinute = it[1].toIntValue()
        }
        futureWeatherList = days.drop(1).take(3).map { day ->
            TGWeather.FutureWeather().apply {
                type = weatherType(day.iconDay)
                maxTemp = day.max_temp.toIntValue()
                minTemp = day.min_temp.toIntValue()
            }
        }
    }
}

internal fun weatherType(icon: String?): Int {
    val code = icon.toIntValue()
    return when {
        code == 100 -> 0
        code in 101..103 -> 1
        code == 104 -> 2
        code in 300..399 -> 3
        code in 400..499 -> 4
        else -> 5
    }
}

private fun String?.toIntValue(): Int = this?.trim()?.toDoubleOrNull()?.let { Math.round(it).toInt() } ?: 0

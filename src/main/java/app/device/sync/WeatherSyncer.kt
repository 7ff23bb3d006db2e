package app.device.sync

import com.valrevo.device.bean.Weather
import com.talbeto.sdk.TGCallback
import com.talbeto.sdk.TGClient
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

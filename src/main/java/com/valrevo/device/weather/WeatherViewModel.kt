/*
 * Controls a device's weather-sync switch. syncEnabled and currentCity follow the stored weather
 * config, and setSyncEnabled turns sync on or off. Turning sync on uses the selected city's
 * coordinates if one is set; otherwise it asks LocationFetcher for a location, and
 * locationListener then either continues with that location or falls back to configWeather.
 * Enabling looks up the city name, saves the config remotely only when userModel allows it, saves
 * it locally, then fetches the weather and pushes it to DeviceManager. On failure, disable and
 * enable reset the local config's on flag, and every path shows a toast.
 */
package com.valrevo.device.weather

import android.app.Application
import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.WeatherConfigBody
import com.valrevo.device.weather.city.SelectCityModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.DataViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.prompt.isMagicDevice
import app.prompt.getDefaultCount

class WeatherViewModel @Inject constructor(
    val app: Application,
    val model: WeatherModel,
    private val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
    private val selectCityModel: SelectCityModel
) : DataViewModel(app, model) {

    /**
     * Set only from the mapped weatherConfig source in init.
     */
    val syncEnabled = MediatorLiveData<Boolean>()

    /**
     * Written both by the config source and directly in enableSyncWeather, so the latest write
     * wins; disableSyncWeather sends its current value as the city.
     */
    val currentCity = MediatorLiveData<String>()
    private val locationHelper = LocationFetcher(app)
    /**
     * MediatorLiveData sources only deliver while the mediator is observed, so both fields stay
     * stale until something observes them.
     */
    private val weatherConfig = localConfigModel.deviceConfigLiveData.map {
        it.weatherConfig
    }

    private val locationListener = object : LocationFetcher.OnLocationUpdateListener {
        override fun onLocation(location: Location) {
            showLoading()
            syncWeatherForLocation(location)
        }

        // Without a location, configWeather still switches sync on, but sets no city.
        override fun onError(code: Int, message: String) {
            hideLoading()
            app.showToastRes(R.string.toast_location_error)
            configWeather()
        }
    }

    init {
        syncEnabled.addSource(weatherConfig) { weatherConfig ->
            // 没有天气配置时视为开启
            syncEnabled.value = weatherConfig?.isOn() ?: true
        }

        currentCity.addSource(weatherConfig) { weatherConfig ->
            currentCity.value = weatherConfig?.city ?: ""
        }

        // Registered once here and removed in onDestroy.
        locationHelper.addOnUpdateListener(locationListener)
    }

    fun setSyncEnabled(enabled: Boolean) {
        if (enabled) {
            val city = selectCityModel.getSelectedCity()
            if (city != null) {
                enableSyncWeather(city.lat, city.lon)
            } else {
                // Loading shows only if a request actually started; the outcome arrives through
                // locationListener.
                val isRequesting = locationHelper.requestLocation(30)
                if (isRequesting) {
                    showLoading()
                }
            }
        } else {
            // Cancels a pending request so its listener cannot re-enable sync after the user
            // turned it off.
            if (locationHelper.isRequesting) {
                locationHelper.stopUpdates()
            }
            disableSyncWeather()
        }
    }

    fun disableSyncWeather() {
        val userId = userModel.userId
        val deviceId = deviceStateModel.deviceId
        // If no unit is stored, getDefaultCount() supplies it.
        val unit = localConfigModel.weatherUnit ?: getDefaultCount()
        val reqBody = WeatherConfigBody(userId, deviceId).apply {
            this.on = 0
            this.unit = unit
        }
        reqBody.city = currentCity.value ?: ""
        // The launch helper's loader is off; loading is shown here and hidden by updateWeather's
        // block callback or by the error handler.
        launch(showLoading = false, {
            showLoading()
            if (userModel.isSettingInfoAllowed) {
                model.setWeatherConfig(reqBody)
            }
            // Saved locally even when the remote save is skipped.
            localConfigModel.updateWeatherConfigBody(reqBody)
            DeviceManager.getInstance(app).isWeatherSyncing = false
            DeviceManager.getInstance(getApplication<Application>()).updateWeather(
                enabled = false, city = null, weather = null,
                block = { hideLoading() }
            )
        }, error = { e ->
            hideLoading()
            reqBody.on = 1
            localConfigModel.updateWeatherConfigBody(reqBody)
            if (e is ApiException) {
                app.showToast(e.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Sends weatherUnit without the getDefaultCount fallback used by the other paths, and the
     * error handler keeps the local config unchanged.
     */
    fun configWeather() {
        launch(showLoading = true, {
            val userId = userModel.userId
            val deviceId = deviceStateModel.deviceId
            val reqBody = WeatherConfigBody(userId, deviceId).apply {
                this.on = 1
                this.unit = localConfigModel.weatherUnit
            }
            if (userModel.isSettingInfoAllowed) {
                model.setWeatherConfig(reqBody)
            }
            localConfigModel.updateWeatherConfigBody(reqBody)
            DeviceManager.getInstance(app).isWeatherSyncing = true
        }, error = { e ->
            if (e is ApiException) {
                app.showToast(e.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    private fun syncWeatherForLocation(location: Location) {
        val lat = location.latitude.toString()
        val lon = location.longitude.toString()
        enableSyncWeather(lat, lon)
    }

    fun enableSyncWeather(latitude: String, longitude: String) {
        // Captured before launching so the error handler can restore it; defaults to 0 when no
        // config exists.
        val oldOn = localConfigModel.deviceConfig.weatherConfig?.on ?: 0
        val userId = userModel.userId
        val deviceId = deviceStateModel.deviceId
        val reqBody = WeatherConfigBody(userId, deviceId).apply {
            this.on = 1
            this.unit = localConfigModel.weatherUnit
        }
        launch(showLoading = false, {
            showLoading()
            // 获取城市
            val cityRes = model.getCity(latitude, longitude)
            val city = cityRes.data
            // If the lookup yields no city, currentCity.value!! in the updateWeather call throws,
            // and the error handler puts oldOn back.
            currentCity.value = city?.city
            reqBody.city = currentCity.value ?: ""
            if (userModel.isSettingInfoAllowed) {
                model.setWeatherConfig(reqBody)
            }
            localConfigModel.updateWeatherConfigBody(reqBody)
            DeviceManager.getInstance(app).isWeatherSyncing = true
            // 获取温度单位
            val configUnit = localConfigModel.weatherUnit ?: getDefaultCount()
            // Only a magic device uses the stored unit. For example, if the stored unit is null,
            // getDefaultCount() supplies it, but any other device sends 0 regardless.
            val unit = if (app.isMagicDevice()) configUnit else 0
            val weatherRes = model.getWeather(latitude, longitude, unit)
            // Passes a non-null weather result; the flag above was set before this fetch, so a
            // failure here still leaves isWeatherSyncing true.
            DeviceManager.getInstance(app).updateWeather(
                true,
                currentCity.value!!,
                weatherRes.data!!,
                block = { hideLoading() }
            )
        }, error = { e ->
            hideLoading()
            reqBody.on = oldOn
            localConfigModel.updateWeatherConfigBody(reqBody)
            if (e is ApiException) {
                app.showToast(e.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
        })
    }

    /**
     * Detaches the listener and stops any pending request before the base cleanup runs.
     */
    override fun onDestroy() {
        locationHelper.removeOnUpdateListener(locationListener)
        locationHelper.stopUpdates()
        super.onDestroy()
    }
}

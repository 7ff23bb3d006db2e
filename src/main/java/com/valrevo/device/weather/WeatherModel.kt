/*
 * Wraps the weather endpoints of ApiService: finding a city from coordinates, fetching weather in
 * a given unit, and sending a device's weather settings. Each call moves to Dispatchers.IO, so
 * callers can invoke it from a main-thread coroutine.
 */
package com.valrevo.device.weather

import repository.DataRepository
import com.valrevo.device.bean.City
import com.valrevo.device.bean.Weather
import com.valrevo.device.bean.WeatherConfigBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import javax.inject.Inject

class WeatherModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    /**
     * The service is created through BaseModel.createService on first use and reused after that.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }
    suspend fun getCity(lat: String, lng: String): BaseResponse<City> {
        return withContext(Dispatchers.IO) { service.getCity(lat, lng) }
    }

    suspend fun getWeather(lat: String, lng: String, unit: Int): BaseResponse<Weather> {
        return withContext(Dispatchers.IO) { service.getWeather(lat, lng, unit) }
    }

    suspend fun setWeatherConfig(config: WeatherConfigBody): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            // The config body is split into positional arguments in the order userId, deviceId,
            // on, city, unit.
            service.configWeather(config.userId, config.deviceId, config.on, config.city, config.unit)
        }
    }
}

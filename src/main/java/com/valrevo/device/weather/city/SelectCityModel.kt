/*
 * Fetches the city list and the city for a coordinate pair from ApiService on the IO dispatcher,
 * and keeps the city list and the chosen city as Gson JSON in SharedPreferences. The two readers
 * return null when the key is empty or the JSON fails to parse, and log the parse error.
 */
package com.valrevo.device.weather.city

import android.text.TextUtils
import repository.DataRepository
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.mvvm.base.BaseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import javax.inject.Inject
import logging.Logger
import app.prompt.gson

class SelectCityModel @Inject constructor(dataRepository: DataRepository) :
  BaseModel(dataRepository) {

  private val service: ApiService by lazy {
    createService(ApiService::class.java)
  }

  /**
   * Switching to Dispatchers.IO keeps the network call off the caller's thread.
   */
  suspend fun getRemoteCities() = withContext(Dispatchers.IO) {
    service.getChinaCity()
  }

  suspend fun getCity(lat: String, lng: String) = withContext(Dispatchers.IO) {
    service.getCity(lat, lng)
  }

  /**
   * A null list leaves the cache as it was.
   */
  fun saveCachedCities(cities: List<CityItem>?) {
    cities?.let {
      val json = gson.toJson(it)
      SPUtils.getInstance().put("local_cities", json)
    }
  }

  /**
   * A null item removes the stored selection instead of writing one.
   */
  fun saveSelectedCity(item: CityItem?) {
    item?.let {
      val json = gson.toJson(it)
      SPUtils.getInstance().put("selected_city", json)
    } ?: SPUtils.getInstance().remove("selected_city")
  }

  fun getSelectedCity(): CityItem? {
    val json = SPUtils.getInstance().getString("selected_city")
    if (!TextUtils.isEmpty(json)) {
      try {
        return gson.fromJson(json, CityItem::class.java)
      } catch (e: Exception) {
        Logger.logError(e)
      }
    }
    return null
  }

  fun getCachedCities(): List<CityItem>? {
    val json = SPUtils.getInstance().getString("local_cities")
    if (!TextUtils.isEmpty(json)) {
      try {
        return gson.fromJson(json, CityListTypeToken().type)
      } catch (e: Exception) {
        Logger.logError(e)
      }
    }
    return null
  }

  /**
   * The subclass keeps the generic List<CityItem> type at runtime, so Gson builds CityItem
   * elements instead of maps.
   */
  private class CityListTypeToken : TypeToken<List<CityItem>>() {}
}

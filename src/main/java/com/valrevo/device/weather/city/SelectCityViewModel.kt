/*
 * Backs the city-picker screen. It loads a city list from cache and then from the server, flattens
 * it into group keys followed by their cities, and publishes that list. It also filters the list
 * by name or pinyin and resolves the user's current city from a location fix. `initLocation` must
 * run before `requestLocation` or `onDestroy`.
 */
package com.valrevo.device.weather.city

import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.renrolin.talbeto.R
import com.valrevo.device.weather.LocationFetcher
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import geo.GeoHelper
import pinyin.PinyinUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ui.ext.showToastRes
import app.ui.ext.showToast

/**
 * 查询城市页面
 */
class SelectCityViewModel @Inject constructor(val app: Application, val model: SelectCityModel) : BaseViewModel<SelectCityModel>(app, model) {

    /**
     * Observers receive either the full `items` list or a filtered copy from `filterCities`.
     */
    private val itemsLiveData by lazy {
        return@lazy MutableLiveData<List<Any>>()
    }

    private lateinit var context: Context

    private lateinit var locationUpdate: LocationFetcher

    private var cities: List<CityItem>? = null

    /**
     * This is a mixed flat list: each group key is followed by that group's `CityItem`s. It is the
     * same instance, cleared and refilled on every `setCities` call.
     */
    private val items by lazy {
        return@lazy ArrayList<Any>()
    }

    val locationCity by lazy {
        return@lazy MutableLiveData<CityItem>()
    }

    /**
     * Updates are stopped after the first fix, so only one city lookup runs per request.
     */
    private val locationListener = object : LocationFetcher.OnLocationUpdateListener {
        override fun onLocation(location: Location) {
            hideLoading()
            // 结束定位
            locationUpdate.stopUpdates()
            getLocationCity(location)
        }

        override fun onError(code: Int, message: String) {
            hideLoading()
            app.showToastRes(R.string.toast_location_error)
            statusLiveData.postValue(2)
        }

    }

    /**
     * The cached list is shown at once. The first `launch` argument is true only when there is no
     * cache.
     */
    fun getCities() {
        cities = model.getCachedCities()
        setCities(cities)
        launch(cities.isNullOrEmpty(), {
            val response = model.getRemoteCities()
            model.saveCachedCities(response.data)
            response.data?.let {
                setCities(it)
            }
        }, {
            // When a cached list exists, network errors are silent and the cached list stays
            // shown.
            if (cities.isNullOrEmpty()) {
                if (it is ApiException) {
                    val msg = it.message ?: app.getString(R.string.toast_network_error)
                    app.showToast(msg)
                } else {
                    app.showToastRes(R.string.toast_network_error)
                }
            }
        })
    }

    /**
     * A null list clears `items` but posts nothing, so observers keep the previous list. `groupBy`
     * keeps keys in first-seen order: sort keys A, B, A give [A, city1, city3, B, city2].
     */
    private fun setCities(list: List<CityItem>?) {
        items.clear()
        if (list == null) {
            return
        }
        cities = list
        list.groupBy {
            it.sort
        }.forEach { (k, v) ->
            items.add(k)
            items.addAll(v)
        }
        if (items.isNotEmpty()) {
            itemsLiveData.postValue(items)
        }
    }

    /**
     * Geocoding runs on the IO dispatcher. If it yields no locality, the server is asked with the
     * coordinates as strings. If that also has no city, the unknown-city string is used.
     */
    private fun getLocationCity(location: Location) {
        launch(false) {
            var city = withContext(Dispatchers.IO) {
                return@withContext GeoHelper.getAddress(context, location.latitude, location.longitude)?.locality
            }
            val lat = location.latitude.toString()
            val lng = location.longitude.toString()
            if (!city.isNullOrEmpty()) {
                val sort = PinyinUtil.getSortLetter(city)
                locationCity.postValue(CityItem(city, lat, lng, sort))
                return@launch
            }
            city = model.getCity(lat, lng).data?.city ?: app.getString(R.string.device_unknown_city)
            val sort = PinyinUtil.getSortLetter(city)
            locationCity.postValue(CityItem(city, lat, lng, sort))
        }
    }

    /**
     * `locationUpdate` is lateinit, so any use before this call throws.
     */
    fun initLocation(context: Context) {
        this.context = context
        // 定位
        locationUpdate = LocationFetcher(context)
        locationUpdate.addOnUpdateListener(locationListener)
    }

    /**
     * A city matches if its name contains the text (case-sensitive) or its pinyin contains it
     * (ignoring case). Group keys never appear in filtered results. Empty text posts the full
     * list, keys included.
     */
    fun filterCities(text: String) {
        val list = ArrayList<Any>()
        for (item in items) {
            if (item is CityItem) {
                val pinYin = PinyinUtil.toPinyin(item.cityName)
                if (item.cityName.contains(text) || pinYin.contains(text, true)) {
                    list.add(item)
                }
            }
        }
        if (text.isEmpty()) {
            itemsLiveData.postValue(items)
        } else {
            itemsLiveData.postValue(list)
        }
    }

    @JvmName("itemsLiveDataOf")
    fun getItemsLiveData(): MutableLiveData<List<Any>> {
        return itemsLiveData
    }

    @JvmName("itemsOf")
    fun getItems(): ArrayList<Any> {
        return items
    }

    fun requestLocation() {
        // This prevents starting a second request while one is running.
        if (locationUpdate.isRequesting) {
            return
        }
        // The status value is posted only when the request actually starts.
        if (locationUpdate.requestLocation(30)) {
            statusLiveData.postValue(0)
        }
    }

    fun selectCity(item: CityItem?) {
        model.saveSelectedCity(item)
    }

    override fun onDestroy() {
        // Stopping before removing the listener means no fix arrives after teardown.
        if (locationUpdate.isRequesting) {
            locationUpdate.stopUpdates()
        }
        locationUpdate.removeOnUpdateListener(locationListener)
        super.onDestroy()
    }

}

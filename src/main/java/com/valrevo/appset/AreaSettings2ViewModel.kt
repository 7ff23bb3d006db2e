/*
 * Works out the device's country from a location fix and matches it against a region list,
 * reporting the match through regionChanged or a failure through locationFailure. initLocationUtil
 * must run before startTimeout, because both starting location and the callback depend on
 * locationUtil. Each fix goes through handleLocation, which resolves countryName. Once a country
 * is known, it cancels the timeout and calls loadRegionData. That method fills regionItems from
 * the local cache, then from the network, and calls selectRegionByName after each source. If no
 * country arrives within timeoutMillis, the timeout handler reports either the selected region or
 * a failure.
 */
package com.valrevo.appset

import android.app.Application
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.amap.api.location.AMapLocation
import com.valrevo.appset.http.AreaSettings2Model
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.livedata.SingleLiveEvent
import com.valrevo.regioncode.RegionCodeModel
import com.valrevo.regioncode.bean.RegionItem
import geo.GeoHelper
import j9.LocationUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import javax.inject.Inject
import logging.Logger
import app.prompt.isChineseLanguage
import app.prompt.isChinaRegion

class AreaSettings2ViewModel @Inject constructor(
    private val app: Application,
    model: AreaSettings2Model,
    val regionModel: RegionCodeModel
) : BaseViewModel<AreaSettings2Model>(app, model) {

    //高德定位需要回定位到国家
    private var countryName: String? = null
    /**
     * Written from coroutines and read by the timeout handler on the main looper.
     */
    @Volatile
    var selectedRegion: RegionItem? = null
    /**
     * Cache records are appended, and a non-empty network result replaces them.
     */
    private var regionItems = mutableListOf<RegionItem>()//地区列表
    private var locationUtil: LocationUtil? = null

    val regionChanged by lazy { SingleLiveEvent<RegionItem>() } //地区变更事件

    private val timeoutWhat = 1000
    /**
     * Ten seconds before the timeout handler decides between success and failure.
     */
    private var timeoutMillis: Long = 10000
    private val timeoutHandler = Handler(Looper.getMainLooper()) {
        if (it.what == timeoutWhat) {
            // A null selection when the deadline passes is reported as a location failure.
            if (selectedRegion == null) {
                locationFailure.postValue(true)
            } else {
                regionChanged.postValue(selectedRegion)
            }
            stopTimeout()
        }
        false
    }

    /**
     * 定位失败
     */
    val locationFailure: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * 初始化定位工具并注册定位回调
     */
    fun initLocationUtil() {
        // The isChinaRegion flag picks which location provider LocationUtil uses.
        locationUtil = LocationUtil.create(app, isChinaRegion())
        locationUtil?.setLocationCallback {
            handleLocation(it)
        }

    }

    /**
     * 停止定位
     */
    fun stopLocating() {
        locationUtil?.destroy()
    }

    fun startTimeout() {
        locationUtil?.startLocation()
        timeoutHandler.sendEmptyMessageDelayed(timeoutWhat, timeoutMillis)
    }

    fun stopTimeout() {
        locationUtil?.stopLocation()
        timeoutHandler.removeMessages(timeoutWhat)
    }

    fun loadRegionData() {
        // Cached regions are matched first so a selection can be posted before the request
        // returns; selection may therefore be posted twice.
        regionModel.getLocalRegionData()?.forEach {
            if (!it.records.isNullOrEmpty()) {
                regionItems.addAll(it.records)
            }
        }
        selectRegionByName()

        launch(showLoading = false) {
            val result = regionModel.requestRegionData()
            if (!result.data.isNullOrEmpty()) {
                regionItems.clear()
                result.data?.forEach {
                    if (!it.records.isNullOrEmpty()) {
                        regionItems.addAll(it.records)
                    }
                }
                selectRegionByName()
                // Only a non-empty network result overwrites the cache.
                regionModel.saveRegionData(result.data)
            }
        }
    }

    fun handleLocation(location: Location) {
        launch(showLoading = false) {
            // An AMap fix already carries the country, so no reverse geocoding is needed.
            if (location is AMapLocation) {
                Logger.info("地区-高德定位回调：${location.latitude},${location.longitude}")
                this@AreaSettings2ViewModel.countryName = location.country
            } else {
                Logger.info("地区-谷歌定位回调：${location.latitude},${location.longitude} | ${location.speed}")
                // The fix is converted from WGS-84 to GCJ-02 before reverse geocoding.
                val loc = GeoHelper.wgs84ToGcj02(
                    location.latitude,
                    location.longitude
                )
                val address = withContext(Dispatchers.IO) {
                    // The country name comes back in Chinese or English, and both forms are
                    // matched later.
                    val locale = if (isChineseLanguage()) Locale.CHINA else Locale.ENGLISH
                    GeoHelper.getAddress(
                        getApplication(),
                        locale,
                        loc[0],
                        loc[1]
                    )
                }
                // A failed or empty lookup leaves any earlier countryName in place.
                if (address != null && address.countryName.isNotEmpty()) {
                    this@AreaSettings2ViewModel.countryName = address.countryName
                }
            }

            // Without a country, the timeout keeps running and a later fix can still succeed.
            if (!TextUtils.isEmpty(countryName)) {
                stopTimeout()
                loadRegionData()
            }
        }
    }

    fun selectRegionByName() {
        if (!TextUtils.isEmpty(countryName) && regionItems.isNotEmpty()) {
            // Matching ignores case on either name, so a countryName of "china" matches an
            // englishName of "China"; the first match wins.
            selectedRegion = regionItems.firstOrNull {
                (!TextUtils.isEmpty(it.name)
                        && it.name.equals(countryName,true) //中文国家名称
                        ) || (!TextUtils.isEmpty(it.englishName)
                        && it.englishName.equals(countryName,true) //英文国家名称
                        )
            }
            // When nothing matches, selectedRegion becomes null and no event is posted.
            regionChanged.postValue(selectedRegion ?: return)
        }
    }
}

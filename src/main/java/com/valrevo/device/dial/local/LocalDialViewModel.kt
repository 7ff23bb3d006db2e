/*
 * Builds the dial list for the connected watch. Depending on the device brand, it first gets one
 * of two wallpaper lists. Logged-in users get it from a cache keyed by user and region; otherwise
 * it comes from the network, falling back to that cache. It then adds the dials that the model
 * returns for the user and device code. mergeDials joins these into one mixed list published
 * through dialsLiveData, with statusLiveData set to 1 on success and 2 on failure.
 */
package com.valrevo.device.dial.local

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDialBean
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.custom.zh.bean.GetDialCustomBody
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.frame.Constants
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.prompt.isMagicDevice
import app.prompt.isCustomBrandDevice
import app.prompt.gson
import app.user.session.UserSession
import com.valrevo.device.dial.getUserId
import com.valrevo.device.dial.getRegion
import com.valrevo.device.dial.isLogin
import com.valrevo.device.dial.getDeviceCode
import com.valrevo.device.dial.getUserLiveData

/**
 * 本地表盘 ViewModel。
 */
class LocalDialViewModel @Inject constructor(
    app: Application,
    model: LocalDialModel,
    val userModel: UserModel,
    stateModel: DeviceStateModel,
    @Suppress("UNUSED_PARAMETER")
    localConfigModel: LocalConfigModel,
) : BaseViewModel<LocalDialModel>(app, model) {
    val app = app
    val dialModel = model
    val deviceStateModel = stateModel
    /**
     * getLocalDials fills only the list that matches the device brand, and mergeDials puts
     * whichever lists are non-null ahead of the local dials.
     */
    private var dialWallpapers: List<GetDialWallpaperData>? = null
    private var lctWallpapers: List<GetLctDialWallpaperData>? = null

    /**
     * Holds a mix of GetDialWallpaperData, GetLctDialWallpaperData and DBDialBean items, so
     * observers have to check each element's type.
     */
    val dialsLiveData: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * page starts at 1, and mergeDials rebuilds the list only while page is 1; on any other page
     * it appends.
     */
    private var page: Int = 1
    private var pageCount: Int = 1
    private val mergedDials = ArrayList<Any>()

    fun getCachedZhWallpapers(): List<GetDialWallpaperData>? {
        val key = Constants.DialCache.zhKey(userModel.getUserId(), userModel.getRegion())
        val md5Json: String = SPUtils.getInstance().getString(key)
        // SPUtils returns an empty string for a missing key, so an absent cache yields null
        // without trying to parse.
        if (!TextUtils.isEmpty(md5Json)) {
            val type = ZhWallpaperListType().type
            val datas: List<GetDialWallpaperData>? = gson.fromJson(md5Json, type)
            // Every '&' in the two image paths becomes '_' on each read, e.g. 'a&b.png' becomes
            // 'a_b.png'. The stored JSON itself is not rewritten.
            datas?.forEach { data ->
                if (data.backgroundImg?.contains("&") == true) {
                    data.backgroundImg = data.backgroundImg?.replace("&", "_")
                }
                if (data.coverImg?.contains("&") == true) {
                    data.coverImg = data.coverImg?.replace("&", "_")
                }
            }
            return datas
        }
        return null
    }

    fun getCachedLctWallpapers(): List<GetLctDialWallpaperData>? {
        val key = Constants.DialCache.lctKey(userModel.getUserId(), userModel.getRegion())
        val md5Json: String = SPUtils.getInstance().getString(key)
        if (!TextUtils.isEmpty(md5Json)) {
            val type = LctWallpaperListType().type
            // Unlike the zh cache, entries come back exactly as parsed, with no image-path
            // rewriting.
            return gson.fromJson(md5Json, type)
        }
        return null
    }

    private suspend fun getZHWatchWallpaper(): List<GetDialWallpaperData>? {
        // A logged-in user with a non-empty cache never reaches the network. An empty or missing
        // cache falls through to the checks below.
        if (userModel.isLogin()) {
            getCachedZhWallpapers()?.takeIf { it.isNotEmpty() }?.let { cached ->
                return cached
            }
        }
        // When offline, the cached value is returned even if it is null or empty.
        if (!NetworkUtils.isConnected()) {
            return getCachedZhWallpapers()
        }
        // Any exception, including the NullPointerException from a null device code, falls back to
        // the cache. A successful response overwrites the cache for the current user and region.
        return try {
            val response = dialModel.getZhWallpapers(
                GetDialCustomBody(
                    deviceCode = deviceStateModel.getDeviceCode()!!,
                    userId = UserSession.getUserId(),
                ),
            )
            val data = response.data
            SPUtils.getInstance().put(
                Constants.DialCache.zhKey(userModel.getUserId(), userModel.getRegion()),
                gson.toJson(data),
            )
            data
        } catch (e: Exception) {
            getCachedZhWallpapers()
        }
    }

    /**
     * Follows the same cache, connectivity and network order as getZHWatchWallpaper, but uses the
     * lct cache key and request.
     */
    private suspend fun getLctWatchWallpaper(): List<GetLctDialWallpaperData>? {
        if (userModel.isLogin()) {
            getCachedLctWallpapers()?.takeIf { it.isNotEmpty() }?.let { cached ->
                return cached
            }
        }
        if (!NetworkUtils.isConnected()) {
            return getCachedLctWallpapers()
        }
        return try {
            val response = dialModel.getLctWallpapers(
                userId = UserSession.getUserId(),
                deviceCode = deviceStateModel.getDeviceCode()!!,
            )
            val data = response.data
            SPUtils.getInstance().put(
                Constants.DialCache.lctKey(userModel.getUserId(), userModel.getRegion()),
                gson.toJson(data),
            )
            data
        } catch (e: Exception) {
            getCachedLctWallpapers()
        }
    }

    fun getUserLiveData(): MutableLiveData<Any> {
        return userModel.getUserLiveData()
    }

    fun getLocalDials() {
        launch(true, {
            val userId = userModel.getUserId()
            // The custom-brand check wins if both checks are true. For other devices neither
            // wallpaper field is reassigned, so values from an earlier load stay in place.
            if (app.isCustomBrandDevice()) {
                dialWallpapers = getZHWatchWallpaper()
            } else if (app.isMagicDevice()) {
                lctWallpapers = getLctWatchWallpaper()
            }
            val data = dialModel.getLocalDials(userId, deviceStateModel.getDeviceCode()!!)
            mergeDials(data)
            // pageCount is fixed at 1, so loading becomes page < 1, which is false for every page
            // from 1 up.
            pageCount = 1
            loading.value = page < pageCount
        }, { e ->
            if (e is ApiException) {
                app.showToast(e.message ?: app.getString(R.string.toast_network_error))
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            statusLiveData.value = 2
        })
    }

    private fun mergeDials(data: List<DBDialBean>?) {
        // On the first page the list is rebuilt with the wallpapers before the local dials, e.g. 3
        // wallpapers and 5 dials give 8 items.
        if (page == 1) {
            mergedDials.clear()
            dialWallpapers?.let { mergedDials.addAll(it) }
            lctWallpapers?.let { mergedDials.addAll(it) }
        }
        data?.let { mergedDials.addAll(it) }
        statusLiveData.value = 1
        // The same ArrayList instance is posted every time, so observers receive the mutated list
        // itself.
        dialsLiveData.value = mergedDials
    }

    /**
     * After any load pageCount is 1, so with page at 1 the check below fails and no new load
     * starts.
     */
    fun nextPage() {
        // The page only advances while it is below pageCount.
        if (page < pageCount) {
            page += 1
            getLocalDials()
        }
    }

    fun refresh() {
        // Resetting page makes mergeDials clear the list before refilling it.
        page = 1
        getLocalDials()
    }

    fun reload() {
        // Keeps the current page, so if page is above 1 the dials are appended to the existing
        // list instead of replacing it.
        getLocalDials()
    }
}

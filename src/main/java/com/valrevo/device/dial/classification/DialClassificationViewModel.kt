/*
 * Builds the dial list for the current device as one flat list of section headers and items, which
 * the UI observes through dialListLiveData. getDialClassification runs inside launch and, on the
 * first page of an Oy device, first loads TG wallpapers. These come from the network, or from a
 * JSON cache in SPUtils keyed by user and device. buildDialList then appends each classification
 * and its dials to the shared dialItems and posts it. The page, totalPages and dialItems fields
 * carry state between calls; refresh resets page to 1 and loadNextPage advances it.
 */
package com.valrevo.device.dial.classification

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.Dial
import com.valrevo.device.bean.DialClassification
import com.valrevo.device.dial.DialListModel
import com.valrevo.device.dial.custom.tg.bean.GetTGDialCustomBody
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.frame.Constants
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import app.user.session.UserSession
import javax.inject.Inject
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.prompt.isOyDevice
import app.prompt.gson
import com.valrevo.device.dial.getDeviceName
import com.valrevo.device.dial.getUserId
import com.valrevo.device.dial.getRefreshLiveData
import com.valrevo.device.dial.getDeviceConfig

class DialClassificationViewModel @Inject constructor(
    val app: Application,
    val dialListModel: DialListModel,
    val userModel: UserModel,
    val deviceStateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : BaseViewModel<DialListModel>(app, dialListModel) {

    //表盘列表
    val dialListLiveData = MutableLiveData<ArrayList<Any>>()

    /**
     * Has no backing field: each read returns the refresh LiveData that userModel supplies.
     */
    val userLiveData: MutableLiveData<Any>
        get() {
            return userModel.getRefreshLiveData()
        }

    //是否有下一页
    val hasMoreLiveData = MutableLiveData<Boolean>(false)

    private var page = 1

    //总页数
    private var totalPages = 1

    /**
     * Holds DialClassification headers, Dial entries and GetTGDialWallpaperData entries together,
     * and the same instance is posted on every load.
     */
    private val dialItems = ArrayList<Any>()

    /**
     * Set only during a page-1 load and reused when later pages rebuild the list.
     */
    private var tgWallpapers: List<GetTGDialWallpaperData>? = null

    fun getDialClassification() {
        launch(page == 1, {
            // Wallpapers load before the classification request so that buildDialList can place
            // them at the top of the list.
            if (page == 1 && app.isOyDevice()) {
                tgWallpapers = getTGCustomWatchWallpaper()
            }
            val dialList =
                dialListModel.getDialClassification(deviceStateModel.getDeviceName()!!)
            val rawData = dialList.data
            buildDialList(rawData)
            // With totalPages fixed at 1, page 1 gives 1 < 1, so hasMoreLiveData is posted as
            // false.
            totalPages = 1
            hasMoreLiveData.setValue(page < totalPages)
        }, { e ->
            //使用后台的错误提示
            if (e is ApiException) {
                val msg =
                    e.message
                        ?: app.getString(R.string.toast_network_error)
                app.showToast(msg)
            } else {
                app.showToastRes(R.string.toast_network_error)
            }
            // Status 2 marks failure, while buildDialList sets 1 on success.
            statusLiveData.setValue(2)
        })
    }

    fun refresh() {
        page = 1
        getDialClassification()
    }

    suspend fun getTGCustomWatchWallpaper(): List<GetTGDialWallpaperData>? {
        // Visitors take a non-empty cache and skip the network entirely; an empty or missing cache
        // still falls through to a fetch.
        if (userModel.isVisitor()) {
            val cachedWallpapers = getCachedTGWallpapers()
            if (!cachedWallpapers.isNullOrEmpty()) {
                return cachedWallpapers
            }
        }
        // When offline this returns whatever the cache holds, which may be null.
        if (!NetworkUtils.isConnected()) {
            return getCachedTGWallpapers()
        }
        try {
            val response =
                dialListModel.getTGCustomWatchWallpaper(
                    GetTGDialCustomBody(
                        deviceStateModel.getDeviceName()!!,
                        UserSession.getUserId(),
                    )
                )
            val wallpapers = response.data
            //缓存到本地
            val cacheGson = gson.toJson(wallpapers)
            val cacheKey = Constants.WallpaperKeys.instance
                .getTgWallpaperKey(
                    userModel.getUserId(),
                    userModel.getCurrentDeviceId(),
                )
            SPUtils.getInstance().put(cacheKey, cacheGson)
            return wallpapers
        } catch (e: Exception) {
            return getCachedTGWallpapers()
        }
    }

    fun isCustomDialTGV2Supported(): Boolean {
        val capability = localConfigModel.getDeviceConfig().capability
        // A missing capability block counts as unsupported.
        return capability != null && capability.customDialTGV2
    }

    fun getCachedTGWallpapers(): List<GetTGDialWallpaperData>? {
        val cacheKey = Constants.WallpaperKeys.instance
            .getTgWallpaperKey(
                userModel.getUserId(),
                userModel.getCurrentDeviceId(),
            )
        val cacheJson = SPUtils.getInstance().getString(cacheKey)
        // An empty or missing string returns null without parsing, and the TypeToken keeps the
        // element type when Gson builds the list.
        if (!TextUtils.isEmpty(cacheJson)) {
            return gson.fromJson(
                cacheJson,
                object : TypeToken<List<GetTGDialWallpaperData>>() {}.getType(),
            )
        }
        return null
    }

    private fun buildDialList(rawData: List<DialClassification>?) {
        // Only page 1 clears the list and adds the wallpaper section; later pages append to it.
        if (page == 1) {
            dialItems.clear()
            val wallpapers = tgWallpapers
            if (!wallpapers.isNullOrEmpty()) {
                val sectionTitle: String =
                    app.getString(R.string.device_dial_album_dial)
                // A synthetic header with id -3 and no dials titles the wallpaper section.
                val folder = DialClassification(-3L, sectionTitle, ArrayList<Dial>())
                dialItems.add(folder)
                dialItems.addAll(wallpapers)
            }
        }
        if (rawData != null) {
            for (classification in rawData) {
                dialItems.add(classification)
                // Classifications A (dials a1, a2) and B (b1) give [A, a1, a2, B, b1], placed
                // after any wallpaper header and wallpapers.
                classification.dials.let { dialItems.addAll(it) }
            }
        }
        statusLiveData.setValue(1)
        dialListLiveData.setValue(dialItems)
    }

    // 加载下一页
    fun loadNextPage() {
        // Fetches only while page stays within totalPages; with totalPages 1, page 2 stops here.
        page++
        if (page <= totalPages) {
            getDialClassification()
        }
    }
}

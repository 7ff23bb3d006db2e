/*
 * Backs a watch-face list screen: each load function records which list is shown in category,
 * fetches one page from DialListModel and merges it into the shared dials list that dialsLiveData
 * publishes. On page 1 the list is rebuilt, starting with cloud wallpaper entries picked by device
 * kind (custom-brand, magic, or photo-dial support). Those wallpapers are fetched from the network
 * and cached as JSON in SPUtils per MAC and device id, and the cache is read instead when offline
 * or when the fetch fails. Paging runs through page and pages: refresh restarts at page 1,
 * loadNextPage advances, and reload repeats the current page. Each success sets statusLiveData to
 * 1 and hasMoreLiveData to page < pages, while each failure shows a toast and sets statusLiveData
 * to 2. The members at the end forward to these under other names.
 */
package com.valrevo.device.dial

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDialBean
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.LocalConfigModel
import com.valrevo.device.bean.Dial
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.GetTGDialCustomBody
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.zh.bean.GetDialCustomBody
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.frame.Constants
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.http.ApiException
import com.valrevo.user.UserModel
import javax.inject.Inject
import lctwallpaper.LctWallpaperStore
import zhwallpaper.ZhWallpaperStore
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.prompt.isMagicDevice
import app.prompt.isCustomBrandDevice
import app.prompt.gson
import app.user.session.UserSession

class DialListViewModel @Inject constructor(
    val app: Application,
    val model: DialListModel,
    val userModel: UserModel,
    val stateModel: DeviceStateModel,
    private val localConfigModel: LocalConfigModel,
) : BaseViewModel<DialListModel>(app, model) {

    fun getUserLiveData() = userModel.getUserLiveData()

    /**
     * 1-based page of the current list; page 1 is what makes appendDials and appendLocalDials
     * clear the list before adding.
     */
    var page = 1
    // -3 头像表盘，-2 本地表盘，-1 我的表盘，0 表盘市场，其余为分类 id
    var category = 0
    /**
     * Page count from the last response, defaulting to 1 when the response has none; the local and
     * photo loads force it to 1.
     */
    var pages = 1
    /**
     * Wallpaper lists from page-1 loads, one per device kind; the append functions put whichever
     * are non-null at the head of the list, custom first, then lct, then tg.
     */
    private var customWatchWallpapers: List<GetDialWallpaperData>? = null
    private var lctWatchWallpapers: List<GetLctDialWallpaperData>? = null
    private var tgWatchWallpapers: List<GetTGDialWallpaperData>? = null

    /**
     * Emits the same dials instance on every update, so observers see one list mixing wallpaper
     * beans, Dial and DBDialBean items as Any.
     */
    val dialsLiveData = MutableLiveData<ArrayList<Any>>()
    val hasMoreLiveData = MutableLiveData(false)
    /**
     * Mutated only by appendDials and appendLocalDials.
     */
    private val dials = ArrayList<Any>()

    /**
     * When userModel asks for cache and the cached list is non-empty, it is returned with no
     * request; otherwise offline returns the cache (possibly null), and online fetches, overwrites
     * the cached JSON and returns the fresh list.
     */
    private suspend fun getLctWatchWallpaper(): List<GetLctDialWallpaperData>? {
        if (userModel.shouldUseCache()) {
            val data = loadCachedLctWallpapers()
            if (data != null && data.isNotEmpty()) {
                return data
            }
        }

        // 如果没有连接网络，返回本地保存的数据
        if (!NetworkUtils.isConnected()) {
            return loadCachedLctWallpapers()
        }

        return try {
            // getDeviceName()!! throws when there is no device name, which the catch below turns
            // into a cache read.
            val response = model.getLctWatchWallpaper(UserSession.getUserId(), stateModel.getDeviceName()!!)
            val cloudTabList = response.data
            // 将获取到的数据序列化为 JSON 并存储
            val json = gson.toJson(cloudTabList)
            // The key combines MAC and device id, so each watch keeps its own cached wallpapers.
            SPUtils.getInstance().put(Constants.SpKeys.getLctWallpaperKey(userModel.getMac(), userModel.getDeviceId()), json)
            cloudTabList
        } catch (e: Exception) {
            loadCachedLctWallpapers()
        }
    }

    private fun loadCachedLctWallpapers(): List<GetLctDialWallpaperData>? {
        val json = SPUtils.getInstance().getString(Constants.SpKeys.getLctWallpaperKey(userModel.getMac(), userModel.getDeviceId()))

        // An empty or missing string gives null instead of a parse.
        return if (!TextUtils.isEmpty(json)) {
            gson.fromJson<List<GetLctDialWallpaperData>>(json, object : TypeToken<List<GetLctDialWallpaperData>>() {}.type)
        } else {
            null
        }
    }

    /**
     * Unlike the other two fetchers there is no shouldUseCache check, so a connected phone always
     * requests; the cache is used only offline or after an exception.
     */
    private suspend fun getTGCustomWatchWallpaper(): List<GetTGDialWallpaperData>? {
        if (!NetworkUtils.isConnected()) {
            return loadCachedTGWallpapers()
        }

        return try {
            val response = model.getTGCustomWatchWallpaper(GetTGDialCustomBody(stateModel.getDeviceName()!!, UserSession.getUserId()))

            val tgWallpapers = response.data
            val jsonData = gson.toJson(tgWallpapers)

            SPUtils.getInstance().put(Constants.SpKeys.getTGWallpaperKey(userModel.getMac(), userModel.getDeviceId()), jsonData)
            tgWallpapers
        } catch (e: java.lang.Exception) {
            loadCachedTGWallpapers()
        }
    }

    /**
     * Returns null when nothing is stored; otherwise every "&" in backgroundImg and coverImg is
     * replaced by "_", e.g. "a&b.png" becomes "a_b.png". Only lists read from the cache get this
     * rewrite, not the list returned by a network fetch.
     */
    private fun loadCachedTGWallpapers(): List<GetTGDialWallpaperData>? {
        val json = SPUtils.getInstance().getString(Constants.SpKeys.getTGWallpaperKey(userModel.getMac(), userModel.getDeviceId()))
        val list: List<GetTGDialWallpaperData>?
        if (!TextUtils.isEmpty(json)) {
            list = gson.fromJson<List<GetTGDialWallpaperData>>(json, object : TypeToken<List<GetTGDialWallpaperData>>() {}.type)
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    if (it.backgroundImg?.contains("&") == true) {
                        it.backgroundImg = it.backgroundImg?.replace("&", "_")
                    }
                    if (it.coverImg?.contains("&") == true) {
                        it.coverImg = it.coverImg?.replace("&", "_")
                    }
                }
            }
        } else {
            return null
        }

        return list
    }

    /**
     * Same cache-first, offline and failure fallback as getLctWatchWallpaper, stored under the zh
     * key.
     */
    private suspend fun getCustomWatchWallpaper(): List<GetDialWallpaperData>? {
        if (userModel.shouldUseCache()) {
            val data = loadCachedCustomWallpapers()

            if (data != null && data.isNotEmpty()) {
                return data
            }
        }

        if (!NetworkUtils.isConnected()) {
            return loadCachedCustomWallpapers()
        }

        return try {
            val response = model.getCustomWatchWallpaper(GetDialCustomBody(stateModel.getDeviceName()!!, UserSession.getUserId()))
            val cloudTabList = response.data
            // 保存到 SharedPreferences
            val json = gson.toJson(cloudTabList)
            SPUtils.getInstance().put(Constants.SpKeys.getZhWallpaperKey(userModel.getMac(), userModel.getDeviceId()), json)
            cloudTabList
        } catch (e: Exception) {
            loadCachedCustomWallpapers()
        }
    }

    /**
     * Applies the same "&" to "_" rewrite as the TG cache loader to every parsed entry.
     */
    private fun loadCachedCustomWallpapers(): List<GetDialWallpaperData>? {
        val json = SPUtils.getInstance().getString(Constants.SpKeys.getZhWallpaperKey(userModel.getMac(), userModel.getDeviceId()))

        return if (!TextUtils.isEmpty(json)) {
            val list = gson.fromJson<List<GetDialWallpaperData>>(json, object : TypeToken<List<GetDialWallpaperData>>() {}.type)
            list?.forEach {
                if (it.backgroundImg?.contains("&") == true) {
                    it.backgroundImg = it.backgroundImg?.replace("&", "_")
                }
                if (it.coverImg?.contains("&") == true) {
                    it.coverImg = it.coverImg?.replace("&", "_")
                }
            }
            list
        } else {
            null
        }
    }

    /**
     * Both checks read the current device config and treat a missing capability block as false.
     */
    fun getIsCustomDialTGV2Supported() = localConfigModel.getDeviceConfig().capability?.customDialTGV2 ?: false
    fun getIsSlideDialSupported() = localConfigModel.getDeviceConfig().capability?.slideDial ?: false

    /**
     * Passes true to launch on every call since this list is always a single page. Only the first
     * matching branch runs: custom-brand, then magic, then photo-dial support.
     */
    fun getLocalDials() {
        category = -2
        launch(true,
            block = {
                val mac = userModel.getMac()
                if (app.isCustomBrandDevice()) {
                    customWatchWallpapers = getCustomWatchWallpaper()
                    // Each custom and lct wallpaper is also saved through its store under the
                    // device MAC.
                    customWatchWallpapers?.forEach { wallpaper ->
                        ZhWallpaperStore.saveWallpaper(app, userModel.getMac(), wallpaper)
                    }
                } else if (app.isMagicDevice()) {
                    lctWatchWallpapers = getLctWatchWallpaper()
                    lctWatchWallpapers?.forEach { lctWallpaper ->
                        LctWallpaperStore.saveWallpaper(app, userModel.getMac(), lctWallpaper)
                    }
                } else if (model.isSupportPhotoDial(userModel.userId, userModel.getDeviceId())) {
                    // TG wallpapers are only kept in the field for appendLocalDials, not saved to
                    // a store.
                    tgWatchWallpapers = getTGCustomWatchWallpaper()
                }
                val response = model.getLocalDials(userModel.userId, stateModel.getDeviceName()!!)
                appendLocalDials(response)
                pages = 1
                hasMoreLiveData.value = page < pages
            },
            error = {
                when (it) {
                    is ApiException -> {
                        // An ApiException shows its own message, or the network-error string when
                        // that is null; any other exception shows the network-error string. Status
                        // 2 makes loadNextPage request the same page again.
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                    }

                    else -> {
                        app.showToastRes(R.string.toast_network_error)
                    }
                }
                statusLiveData.value = 2
            }
        )
    }

    /**
     * The loading flag is only set for the first page; later pages append silently. The !! on list
     * throws when the response carries no list.
     */
    fun getMarketDials() {
        category = 0
        launch(page == 1,
            block = {
                val response = model.getAllDial(stateModel.getDeviceName()!!, page)
                appendDials(response.data?.list!!)
                pages = response.data?.pages ?: 1
                hasMoreLiveData.value = page < pages
            },
            error = {
                when (it) {
                    is ApiException -> {
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                    }

                    else -> {
                        app.showToastRes(R.string.toast_network_error)
                    }
                }
                statusLiveData.value = 2
            }
        )
    }

    /**
     * 头像表盘
     */
    fun getPhotoDials() {
        // Wallpapers are fetched only on page 1; the list holds nothing else, since appendDials
        // gets null.
        category = -3
        launch(page == 1,
            block = {
                val mac = userModel.getMac()
                // 加载云端头像壁纸数据并获取结果
                if (page == 1) {
                    if (app.isCustomBrandDevice()) {
                        customWatchWallpapers = getCustomWatchWallpaper()
                    } else if (app.isMagicDevice()) {
                        lctWatchWallpapers = getLctWatchWallpaper()
                    } else {
                        // Drops type 3 entries when slide dials are unsupported: from four
                        // wallpapers with one of type 3, three remain.
                        tgWatchWallpapers = getTGCustomWatchWallpaper()?.filter {
                            !(it.type == 3 && !getIsSlideDialSupported())
                        }
                        // Numbers the kept entries from 1 and stamps the filtered count, so those
                        // three become index 1, 2, 3 with total 3.
                        var index = 1
                        tgWatchWallpapers?.forEach { photoWallpaper ->
                            photoWallpaper.index = index++
                            photoWallpaper.total = tgWatchWallpapers!!.size
                        }
                    }
                }

                // 使用updated后的customWallpapers调用appendDials
                appendDials(null)

                pages = 1
                hasMoreLiveData.value = page < pages
            },
            error = {
                when (it) {
                    is ApiException -> {
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                    }

                    else -> {
                        app.showToastRes(R.string.toast_network_error)
                    }
                }
                statusLiveData.value = 2
            }
        )
    }

    /**
     * On page 1 the list starts with the device kind's wallpapers, then the user's own dials
     * follow; later pages only append dials.
     */
    fun getMyDials() {
        category = -1
        launch(page == 1,
            block = {
                val mac = userModel.getMac()
                // 加载云端头像壁纸数据并获取结果
                if (page == 1) {
                    if (app.isCustomBrandDevice()) {
                        customWatchWallpapers = getCustomWatchWallpaper()
                    } else if (app.isMagicDevice()) {
                        lctWatchWallpapers = getLctWatchWallpaper()
                    } else if (model.isSupportPhotoDial(userModel.userId, userModel.getDeviceId())) {
                        tgWatchWallpapers = getTGCustomWatchWallpaper()
                    }
                }

                val response = model.getMyDials(userModel.userId, page, stateModel.getDeviceName()!!)
                appendDials(response.data?.list)
                pages = response.data?.pages ?: 1
                hasMoreLiveData.value = page < pages
            },
            error = {
                when (it) {
                    is ApiException -> {
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                    }

                    else -> {
                        app.showToastRes(R.string.toast_network_error)
                    }
                }
                statusLiveData.value = 2
            }
        )
    }

    /**
     * The id is stored as the category, so refresh and reload come back here, and is sent to the
     * model as a Long.
     */
    fun getDialClassificationDetail(categoryId: Int) {
        this.category = categoryId
        launch(page == 1,
            block = {
                val response = model.getDialClassificationDetail(category.toLong(), page, stateModel.getDeviceName()!!)
                appendDials(response.data?.list!!)
                pages = response.data?.pages ?: 1
                hasMoreLiveData.value = page < pages
            },
            error = {
                when (it) {
                    is ApiException -> {
                        app.showToast(it.message ?: app.getString(R.string.toast_network_error))
                    }

                    else -> {
                        app.showToastRes(R.string.toast_network_error)
                    }
                }
                statusLiveData.value = 2
            }
        )
    }

    /**
     * Restarts the current list at page 1, which makes the append functions clear it before
     * adding.
     */
    fun refresh() {
        page = 1
        when (category) {
            -2 -> getLocalDials()
            0 -> getMarketDials()
            -1 -> getMyDials()
            -3 -> getPhotoDials()
            else -> getDialClassificationDetail(category)
        }
    }

    /**
     * Unless the last load failed, the page is advanced before the check and stays advanced even
     * when no request follows. After a failure the same page is requested again. Local
     * (-2) and photo (-3) lists always set pages to 1, so page 2 never passes the check and
     * neither gets a second page.
     */
    fun loadNextPage() {
        // With pages 3 after a successful load of page 3, page becomes 4, fails the check, and no
        // request is made.
        if (statusLiveData.value != 2) page++
        if (page <= pages) {
            when (category) {
                -2 -> getLocalDials()
                0 -> getMarketDials()
                -1 -> getMyDials()
                else -> getDialClassificationDetail(category)
            }
        }
    }

    /**
     * Requests the current page again without changing it, e.g. after a failed load.
     */
    fun reload() {
        when (category) {
            -2 -> getLocalDials()
            0 -> getMarketDials()
            -1 -> getMyDials()
            -3 -> getPhotoDials()
            else -> getDialClassificationDetail(category)
        }
    }

    /**
     * On page 1 the list is rebuilt from the held wallpapers before the dials are added; on later
     * pages dials are appended to what is already there. A null list adds nothing but still
     * reports success.
     */
    private fun appendDials(list: List<Dial>?) {
        if (page == 1) {
            dials.clear()
            // 数据拼装：将云端壁纸数据合并到表盘列表中
            customWatchWallpapers?.let { dials.addAll(it) }
            lctWatchWallpapers?.let { dials.addAll(it) }
            tgWatchWallpapers?.let { wallpapers ->
                dials.addAll(wallpapers)
            }
        }
        list?.let {
            dials.addAll(it)
        }
        statusLiveData.value = 1
        dialsLiveData.value = dials
    }

    /**
     * Same merge as appendDials for DBDialBean items from the local-dial request.
     */
    private fun appendLocalDials(list: List<DBDialBean>?) {
        if (page == 1) {
            dials.clear()
            customWatchWallpapers?.let { dials.addAll(it) }
            lctWatchWallpapers?.let { dials.addAll(it) }
            tgWatchWallpapers?.let { wallpapers ->
                dials.addAll(wallpapers)
            }
        }
        list?.let {
            dials.addAll(it)
        }
        statusLiveData.value = 1
        dialsLiveData.value = dials
    }

    // The names DialListFragment uses. Its list types: -2 the user's dials ("my watch faces" tab),
    // above 0 a market category; -3, -1 and 0 (all, local, recommended) are passed by no screen.
    val listLiveData: MutableLiveData<ArrayList<Any>> get() = dialsLiveData

    /**
     * Whether another page can be loaded.
     */
    val refreshLiveData: MutableLiveData<Boolean> get() = hasMoreLiveData

    /**
     * 1 when a load finished, 2 when it failed.
     */
    val eventLiveData get() = statusLiveData

    /**
     * Fires when the user's dials change (a dial saved, applied or deleted).
     */
    val reloadLiveData get() = userModel.refreshLiveData

    /**
     * loadAll and loadRecommended both load the market list (category 0).
     */
    fun loadAll() = getMarketDials()

    /**
     * Loads the user's own dials (category -1).
     */
    fun loadCustom() = getMyDials()

    fun loadLocal() = getLocalDials()

    fun loadRecommended() = getMarketDials()

    /**
     * Any type other than the special negatives and 0 is treated as a market category id.
     */
    fun loadByType(type: Int) = getDialClassificationDetail(type)

    /**
     * loadMore and retry forward to loadNextPage and reload with no change in behaviour.
     */
    fun loadMore() = loadNextPage()

    fun retry() = reload()

    /**
     * Reports the customDialTGV2 capability from the device config.
     */
    fun isOy50() = getIsCustomDialTGV2Supported()
}

/*
 * Fetches watch-face lists, custom wallpapers and a device capability flag for a user's device.
 * Each suspend function moves its work to the IO dispatcher, so callers can invoke it from the
 * main thread. Most functions pass their arguments unchanged to an ApiService call; getLocalDials
 * and isSupportPhotoDial read local database DAOs instead.
 */
package com.valrevo.device.dial

import repository.DataRepository
import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.DeviceDao
import com.valrevo.database.dao.DialDao
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.device.dial.custom.tg.bean.GetTGDialCustomBody
import com.valrevo.device.dial.custom.zh.bean.GetDialCustomBody
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import app.prompt.gson

class DialListModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Built lazily, so no service instance is created until the first remote call.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Both DAOs come lazily from the same default AppDatabase, opened on first local read.
     */
    private val dialDao: DialDao by lazy {
        getDefaultDatabase(AppDatabase::class.java).dialDao
    }

    private val deviceDao: DeviceDao by lazy {
        getDefaultDatabase(AppDatabase::class.java).deviceDao
    }

    suspend fun isSupportPhotoDial(userId: Long, deviceId: Long) = withContext(Dispatchers.IO) {
        // Uses plain let rather than ?.let so a missing device or config still reaches Gson as an
        // empty string, which parses to null instead of throwing.
        val config = deviceDao.getUserDevice(userId, deviceId)?.globalConfig.let {
            gson.fromJson(it ?: "", GlobalConfig::class.java)
        }
        // True only when the flag is exactly 1; a missing device, empty config, null function
        // block or a value such as 0 all give false.
        config?.deviceConfig?.functions?.photoWatchFace == 1
    }

    suspend fun getRecommendDials(deviceType: String) = withContext(Dispatchers.IO) { service.getTouchLinkArrposidCloudWatch(deviceType) }

    suspend fun getAllDial(deviceType: String, pageNum: Int) =
        withContext(Dispatchers.IO) { service.getCloudWatch(deviceType, pageNum) }

    suspend fun getDialClassification(deviceType: String) =
        withContext(Dispatchers.IO) { service.getCloudWatchType(deviceType) }

    suspend fun getDialClassificationDetail(id: Long, pageNum: Int, deviceType: String) =
        withContext(Dispatchers.IO) { service.getTouchLinkCloudWatch(id, pageNum, deviceType) }

    suspend fun getCustomWatchWallpaper(body: GetDialCustomBody) =
        withContext(Dispatchers.IO) { service.getCustomWatchWallpaper(body) }

    suspend fun getTGCustomWatchWallpaper(body: GetTGDialCustomBody) =
        withContext(Dispatchers.IO) { service.getTGCustomWatchWallpaper(body) }

    suspend fun getLctWatchWallpaper(userId: Long, deviceType: String) =
        withContext(Dispatchers.IO) { service.getLctCustomWatchWallpaper(userId, deviceType) }

    suspend fun getMyDials(userId: Long, pageNum: Int, deviceType: String) =
        withContext(Dispatchers.IO) { service.getUserWatch(userId, pageNum, deviceType) }

    /**
     * Reads the dials stored in the local database for this user and device type, with no paging
     * argument.
     */
    suspend fun getLocalDials(userId: Long, deviceType: String) =
        withContext(Dispatchers.IO) { dialDao.userDials(userId, deviceType) }

    /**
     * Called when the owning view model is cleared; the model keeps no listener or running job,
     * so there is nothing to release.
     */
    fun onDestroy() {}

}

/*
 * Fetches what the local dial screen lists: the ZH and LCT photo dials from the server and the
 * dials recorded in the local database for a user and device type. Each call runs on the IO
 * dispatcher, and the API service and DAO are created on first use.
 */
package com.valrevo.device.dial.local

import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.DialDao
import com.valrevo.device.dial.custom.zh.bean.GetDialCustomBody
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

/**
 * 本地表盘：手表上已有的表盘记录，以及 ZH / LCT 手表的相册表盘
 */
class LocalDialModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service: ApiService by lazy { createService(ApiService::class.java) }

    private val dialDao: DialDao by lazy { getDefaultDatabase(AppDatabase::class.java).dialDao }

    /**
     * The body carries the user id and the device code, sent as deviceType.
     */
    suspend fun getZhWallpapers(body: GetDialCustomBody) =
        withContext(Dispatchers.IO) { service.getCustomWatchWallpaper(body) }

    /**
     * Unlike the ZH call, this one takes the user id and device code as separate arguments.
     */
    suspend fun getLctWallpapers(userId: Long, deviceCode: String) =
        withContext(Dispatchers.IO) { service.getLctCustomWatchWallpaper(userId, deviceCode) }

    suspend fun getLocalDials(userId: Long, deviceType: String) =
        withContext(Dispatchers.IO) { dialDao.userDials(userId, deviceType) }
}

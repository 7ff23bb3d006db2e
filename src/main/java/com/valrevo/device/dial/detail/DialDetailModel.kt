package com.valrevo.device.dial.detail

import com.valrevo.database.AppDatabase
import com.valrevo.database.dao.DialDao
import com.valrevo.database.entities.DBDialBean
import com.valrevo.device.bean.Dial
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

/**
 * 表盘详情：本地记录已下载到手表的表盘，并向服务器上报下载与删除
 */
class DialDetailModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service: ApiService by lazy { createService(ApiService::class.java) }

    private val dialDao: DialDao by lazy { getDefaultDatabase(AppDatabase::class.java).dialDao }

    /**
     * Removes the dial from the user's dials on the server ([onServer]: the server holds them only
     * for users in the experience plan, see [markDialDownloaded]), then the local record.
     */
    suspend fun deleteDialRecord(userId: Long, deviceType: String, dialId: Int, onServer: Boolean = true) = withContext(Dispatchers.IO) {
        if (onServer) service.delUserWatch(mapOf("userId" to userId.toString(), "watchId" to dialId.toString()))
        dialDao.deleteUserDial(userId, dialId.toLong(), deviceType)
    }

    suspend fun findDownloadedDial(userId: Long, deviceType: String, dialId: Int): DBDialBean? =
        withContext(Dispatchers.IO) { dialDao.getUserDial(userId, dialId.toLong(), deviceType) }

    /**
     * Keeps a local record of a dial sent to the watch.
     */
    suspend fun saveDial(userId: Long, deviceType: String, dial: Dial) = withContext(Dispatchers.IO) {
        dialDao.insert(
            DBDialBean(
                userId = userId,
                deviceType = deviceType,
                dialId = dial.id.toLong(),
                name = dial.name,
                enName = dial.enName,
                type = dial.watchType,
                coverUrl = dial.cover,
                downloadUrl = dial.path,
                size = dial.size,
                desc = dial.desc,
                enDesc = dial.enDesc,
            ).apply { state = dial.state }
        )
    }

    /**
     * Counts the download on the server and adds the dial to the user's dials.
     */
    suspend fun markDialDownloaded(userId: Long, dialId: Int) = withContext(Dispatchers.IO) {
        service.downloadNumUpload(mapOf("userId" to userId.toString(), "watchId" to dialId.toString()))
    }
}

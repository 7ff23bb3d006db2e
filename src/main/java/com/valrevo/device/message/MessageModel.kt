/*
 * Wraps each ApiService call in a suspend function that moves to the IO dispatcher and hands the
 * raw BaseResponse back to the caller unchanged. The service comes from BaseModel's createService
 * and is built lazily, so the first call to any method pays the creation cost. Of the four calls,
 * only setServerApps builds its own request body, packing the id list into RemindMessageBody.
 */
package com.valrevo.device.message

import android.content.Context
import repository.DataRepository
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.bean.IdBean
import com.valrevo.device.bean.RemindMessageBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import app.prompt.gson

class MessageModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {

    /**
     * Created on first access by any method below and then reused for the life of this model
     * instance.
     */
    private val service by lazy { createService(ApiService::class.java) }

    suspend fun setServerApps(
        userId: Long,
        deviceId: Long,
        ids: List<IdBean>
    ): BaseResponse<Void> = withContext(Dispatchers.IO) {
        // The id list is sent as a single JSON string field rather than a nested array, so an
        // empty list goes out as "[]".
        val data = RemindMessageBody(
            userId, deviceId, gson.toJson(ids)
        )
        return@withContext service.configNewMessageNotify(data)
    }

    suspend fun getMessageApps(deviceType: String): BaseResponse<MutableList<MessageItem>> {
        return withContext(Dispatchers.IO) {
            service.getMessageApps(deviceType)
        }
    }

    suspend fun getBackgroundProtect(deviceType: String): BaseResponse<String> =
        withContext(Dispatchers.IO) {
            return@withContext service.getBackgroundProtect(deviceType)
        }

    suspend fun getServerApps(
        context: Context,
        userId: Long,
        deviceId: Long,
        deviceType: String
    ): BaseResponse<DeviceConfig> =
        withContext(Dispatchers.IO) {
            return@withContext service.getDeviceConfig(userId, deviceId)
        }
}

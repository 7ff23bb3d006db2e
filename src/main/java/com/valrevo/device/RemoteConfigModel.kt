/*
 * Wraps three ApiService endpoints: the message-app list for a device type, a device's
 * configuration, and updates to a device's name and firmware version. Each suspend call switches
 * to Dispatchers.IO and returns the BaseResponse exactly as the service gives it.
 */
package com.valrevo.device

import network.api.ApiService
import com.valrevo.device.bean.DeviceConfig
import com.valrevo.device.message.MessageItem
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.DataRepository

class RemoteConfigModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    /**
     * Created through BaseModel.createService on the first request, not in the constructor.
     */
    private val service by lazy { createService(ApiService::class.java) }

    suspend fun getMessageApps(deviceType: String): BaseResponse<MutableList<MessageItem>> {
        return withContext(Dispatchers.IO) {
            service.getMessageApps(deviceType)
        }
    }

    suspend fun getDeviceConfig(userId: Long, deviceId: Long): BaseResponse<DeviceConfig> {
        return withContext(Dispatchers.IO) {
            service.getDeviceConfig(userId, deviceId)
        }
    }

    suspend fun updateDeviceInfo(
        userId: Long,
        deviceId: Long,
        name: String?,
        firmwareVersion: String?
    ): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            // userId and deviceId are always sent; name and firmwareVersion are put in the body
            // only when non-null, so a null value leaves that key out of the request.
            val body = HashMap<String, Any>().apply {
                put("userId", userId)
                put("deviceId", deviceId)
                name?.let { put("name", it) }
                firmwareVersion?.let { put("firmwareVersion", it) }
            }
            service.updateDeviceInfo(body)
        }
    }
}

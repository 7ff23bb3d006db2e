/*
 * Wraps the device-binding API for the bind screens: binding, updating device info, unbinding and
 * fetching help text are each a suspend function that moves the service call onto the IO
 * dispatcher and returns the server's BaseResponse unchanged.
 */
package com.valrevo.bind.bind

import repository.DataRepository
import com.valrevo.bind.bean.DeviceBind
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class BindModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {
    /**
     * Built on first use through the base model's createService, then reused by every call on this
     * instance.
     */
    private val service by lazy { createService(ApiService::class.java) }

    /**
     * 绑定
     */
    suspend fun bindDevice(
        userId: Long,
        mac: String?,
        name: String?,
        type: String?
    ): BaseResponse<DeviceBind> {
        return withContext(Dispatchers.IO) {
            // Null mac, name or type are sent as empty strings, so the request always carries all
            // three values.
            service.bindDevice(userId, mac.orEmpty(), name.orEmpty(), type.orEmpty())
        }
    }

    /**
     * 更新绑定设备信息
     */
    suspend fun updateDeviceInfo(
        userId: Long,
        deviceId: Long,
        name: String?,
        sn: String?,
        mode: String?,
        firmwareVersion: String?
    ): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            // Only userId and deviceId are always present; each optional field goes into the map
            // only when non-null, so absent values are left out of the request instead of being
            // sent as null.
            val map = HashMap<String, Any>()
            map["userId"] = userId
            map["deviceId"] = deviceId
            name?.let { map["name"] = it }
            sn?.let { map["sn"] = it }
            mode?.let { map["mode"] = it }
            firmwareVersion?.let { map["firmwareVersion"] = it }
            service.updateDeviceInfo(map)
        }
    }

    /**
     * 解绑
     */
    suspend fun unbind(userId: Long, deviceId: Long): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            service.unboundDevice(userId, deviceId)
        }
    }

    suspend fun bindHelp(type: String?): BaseResponse<String> {
        return withContext(Dispatchers.IO) {
            // The type is passed on as given, including null, unlike bindDevice, which replaces
            // null with an empty string.
            service.bindHelp(type)
        }
    }

    suspend fun getBindHelpByErrorType(errorType: Int): BaseResponse<String> {
        return withContext(Dispatchers.IO) {
            service.getDeviceBindExceptionPage(errorType)
        }
    }
}

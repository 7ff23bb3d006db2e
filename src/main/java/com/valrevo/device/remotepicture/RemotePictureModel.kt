/*
 * Sends the remote picture flag for a user and device to the server on the IO dispatcher. The
 * ApiService is created on the first read of service and reused after that.
 */
package com.valrevo.device.remotepicture

import network.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import repository.DataRepository
import javax.inject.Inject

class RemotePictureModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {
    private val serviceLazy = lazy { createService(ApiService::class.java) }

    val service: ApiService
        get() = serviceLazy.value

    suspend fun save2Server(userId: Long, deviceId: Long, enable: Boolean): BaseResponse<Void> =
        withContext(Dispatchers.IO) {
            // Every value is sent as a string, and the flag becomes "1" for enabled or "0" for
            // disabled.
            val map = mapOf(
                "userId" to userId.toString(),
                "deviceId" to deviceId.toString(),
                "remote_picture" to if (enable) "1" else "0"
            )
            service.deviceConfigMap(map)
        }
}

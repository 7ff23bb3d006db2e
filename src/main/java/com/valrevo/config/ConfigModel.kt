/*
 * Fetches the device's image configuration: getDeviceImages runs the ApiService call
 * getAppDeviceConfig on the IO dispatcher, using a service that is built lazily on first use
 * through the inherited createService.
 */
package com.valrevo.config

import com.valrevo.config.bean.ImageBean
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

class ConfigModel @Inject constructor(
    dataRepository: DataRepository,
) : BaseModel(dataRepository) {
    /**
     * Built once, on first access, and reused for every later call.
     */
    val service: ApiService by lazy {
        createService(ApiService::class.java)
    }

    suspend fun getDeviceImages(deviceType: String): BaseResponse<List<ImageBean>> {
        return withContext(Dispatchers.IO) { this@ConfigModel.service.getAppDeviceConfig(deviceType) }
    }
}

/*
 * Sends a heart-rate monitor configuration to the server through ApiService, switching to the IO
 * dispatcher for the call so that callers can invoke it from the main thread.
 */
package com.valrevo.device.heartrate

import repository.DataRepository
import com.valrevo.device.bean.HeartRateMonitorConfigBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class HeartRateModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * The ApiService instance is built on first access through service and reused after that.
     */
    private val serviceLazy = lazy {
        createService(ApiService::class.java)
    }

    suspend fun setHeartRateMonitorConfig(body: HeartRateMonitorConfigBody) : BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            service.configHeartMonitor(body)
        }
    }

    private val service get() = serviceLazy.value
}

/*
 * Suspending model that posts a RemindDrinkingBody through ApiService.configNewWaterNotify on the
 * IO dispatcher and returns the server's BaseResponse.
 */
package com.valrevo.device.drinking

import repository.DataRepository
import com.valrevo.device.bean.RemindDrinkingBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class DrinkingModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    /**
     * Built on first use and reused afterwards; Kotlin's default lazy synchronizes that first
     * creation.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }

    suspend fun remindDrinking(body: RemindDrinkingBody): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            service.configNewWaterNotify(body)
        }
    }
}

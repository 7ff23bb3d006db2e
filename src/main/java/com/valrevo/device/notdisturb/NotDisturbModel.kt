/*
 * Sends the do-not-disturb configuration to the server for the view model, running the ApiService
 * call on the IO dispatcher so callers can suspend from the main thread.
 */
package com.valrevo.device.notdisturb

import com.valrevo.device.bean.NotDisturbConfigBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import repository.DataRepository
import network.api.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotDisturbModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Built once on first use through the base class's createService.
     */
    private val service by lazy {
        createService(ApiService::class.java)
    }

    suspend fun setNotDisturbConfig(config: NotDisturbConfigBody): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            service.notDisturb(config)
        }
    }
}

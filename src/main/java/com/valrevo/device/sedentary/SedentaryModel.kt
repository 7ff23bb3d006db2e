/*
 * Sends the sedentary reminder settings to the backend through ApiService.configSedentary, running
 * the request on the IO dispatcher. saveRemindSedentary only delegates, so both methods send the
 * same request.
 */
package com.valrevo.device.sedentary

import com.valrevo.device.bean.RemindSedentaryBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import repository.DataRepository
import network.api.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SedentaryModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {
    /**
     * Built on first use and then reused by later calls.
     */
    private val service by lazy { createService(ApiService::class.java) }

    suspend fun remindSedentary(body: RemindSedentaryBody): BaseResponse<Void?> {
        return withContext(Dispatchers.IO) {
            service.configSedentary(body)
        }
    }

    suspend fun saveRemindSedentary(body: RemindSedentaryBody): BaseResponse<Void?> = remindSedentary(body)
}

/*
 * Sends a wrist-raise config body to the server through a lazily created ApiService. The call runs
 * on the IO dispatcher, so a coroutine on the main thread can await save2Server.
 */
package com.valrevo.device.zaltenix

import com.valrevo.device.bean.ZalteNixConfigBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import repository.DataRepository
import network.api.ApiService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZalteNixModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val service: ApiService by lazy { createService(ApiService::class.java)}


    /**
     * 保存抬腕设置到服务端
     */
    suspend fun save2Server(body: ZalteNixConfigBody): BaseResponse<Void> =
            withContext(Dispatchers.IO) { service.configZalteNix(body) }

}

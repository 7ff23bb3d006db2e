/*
 * Exposes the background-protect request of ApiService, creating the service once, on first use.
 */
package com.valrevo.bind.permission.keepaliveguide

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class KeepAliveModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    private val service: ApiService by lazy { createService(ApiService::class.java) }

    suspend fun androidBackgroundProtect(): BaseResponse<String> {
        // The request runs on the IO dispatcher, so callers on the main thread are not blocked
        // while it waits.
        return withContext(Dispatchers.IO) {
            service.androidBackgroundProtect()
        }
    }
}

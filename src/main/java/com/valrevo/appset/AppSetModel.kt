/*
 * Lazily builds an ApiService and exposes two suspend requests returning BaseResponse<String>.
 */
package com.valrevo.appset

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class AppSetModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    /**
     * createService runs once, on first access, not at construction.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Runs in the caller's coroutine context, unlike androidBackgroundProtect, which switches to
     * Dispatchers.IO.
     */
    suspend fun fetchProtectionStatus(): BaseResponse<String> = service.getFAQ()

    suspend fun androidBackgroundProtect(): BaseResponse<String> = withContext(Dispatchers.IO) {
        service.androidBackgroundProtect()
    }
}

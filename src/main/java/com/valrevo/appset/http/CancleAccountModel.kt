/*
 * Sends an account-cancellation request on the IO dispatcher and returns the server's response.
 */
package com.valrevo.appset.http

import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

/**
 * 注销账号 - 数据模型：用户 id 和验证码。
 */
class CancleAccountModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * The form map goes to the service unchanged, so the caller builds every field.
     */
    suspend fun cancelAccount(formMap: Map<String, Any>): BaseResponse<*> = withContext(Dispatchers.IO) {
        apiService.cancellationAccount(formMap)
    }
}

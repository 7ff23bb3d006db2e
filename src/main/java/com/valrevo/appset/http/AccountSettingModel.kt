/*
 * Wraps the third-party account endpoints: reading the platforms bound to a user, binding one and
 * unbinding one. Each call switches to the IO dispatcher and returns the response to the caller.
 * The service is created lazily on first use and reused.
 */
package com.valrevo.appset.http

import com.valrevo.appset.enty.ThirdEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

/**
 * 账号设置 - 数据模型：第三方账号的绑定、解绑和绑定信息。
 */
class AccountSettingModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * The platforms bound to the account [userId].
     */
    suspend fun getThirdPartyBindingInfo(userId: String): BaseResponse<MutableList<ThirdEnty>> =
        withContext(Dispatchers.IO) { apiService.getThirdPartyBindingInfo(userId) }

    /**
     * Binds the platform account in [params] (source, openId, accessToken...) to the signed-in user.
     */
    suspend fun thirdPartyBinding(params: Map<String, Any>): BaseResponse<*> =
        withContext(Dispatchers.IO) { apiService.thirdPartyBinding(params) }

    /**
     * Sends the user id and platform as a map, so the caller passes only the two values.
     */
    suspend fun thirdPartyUnbinding(userId: Long, source: String): BaseResponse<*> =
        withContext(Dispatchers.IO) {
            apiService.thirdPartyUnbundling(mapOf("userId" to userId, "source" to source))
        }
}

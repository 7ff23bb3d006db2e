/*
 * Saves a user's contact numbers to the account by sending a map request on the IO dispatcher. A
 * number that is null or empty is left out of the map, so only numbers that were given are sent.
 */
package com.valrevo.contact

import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

/**
 * 联系号码 - 数据模型：把手机号和固定电话存到账号资料。
 */
class ContactNumberModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Built on first use through the base model's createService, then reused.
     */
    private val apiService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Saves the numbers of [userId]; a null or empty number is left as it is on the server.
     */
    suspend fun updateUserInfo(userId: Long, phoneNumber: String?, fixedTelNumber: String?): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            // The user id is sent on every call.
            val params = HashMap<String, Any>()
            params["id"] = userId
            // A key that is left out is not sent at all, rather than sent empty.
            if (!phoneNumber.isNullOrEmpty()) params["phone"] = phoneNumber
            if (!fixedTelNumber.isNullOrEmpty()) params["fixedPhone"] = fixedTelNumber
            // The response is returned as it comes. Nothing here catches errors, so any exception
            // from the call reaches the caller.
            apiService.saveApiUserInfoMap(params)
        }
}

/*
 * Sends password-change verification codes and saves new passwords, each on the IO dispatcher.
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
 * 修改密码 - 数据模型：验证码和新密码。
 */
class UpdatePasswordModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Sends a verification code to [account], the signed-in user's phone number or email.
     */
    suspend fun sendVerifyCode(account: String) = withContext(Dispatchers.IO) {
        // The second argument is passed as the fixed string "3".
        apiService.getVerifyCode(account, "3")
    }

    suspend fun savePassword(userId: Long, code: String, password: String): BaseResponse<*> =
        withContext(Dispatchers.IO) {
            // The new password goes with the user id and the code in one map.
            apiService.savePassWord(mapOf("userId" to userId, "verify_code" to code, "password" to password))
        }
}

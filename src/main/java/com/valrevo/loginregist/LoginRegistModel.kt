package com.valrevo.loginregist

import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import repository.DataRepository

/**
 * 登录注册 - 数据模型：账号密码登录、第三方登录、游客令牌和验证码。
 */
class LoginRegistModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService: ApiService by lazy { createService(ApiService::class.java) }

    suspend fun login(account: String, password: String): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            apiService.login(mapOf("username" to account, "password" to password))
        }

    /**
     * [params] is what the platform SDK returned (openId, accessToken...); [region] is the area code.
     */
    suspend fun loginWithPlatform(source: String, params: Map<String, Any>, region: String): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) {
            apiService.authTokenLoginByRegion(params, region, source)
        }

    suspend fun getVisitorToken(): BaseResponse<String> = withContext(Dispatchers.IO) {
        apiService.getVisitorToken()
    }

    /**
     * Asks the server to send a verification code to [account] (a phone number or an email).
     * [type] is what the code is for, e.g. 4 for cancelling the account.
     */
    suspend fun sendVerifyCode(account: String, areaCode: String, areaAbbr: String, type: Int): BaseResponse<*> =
        withContext(Dispatchers.IO) {
            apiService.verifyCode(
                mapOf("username" to account, "areaCode" to areaCode, "areaAbbr" to areaAbbr, "type" to type)
            )
        }
}

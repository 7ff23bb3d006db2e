package com.valrevo.login.http

import repository.DataRepository
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import network.api.ApiService

/**
 * 注册模块 - 数据模型
 *
 * 该模型提供用户注册相关功能的实现，包括简单注册和详细信息注册，
 * 以及验证码注册。
 */
class RegisterModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * API服务实例
     * 使用lazy延迟初始化，确保在首次使用时才创建实例
     */
    private val lauchService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * 使用验证码注册
     *
     * @param account 用户账号
     * @param code 验证码
     * @return BaseResponse<LoginResultDataEnty> 返回注册结果
     */
    suspend fun registerWithCode(account: String, code: String): BaseResponse<LoginResultDataEnty> =
        lauchService.apiLogin(code, account)

    /**
     * 普通注册
     *
     * @param account 用户账号
     * @param password 用户密码
     * @return BaseResponse<LoginResultDataEnty> 返回注册结果
     */
    suspend fun register(account: String, password: String): BaseResponse<LoginResultDataEnty> {
        // Goes through lauchService.login, the same endpoint used by
        // ForgetPasswordModel.loginAfterReset and BindAccountModel.login, so changing that API
        // signature affects all three. registerWithCode likewise goes through loginWithPassword,
        // with the code in the password position. Only registerWithDetails calls a separate
        // endpoint.
        return lauchService.login(mapOf("username" to account, "password" to password))
    }

    /**
     * 注册并返回用户信息
     *
     * @return BaseResponse<LoginResultDataEnty> 返回注册结果
     */
    suspend fun registerWithDetails(
        account: String,
        code: String,
        password: String,
        region: String,
        system: String
    ): BaseResponse<LoginResultDataEnty> =
        lauchService.register(password = password, region = region, system = system, username = account, verify_code = code)

    /**
     * 发送注册验证码
     *
     * @param account 手机号或邮箱
     */
    suspend fun sendVerifyCode(account: String) = lauchService.getVerifyCode(account, "1")
}

package com.valrevo.login.http

import repository.DataRepository
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import network.api.ApiService

/**
 * 忘记密码模块 - 数据模型
 *
 * 该模型提供密码重置和重置后登录的实现，
 * 通过后端API完成密码重置流程。
 */
class ForgetPasswordModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * API服务实例
     * 使用lazy延迟初始化，确保在首次使用时才创建实例
     */
    private val lauchService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * 重置密码
     *
     * @param account 用户账号
     * @param code 验证码
     * @param password 新密码
     * @return BaseResponse<String> 返回重置结果
     */
    suspend fun resetPassword(account: String, code: String, password: String) =
        lauchService.resetPassword(mapOf("username" to account, "verify_code" to code, "password" to password))

    /**
     * 重置密码后登录
     *
     * @param account 用户账号
     * @param password 新密码
     * @return BaseResponse<LoginResultDataEnty> 返回登录结果
     */
    suspend fun loginAfterReset(account: String, password: String): BaseResponse<LoginResultDataEnty> {
        // Uses the same login endpoint as BindAccountModel.login, so the response has the same
        // LoginResultDataEnty shape. Unlike getGuestToken in LoginModel, there is no withContext
        // switch here, so the call runs on the caller's dispatcher.
        return lauchService.login(mapOf("username" to account, "password" to password))
    }

    /**
     * 发送重置密码验证码
     *
     * @param account 手机号或邮箱
     */
    suspend fun sendVerifyCode(account: String) = lauchService.getVerifyCode(account, "2")
}

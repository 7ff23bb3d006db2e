package com.valrevo.login.http

import repository.DataRepository
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

/**
 * 登录模块 - 数据模型
 *
 * 该模型负责处理登录相关的网络请求，包括使用参数登录、密码登录和获取游客令牌等功能。
 */
class LoginModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * API服务实例
     * 使用lazy延迟初始化，确保在首次使用时才创建实例
     */
    private val lauchService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * 使用参数登录
     *
     * @param params 登录参数集合
     * @param account 用户账号
     * @param password 用户密码
     * @return BaseResponse<*> 返回登录结果
     */
    suspend fun loginWithParams(params: Map<String, Any>, account: String, password: String) =
        lauchService.login(params + mapOf("username" to account, "password" to password))

    /**
     * 密码登录
     *
     * @param account 用户账号
     * @param password 用户密码
     * @return BaseResponse<LoginResultDataEnty> 返回登录结果
     */
    suspend fun loginWithPassword(account: String, password: String): BaseResponse<LoginResultDataEnty> {
        // Only getGuestToken in this class switches to Dispatchers.IO. This call and
        // loginWithParams run on whatever dispatcher the calling coroutine uses. The first call on
        // any path also runs the lazy createService, so that setup cost falls on whichever request
        // comes first.
        return lauchService.apiLogin(password, account)
    }

    /**
     * 获取游客令牌
     *
     * 在IO线程中执行网络请求。
     *
     * @return BaseResponse<String> 返回游客令牌字符串
     */
    suspend fun getGuestToken() = withContext(Dispatchers.IO) { lauchService.getVisitorToken() }

    /**
     * 第三方登录
     *
     * @param source 平台（facebook、line、qq、weixin、google）
     * @param params 平台返回的登录信息（openId、accessToken...）
     * @param region 区号
     * @return BaseResponse<LoginResultDataEnty> 返回登录结果
     */
    suspend fun loginWithPlatform(source: String, params: Map<String, Any>, region: String): BaseResponse<LoginResultDataEnty> =
        withContext(Dispatchers.IO) { lauchService.authTokenLoginByRegion(params, region, source) }
}

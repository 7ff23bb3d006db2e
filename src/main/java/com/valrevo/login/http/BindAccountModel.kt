package com.valrevo.login.http

import repository.DataRepository
import com.valrevo.login.enty.LoginResultDataEnty
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import network.api.ApiService

/**
 * 绑定账户模块 - 数据模型
 *
 * 负责处理绑定账户和登录的网络请求。
 * 该模型通过依赖注入获取数据仓库，并使用懒加载初始化API服务实例。
 */
class BindAccountModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {
    /**
     * API服务实例 - 懒加载初始化
     *
     * 创建API服务接口的实现，使用懒加载方式确保只在首次访问时初始化。
     */
    private val apiService: Lazy<ApiService> = lazy { createService(ApiService::class.java) }

    /**
     * 获取API服务实例
     *
     * @return ApiService 返回API服务接口的实现实例
     */
    private val getApiService: ApiService get() = apiService.value

    /**
     * 绑定账户
     *
     * @param map 绑定账户所需的参数集合
     * @return BaseResponse<*> 返回绑定结果
     */
    suspend fun bindAccount(map: Map<String, Any>): BaseResponse<*> = getApiService.thirdPartyBinding(map)

    /**
     * 发送验证码
     *
     * @param account 手机号或邮箱
     * @param checkType 验证码用途
     */
    suspend fun sendVerifyCode(account: String, checkType: String): BaseResponse<LoginResultDataEnty> =
        getApiService.getVerifyCode(account, checkType)

    /**
     * 用户登录
     *
     * @param account 用户账号
     * @param password 用户密码
     * @return LoginResultDataEnty 返回登录结果
     */
    suspend fun login(account: String, password: String): BaseResponse<LoginResultDataEnty> = getApiService.login(mapOf("username" to account, "password" to password))
}

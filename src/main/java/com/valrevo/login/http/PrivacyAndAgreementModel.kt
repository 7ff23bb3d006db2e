package com.valrevo.login.http

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import network.api.ApiService

/**
 * 隐私政策和用户协议模块 - 数据模型
 *
 * 该模型提供获取隐私政策和用户协议的功能。
 */
class PrivacyAndAgreementModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * API服务实例
     * 使用lazy延迟初始化，确保在首次使用时才创建实例
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * 获取隐私政策
     *
     * @return BaseResponse<String> 返回隐私政策内容
     */
    suspend fun getPrivacyPolicy() = service.getPrivacyPolicy()

    /**
     * 获取用户协议
     *
     * @return BaseResponse<String> 返回用户协议内容
     */
    suspend fun getUserAgreement() = service.getUserAgreement()
}

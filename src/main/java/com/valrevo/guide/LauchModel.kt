/*
 * Exposes two suspend calls, one for the user agreement and one for the privacy policy, each
 * returning a string response through an ApiService that the base model's createService builds on
 * first access.
 */
package com.valrevo.guide

import network.api.ApiService
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import repository.DataRepository

class LauchModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

    private val apiService: ApiService by lazy { createService(ApiService::class.java) }

    suspend fun fetchPrimary(): BaseResponse<String> =
        apiService.getUserAgreement()

    suspend fun fetchSecondary(): BaseResponse<String> =
        apiService.getPrivacyPolicy()
}

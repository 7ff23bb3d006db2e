/*
 * Fetches the user agreement and privacy policy through an API service that is created lazily. The
 * Url methods return exactly the same responses as the fetch methods.
 */
package com.valrevo.guide

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import network.api.ApiService

class GuideModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {
    /**
     * Created by the base model's createService on the first fetch, then reused for later calls.
     */
    private val apiService: ApiService by lazy {
        createService(
            ApiService::class.java
        )
    }

    suspend fun fetchAgreement(): BaseResponse<String> {
        return apiService.getUserAgreement()
    }

    suspend fun fetchPrivacyPolicy(): BaseResponse<String> {
        return apiService.getPrivacyPolicy()
    }

    suspend fun getAgreementUrl(): BaseResponse<String> = fetchAgreement()

    suspend fun getPrivacyUrl(): BaseResponse<String> = fetchPrivacyPolicy()
}

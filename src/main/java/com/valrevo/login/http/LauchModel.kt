/*
 * Wraps the repository-backed ApiService for the launch screen, creating the service lazily
 * through BaseModel's createService on first access.
 */
package com.valrevo.login.http

import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import repository.DataRepository
import api.ApiService

class LauchModel @Inject constructor(dataRepository: DataRepository): BaseModel(dataRepository) {

    private val apiServiceLazy = lazy {
        createService(ApiService::class.java)
    }
    val apiService: ApiService by apiServiceLazy

    /**
     * Despite its name, this returns the privacy policy response, while fetchConfig returns the
     * user agreement.
     */
    suspend fun fetchData(): BaseResponse<String> {
        return apiService.getPrivacyPolicy()
    }

    suspend fun fetchConfig(): BaseResponse<String>{
        return apiService.getUserAgreement()
    }
}

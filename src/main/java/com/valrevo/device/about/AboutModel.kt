/*
 * Data model for the about screen; its ApiService is built from the repository lazily, on first
 * access only.
 */
package com.valrevo.device.about

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import network.api.ApiService
import javax.inject.Inject

class AboutModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val service: ApiService by lazy {
        createService(ApiService::class.java)
    }

}

/*
 * Model whose ApiService is built by createService on first access, then reused afterwards.
 */
package com.valrevo.device.dial.custom.tg.slide

import com.valrevo.mvvm.base.BaseModel

import javax.inject.Inject

import network.api.ApiService

import repository.DataRepository

class TGSlideDialModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {
    val service: ApiService by lazy {
        createService(ApiService::class.java)
    }

}

/*
 * Gives the quick-reply screen its data layer by exposing an ApiService created lazily through
 * BaseModel's createService.
 */
package com.valrevo.device.quickreply

import repository.DataRepository
import com.valrevo.mvvm.base.BaseModel
import javax.inject.Inject
import network.api.ApiService

class QuickReplyModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    val service by lazy { createService(ApiService::class.java) }

}

/*
 * Wraps four ApiService requests, three fetching help text as strings and one sending a
 * display-time setting, as suspend functions for callers. Each switches to Dispatchers.IO and
 * returns the BaseResponse unchanged.
 */
package com.valrevo.device.moresettings

import repository.DataRepository
import com.valrevo.device.bean.DisplayTimeBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService

class MoreSettingsModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Built on first use, so createService runs at most once per model instance.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }


    suspend fun usedGuide(): BaseResponse<String> {
        return withContext(Dispatchers.IO) {
            service.getBluetoothWitchGuide()
        }
    }

    suspend fun connectHelp(): BaseResponse<String> {
        return withContext(Dispatchers.IO) {
            service.getConnectionTutorial()
        }
    }

    suspend fun bindHelp(type: String): BaseResponse<String> {
        return withContext(Dispatchers.IO) {
            service.bindHelp(type)
        }
    }

    /**
     * Typed with Void, so the response's data can only be null.
     */
    suspend fun setDisplayTime(body: DisplayTimeBody): BaseResponse<Void> {
        return withContext(Dispatchers.IO) {
            service.deviceConfigDisplayTime(body)
        }
    }
}

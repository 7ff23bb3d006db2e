/*
 * Exposes two ApiService calls, each switched onto the IO dispatcher: an image upload that returns
 * a string payload, and a save of the custom dial wallpaper. The last two methods are aliases that
 * pass their body to these calls unchanged.
 */
package com.valrevo.device.dial.custom.tg.v2

import network.api.ApiService
import com.valrevo.device.dial.custom.tg.bean.SaveTGDialCustomBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import repository.DataRepository

class TGDialCustomV2Model @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {

    /**
     * Built on first use through the base model's createService, so constructing the model creates
     * no service.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }


    suspend fun feedbackImgUpload(body: MultipartBody.Part): BaseResponse<String> {
        return withContext(Dispatchers.IO) {
            service.feedbackImgUpload(body)
        }
    }

    suspend fun saveTGCustomWatchWallpaper(body: SaveTGDialCustomBody): BaseResponse<*> {
        return withContext(Dispatchers.IO) {
            service.saveTGCustomWatchWallpaper(body)
        }
    }

    suspend fun uploadFeedbackImg(body: MultipartBody.Part): BaseResponse<String> = feedbackImgUpload(body)

    suspend fun saveCustomWatchWallpaper(body: SaveTGDialCustomBody): BaseResponse<*> = saveTGCustomWatchWallpaper(body)

}

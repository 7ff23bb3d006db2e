/*
 * Wraps ApiService calls for dial customisation, and runs each one on Dispatchers.IO so callers
 * can use them from a main-thread coroutine. The service comes from createService the first time
 * any call needs it.
 */
package com.valrevo.device.dial.custom.tg

import com.valrevo.device.dial.custom.tg.bean.SaveTGDialCustomBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import repository.DataRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import okhttp3.MultipartBody
import javax.inject.Inject

class TGDialCustomModel @Inject constructor(dataRepository: DataRepository) :
    BaseModel(dataRepository) {
    private val service: ApiService by lazy { createService(ApiService::class.java) }
    suspend fun feedbackImgUpload(filePart: MultipartBody.Part) =
        withContext(Dispatchers.IO) { service.feedbackImgUpload(filePart) }

    /**
     * This only delegates to feedbackImgUpload, so both names perform the same upload.
     */
    suspend fun uploadFeedbackImg(filePart: MultipartBody.Part) = feedbackImgUpload(filePart)

    /**
     * 保存TG表盘定制
     */suspend fun saveTGCustomWatchWallpaper(body: SaveTGDialCustomBody) =
        withContext(Dispatchers.IO) { service.saveTGCustomWatchWallpaper(body) }
}

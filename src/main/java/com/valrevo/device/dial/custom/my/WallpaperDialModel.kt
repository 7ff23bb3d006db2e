/*
 * Network model for the custom wallpaper dial screen. It uploads an image part and saves the dial
 * settings through the ApiService created by the base class. Each call runs on the IO dispatcher,
 * so callers can start them from the main thread.
 */
package com.valrevo.device.dial.custom.my

import repository.DataRepository
import com.valrevo.device.dial.custom.my.bean.SaveDialWallpaperBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import okhttp3.MultipartBody

class WallpaperDialModel @Inject constructor(
    dataRepository: DataRepository
) : BaseModel(dataRepository) {

    /**
     * The service is created on first use and reused for every later request from this model.
     */
    private val service by lazy {
        createService(ApiService::class.java)
    }

    /**
     * 上传图片
     */
    suspend fun feedbackImgUpload(
        image: MultipartBody.Part
    ): BaseResponse<String> =
        withContext(Dispatchers.IO) {
            service.feedbackImgUpload(image)
        }

    /**
     * This alias forwards to feedbackImgUpload, so both names perform the same upload.
     */
    suspend fun uploadFeedbackImg(image: MultipartBody.Part): BaseResponse<String> = feedbackImgUpload(image)

    /**
     * 【保存】_保存自定义表盘
     */
    suspend fun saveLctWatchWallpaper(
        bean: SaveDialWallpaperBody
    ): BaseResponse<*> =
        withContext(Dispatchers.IO) {
            // The response is typed with a wildcard, so callers get the base response fields but
            // no typed payload.
            service.saveLctCustomWatchWallpaper(bean)
        }
}

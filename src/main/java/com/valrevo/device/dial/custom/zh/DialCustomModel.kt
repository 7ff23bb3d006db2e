/*
 * Wraps the two network calls of the ZH photo dial editor, one that uploads an image part and one
 * that saves the chosen images and colour. Each is moved onto the IO dispatcher, so callers may
 * suspend from the main thread.
 */
package com.valrevo.device.dial.custom.zh

import com.valrevo.device.dial.custom.zh.bean.SaveDialCustomBody
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import okhttp3.MultipartBody
import repository.DataRepository
import javax.inject.Inject

/**
 * 自定义表盘（ZH）：上传封面与背景图，保存定制结果
 */
class DialCustomModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    /**
     * Created on first use and shared by both calls.
     */
    private val service: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Uploads one image; data is the stored file's address.
     */
    suspend fun uploadFile(filePart: MultipartBody.Part): BaseResponse<String> =
        withContext(Dispatchers.IO) { service.feedbackImgUpload(filePart) }

    /**
     * Returns the server response unchanged; checking its result is up to the caller.
     */
    suspend fun saveCustomDial(body: SaveDialCustomBody): BaseResponse<*> =
        withContext(Dispatchers.IO) { service.saveCustomWatchWallpaper(body) }
}

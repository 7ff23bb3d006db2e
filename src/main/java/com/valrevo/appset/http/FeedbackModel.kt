/*
 * Loads feedback problem types and submits feedback with images. submit uploads each image first,
 * gathers the returned addresses, then adds them to the form and sends it. The screen shows a
 * toast and closes only after both steps return, and any exception goes to the caller.
 */
package com.valrevo.appset.http

import android.app.Activity
import app.ui.ext.showToastRes
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.BaseModel
import com.valrevo.mvvm.base.bean.BaseResponse
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.api.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import repository.DataRepository

/**
 * 意见反馈 - 数据模型：反馈类型、图片上传和提交反馈。
 */
class FeedbackModel @Inject constructor(dataRepository: DataRepository) : BaseModel(dataRepository) {

    private val apiService: ApiService by lazy { createService(ApiService::class.java) }

    /**
     * Runs on the IO dispatcher and returns the server response unchanged.
     */
    suspend fun fetchProblemTypes(): BaseResponse<ArrayList<FeedbackStyleEnty>> =
        withContext(Dispatchers.IO) { apiService.getFeedbackType() }

    /**
     * Uploads the images at [files] (paths), adds their addresses to [params] as "img_url"
     * (comma-separated) and sends the feedback. On success the screen [activity] closes.
     */
    suspend fun submit(activity: Activity, params: Map<String, Any>, files: List<String>) {
        // Uploads run one after another within a single IO block, in the order of files.
        val urls = withContext(Dispatchers.IO) {
            files.map { path ->
                val file = File(path)
                // Each file goes as a part named "file" with the image/jpeg type, whatever its
                // real format.
                val part = MultipartBody.Part.createFormData(
                    "file", file.name, file.asRequestBody("image/jpeg".toMediaType())
                )
                // An upload with no address yields an empty string, which the filter drops.
                apiService.feedbackImgUpload(part).data.orEmpty()
            }.filter { it.isNotEmpty() }
        }
        withContext(Dispatchers.IO) {
            // With no images, or none returned, "img_url" is sent as an empty string; it replaces
            // any "img_url" already in params.
            apiService.saveFeedback(params + mapOf("img_url" to urls.joinToString(",")))
        }
        // Runs back on the caller's context after both IO blocks.
        activity.showToastRes(R.string.toast_set_success)
        activity.finish()
    }
}

/*
 * Builds a custom dial background for a device: it downloads a dial's background and text images
 * into a per-dial cache folder, loads them as bitmaps, lets the user swap in a cropped background,
 * merges background and text for a preview, and then saves the result. Every cache path is derived
 * from `dial`, so `dial` must be assigned before any file, download or save method runs, or the
 * lateinit access throws. The three bitmaps are state shared between generateDialData,
 * generateEffect, invokeWithSource and save. Download progress and results go out through the
 * LiveData fields, and save and crop results go out through callbacks. Visitors keep saved dials
 * in SharedPreferences, while other users upload both images and store the returned paths on the
 * server.
 */
package com.valrevo.device.dial.custom.tg

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import app.helper.BitmapUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.SaveTGDialCustomBody
import com.valrevo.download.DownloadModel
import com.valrevo.frame.Constants
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.user.session.UserSession
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.ui.ext.showToastRes
import logging.Logger
import app.prompt.gson
import com.valrevo.device.dial.getUserId

/**
 * 该类通常用于初始化数据，获取数据，在构造方法上提供 @Inject 注解让 dagger2 注入实例
 */
class TGDialCustomViewModel @Inject constructor(
    val app: Application,
    val model: TGDialCustomModel,
    val downloadModel: DownloadModel,
    val userModel: UserModel,
    deviceStateModel: DeviceStateModel
) : BaseViewModel<TGDialCustomModel>(app, model) {

    /**
     * Shared folder for every per-dial file (BG, TEXT, COVER, SOURCE). downloadDialResource
     * creates it if it is missing.
     */
    val cacheDir: File = File(app.externalCacheDir?.absolutePath + File.separator + "tg_custom_dial")

    /**
     * Combined percentage (0–100) across all files in one download call. It is posted from the IO
     * thread.
     */
    val progressLiveData = MutableLiveData<Int>()

    /**
     * Receives true only after every body has been fully written, and false when a fetch or a
     * write fails.
     */
    val successLiveData = MutableLiveData<Boolean>()

    /**
     * Hex colour that is sent with the upload. generateDialData replaces it with dial.color.
     */
    var color: String = "#FFFFFF"

    /**
     * May be null. The corner, size and shape getters then fall back to fixed defaults.
     */
    private val globalConfig: GlobalConfig? = deviceStateModel.globalConfig

    lateinit var dial: GetTGDialWallpaperData

    /**
     * Loaded by generateDialData. save writes sourceBitmap back as the BG file and coverBitmap as
     * the COVER file.
     */
    var sourceBitmap: Bitmap? = null
    var textBitmap: Bitmap? = null
    var coverBitmap: Bitmap? = null

    /**
     * Non-visitors always count as ready, because downloadDialResource always fetches their
     * background again. Visitors need the cached BG file to exist.
     */
    fun isBgReady(): Boolean {
        return !userModel.isVisitor() || getBgFile().exists()
    }

    fun hasAllFiles(): Boolean {
        return getDialSourceFile().exists() && getBgFile().exists() && getTextFile().exists()
    }

    fun hasTextFile(): Boolean {
        return getTextFile().exists()
    }

    /**
     * Rejects crops smaller than the screen. With the default 360x400 screen, a 300x500 crop fails
     * because 300 < 360. A circular device rounds the image with radius width/2, for example 180.
     * The callback runs only when the rounded PNG was saved and the TEXT file exists. Otherwise a
     * re-crop toast is shown. It returns silently when styleImg is null.
     */
    fun cropBitmap(cropFile: File, callback: (String, String, GetTGDialWallpaperData) -> Unit) {
        launch {
            if (dial.styleImg == null) return@launch
            val customBgPath = withContext(Dispatchers.IO) {
                val bitmap = ImageUtils.getBitmap(cropFile)
                //如果第三方裁剪工具裁剪出来的图片分辨率仍然小于屏幕分辨率的话，裁剪失败，需要用户重新裁剪
                if (bitmap.width >= getScreenWidth() && bitmap.height >= getScreenHeight()) {
                    val radius = if (isCircular()) getScreenWidth() * 1f / 2 else getCorners()
                    val newBitmap = ImageUtils.toRoundCorner(bitmap, radius)
                    // Saved to the app's external cache root under a timestamped name, so it never
                    // overwrites the downloaded BG file in cacheDir.
                    val bgFile = File(app.externalCacheDir, "dial_bg_${Date().time}.png")
                    if (ImageUtils.save(newBitmap, bgFile, Bitmap.CompressFormat.PNG)) bgFile.absolutePath else null
                } else {
                    null
                }
            }
            val dialStyleFile = getTextFile()
            if (customBgPath != null && dialStyleFile.exists()) {
                callback(customBgPath, dialStyleFile.absolutePath, dial)
            } else {
                app.showToastRes(R.string.toast_recrop_image)
            }
        }

    }

    /**
     * Works in two phases. First it opens every response body so the content lengths can be summed
     * for one shared progress bar. If any fetch fails, the bodies already opened are closed and
     * false is posted before anything is written. Then each body is streamed to its mapped file in
     * 1 KB chunks.
     */
    private suspend fun download(downloadMap: Map<String, File>) {
        withContext(Dispatchers.IO) {
            var totalLength = 0L
            var readLength = 0L
            var successCount = 0
            val bodyMap = mutableMapOf<String, ResponseBody>()
            downloadMap.entries.forEach {
                try {
                    val body = downloadModel.fetchBody(it.key)
                    totalLength += body.contentLength()
                    bodyMap[it.key] = body
                } catch (ex: Exception) {
                    Logger.error("下载异常")
                    bodyMap.values.forEach { body -> body.close() }
                    successLiveData.postValue(false)
                    return@withContext
                }
            }
            bodyMap.entries.forEach {
                val inputStream = it.value.byteStream()
                var outputStream: FileOutputStream? = null
                var currentProgress = 0
                try {
                    outputStream = FileOutputStream(downloadMap[it.key])
                    val data = ByteArray(1024)
                    do {
                        val length = inputStream.read(data)
                        if (length == -1) {
                            // Success is counted at end of stream, so true is posted only when the
                            // last of the bodies finishes.
                            successCount++
                            if (successCount == bodyMap.size) {
                                successLiveData.postValue(true)
                            }
                            break
                        }
                        outputStream.write(data, 0, length)
                        readLength += length

                        // Progress is cumulative over all files. For example, with totals of 1000
                        // and 1000 bytes, finishing the first file gives 50. When the total is not
                        // positive, the last value is kept and nothing new is posted.
                        val progress = if (totalLength > 0) (readLength * 100 / totalLength).toInt() else currentProgress
                        if (progress != currentProgress) {
                            currentProgress = progress
                            progressLiveData.postValue(currentProgress)
                        }
                    } while (true)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Logger.error("下载异常->$ex")
                    // The stream is closed and nulled here so that finally does not flush it
                    // again, and the partial file is deleted.
                    outputStream?.close()
                    outputStream = null
                    downloadMap[it.key]?.delete()
                    successLiveData.postValue(false)
                } finally {
                    Logger.info("下载结束")
                    outputStream?.flush()
                    outputStream?.close()
                    inputStream.close()
                }
            }
        }
    }

    /**
     * Keys the map by URL and targets local files. If backgroundImg or styleImg is null, nothing
     * is downloaded. The TEXT image is always deleted and fetched again.
     */
    fun downloadDialResource() {
        launch(true) {
            val bgImg = dial.backgroundImg ?: return@launch
            val textImg = dial.styleImg ?: return@launch
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val downloadMap = mutableMapOf<String, File>()
            val bgFile = getBgFile()
            val shouldDownloadBg = if (userModel.isVisitor()) {
                // For visitors, cacheSavedDial stores backgroundImg as a file URI, which does not
                // start with "http". In that case the locally saved background is kept instead of
                // being downloaded.
                if (bgImg.startsWith("http")) {
                    if (bgFile.exists()) bgFile.delete()
                    true
                } else {
                    false
                }
            } else {
                if (bgFile.exists()) bgFile.delete()
                true
            }
            if (shouldDownloadBg) {
                downloadMap[dial.backgroundImg!!] = bgFile
            }
            val textFile = getTextFile()
            if (textFile.exists()) textFile.delete()
            downloadMap[dial.styleImg!!] = textFile
            download(downloadMap)
        }
    }

    /**
     * Decodes the three cached files off the main thread. It sets color, falling back to white,
     * before calling completed.
     */
    fun generateDialData(completed: () -> Unit = {}) {
        launch {
            withContext(Dispatchers.IO) {
                sourceBitmap = ImageUtils.getBitmap(getBgFile())
                textBitmap = ImageUtils.getBitmap(getTextFile())
                val coverFile = getCoverFile()
                coverBitmap = ImageUtils.getBitmap(coverFile)
            }
            color = dial.color ?: "#FFFFFF"
            completed.invoke()
        }
    }

    /**
     * Assumes generateDialData has already loaded both sourceBitmap and textBitmap, because both
     * are force-unwrapped. The loading indicator is shown and hidden by hand around the merge.
     */
    fun generateEffect(callback: (Bitmap?) -> Unit) {
        launch(false) {
            showLoading()
            val effect = withContext(Dispatchers.IO) {
                BitmapUtils.mergeBitmaps(sourceBitmap!!, textBitmap!!)
            }
            hideLoading()
            callback.invoke(effect)
        }
    }

    /**
     * The fallbacks 50, 360 and 400 apply whenever globalConfig, deviceConfig or the individual
     * field is null.
     */
    fun getCorners(): Float {
        return globalConfig?.deviceConfig?.corners?.toFloat() ?: 50f
    }

    fun getScreenWidth(): Int {
        return globalConfig?.deviceConfig?.screenWidth ?: 360
    }

    fun getScreenHeight(): Int {
        return globalConfig?.deviceConfig?.screenHeight ?: 400
    }

    /**
     * On Android 10 and later, the file goes in a folder named after the app inside public
     * Downloads. A .nomedia marker there keeps media scanners from indexing it. Older versions use
     * the external cache. The name combines dial.id with a timestamp.
     */
    fun createCustomBgFile(): File {
        val fileName = "${dial.id}_CUSTOM_BG_${Date().time}.png"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            var dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
            dir += File.separator + app.getString(R.string.app_name)
            val dialPath = File(dir)
            if (!dialPath.exists()) {
                dialPath.mkdirs()
            }
            val noMediaFile = File(dialPath, ".nomedia")
            if (!noMediaFile.exists()) {
                noMediaFile.createNewFile()
            }
            File(dialPath, fileName)
        } else {
            File(app.externalCacheDir, fileName)
        }
    }

    /**
     * The cover, BG, TEXT and SOURCE files all share the "id&customWatchId_" prefix. For example,
     * id 7 with watch 3 gives "7&3_COVER.png".
     */
    fun getCoverFile(): File {
        return File(cacheDir, "${dial.id}&${dial.customWatchId}_COVER.png")
    }

    fun getBgFile(): File {
        return File(cacheDir, "${dial.id}&${dial.customWatchId}_BG.png")
    }

    fun getTextFile(): File {
        return File(cacheDir, "${dial.id}&${dial.customWatchId}_TEXT.png")
    }

    /**
     * Does nothing unless both bitmaps are loaded. It hands the SOURCE.bin path together with the
     * background bitmap to the caller.
     */
    fun invokeWithSource(callback: (String, Bitmap) -> Unit) {
        if (sourceBitmap != null && textBitmap != null) {
            val sourceFile = getDialSourceFile()
            callback.invoke(sourceFile.absolutePath, sourceBitmap!!)
        }
    }

    fun getFileUri(context: Context, file: File): Uri {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(context, "com.renrolin.talbeto.fileProvider", file)
        } else {
            Uri.fromFile(file)
        }
    }

    /**
     * Overwrites the cached COVER and BG PNGs with the current bitmaps, then stores the result
     * locally for visitors or uploads it otherwise. The second lambda handles exceptions thrown
     * inside the coroutine, including network errors raised by the upload. It shows the same
     * failure toast and forwards the error.
     */
    fun save(success: (GetTGDialWallpaperData?) -> Unit, failure: (Throwable) -> Unit) {
        launch(true, {
            val dialCoverFile = getCoverFile()
            val dialBgFile = getBgFile()
            var coverSaveResult = false
            var bgSaveResult = false
            withContext(Dispatchers.IO) {
                coverSaveResult = ImageUtils.save(coverBitmap, dialCoverFile, Bitmap.CompressFormat.PNG)
                bgSaveResult = ImageUtils.save(sourceBitmap, dialBgFile, Bitmap.CompressFormat.PNG)
            }
            if (!coverSaveResult || !bgSaveResult) {
                app.showToastRes(R.string.toast_save_failure)
                failure.invoke(Throwable(app.getString(R.string.toast_save_failure)))
                return@launch
            }
            if (userModel.isVisitor()) {
                cacheSavedDial(dialCoverFile, dialBgFile, success, failure)
            } else {
                uploadDialResource(dialCoverFile, dialBgFile, success, failure)
            }
        }, {
            app.showToastRes(R.string.toast_save_failure)
            Logger.logError(it)
            failure.invoke(it)
        })
    }

    /**
     * The comparison ignores case, and a null shape yields false.
     */
    fun isCircular(): Boolean {
        return "circular".equals(globalConfig?.deviceConfig?.shape, true)
    }

    /**
     * Keeps a JSON list of saved dials per user and device in SharedPreferences. An entry is
     * identified by the pair of id and customWatchId.
     */
    private fun cacheSavedDial(
        coverFile: File, bgFile: File, success: (GetTGDialWallpaperData?) -> Unit, failure: (Throwable) -> Unit
    ) {
        val key = Constants.WallpaperKeys.instance.getTgWallpaperKey(
            userModel.getUserId(),
            userModel.getCurrentDeviceId()
        )
        val json = SPUtils.getInstance().getString(key)
        var dataList: List<GetTGDialWallpaperData>? = null
        if (!TextUtils.isEmpty(json)) {
            dataList = gson.fromJson<List<GetTGDialWallpaperData>>(
                json,
                object : TypeToken<List<GetTGDialWallpaperData>>() {}.type
            )
        }
        // The matching entry is changed in place and the whole list is written back. If no entry
        // matches (or there is no list), the dial itself is added.
        val wallpaperData = dataList?.firstOrNull {
            it.id == dial.id && it.customWatchId == dial.customWatchId
        } ?: dial.also { dataList = dataList.orEmpty() + it }
        wallpaperData.apply {
            // Local file URIs are stored here, and downloadDialResource later relies on them to
            // skip downloading the background.
            coverImg = coverFile.toURI().toString()
            backgroundImg = bgFile.toURI().toString()
        }
        SPUtils.getInstance().put(key, gson.toJson(dataList))
        success.invoke(wallpaperData)
    }

    /**
     * Uploads the cover and then the background, each as a multipart "file" part. The returned
     * data is expected to hold each image's remote reference. If either is empty, failure is
     * reported and no record is saved. Exceptions thrown by the model calls are not caught here
     * and reach save's error handler.
     */
    private suspend fun uploadDialResource(
        coverFile: File, bgFile: File, success: (GetTGDialWallpaperData?) -> Unit, failure: (Throwable) -> Unit
    ) {
        val coverBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), coverFile)
        val coverPart = MultipartBody.Part.createFormData("file", coverFile.name, coverBody)
        val coverResponse = model.uploadFeedbackImg(coverPart)
        val bgBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), bgFile)
        val bgPart = MultipartBody.Part.createFormData("file", bgFile.name, bgBody)
        val bgResponse = model.uploadFeedbackImg(bgPart)
        if (TextUtils.isEmpty(bgResponse.data) || TextUtils.isEmpty(coverResponse.data)) {
            app.showToastRes(R.string.toast_save_failure)
            failure.invoke(Throwable(app.getString(R.string.toast_save_failure)))
            return
        }
        val body = SaveTGDialCustomBody(
            dial.customWatchId,
            UserSession.getUserId(),
            dial.id,
            bgResponse.data!!,
            coverResponse.data!!,
            color
        )
        // dial is changed only after the server accepts the record, so a rejected save leaves its
        // fields untouched.
        val response = model.saveTGCustomWatchWallpaper(body)
        if (response.isSuccess) {
            dial.apply {
                // The qualifier is required because inside apply an unqualified color would
                // resolve to dial.color itself.
                color = this@TGDialCustomViewModel.color
                backgroundImg = bgResponse.data
                coverImg = coverResponse.data
            }
            success.invoke(dial)
        } else {
            failure.invoke(Throwable(response.message))
        }
    }

    fun getDialSourceFile(): File {
        return File(cacheDir, "${dial.id}&${dial.customWatchId}_SOURCE.bin")
    }
}

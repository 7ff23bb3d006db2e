/*
 * Drives editing of a custom photo watch dial, from fetching its assets to saving the user's
 * result. It downloads the dial's background and text images into a per-dial cache folder and
 * loads them with the watch source bytes into memory. It then builds a merged preview, sends the
 * data to the device, or saves the cover and background. Every cache file name comes from
 * `dial.id` and `dial.customWatchId`, so `dial` must be assigned before any file getter or method
 * that uses one. The usual order is: set the dial, `downloadDialResource` plus
 * `provideWatchSource`, `generateDialData`, then `generateEffect`, `applyToDevice` or `save`.
 * Download progress and outcome are posted through `progressLiveData` and `successLiveData`.
 */
package com.valrevo.device.dial.custom.zh

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.device.dial.custom.zh.bean.SaveDialCustomBody
import com.valrevo.download.DownloadModel
import com.valrevo.frame.Constants
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import app.helper.BitmapUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.user.session.UserSession
import app.ui.ext.showToastRes
import logging.Logger
import app.prompt.gson
import com.valrevo.user.isVisitor
import com.valrevo.user.currentDeviceId

/**
 * The constructor arguments are also kept as public properties so callers can reach the same model
 * instances.
 */
class DialCustomViewModel @Inject constructor(app: Application, model: DialCustomModel, downloadModel: DownloadModel, userModel: UserModel) : BaseViewModel<DialCustomModel>(app, model) {

    val hostApplication = app

    val dialModel: DialCustomModel = model

    val downloadModel: DownloadModel = downloadModel

    val userModel: UserModel = userModel

    /**
     * Holds the per-dial BG, COVER, TEXT and SOURCE files; `downloadDialResource` creates the
     * folder when it is missing.
     */
    val cacheDir = File(app.externalCacheDir?.absolutePath + File.separator + "zh_custom_dial")

    /**
     * Percentage from 0 to 100, posted only when the integer value changes.
     */
    val progressLiveData = MutableLiveData<Int>()

    /**
     * Gets true once every body in a download batch has been fully written, and false on any fetch
     * or write error.
     */
    val successLiveData = MutableLiveData<Boolean>()

    /**
     * Reading this, or any file getter built on it, before assignment throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var dial: GetDialWallpaperData

    /** The photo dial being edited, under the name the screen uses. */
    var dialWallpaper: GetDialWallpaperData
        get() = dial
        set(value) {
            dial = value
        }

    /**
     * For a dial with id 7 and customWatchId 3 this resolves to `7&3_BG.png` inside `cacheDir`.
     */
    private val bgFile: File get() = File(cacheDir, "${dial.id}&${dial.customWatchId}_BG.png")

    val coverFile: File get() = File(cacheDir, "${dial.id}&${dial.customWatchId}_COVER.png")

    val textFile: File get() = File(cacheDir, "${dial.id}&${dial.customWatchId}_TEXT.png")

    private val sourceFile: File get() = File(cacheDir, "${dial.id}&${dial.customWatchId}_SOURCE.bin")

    /**
     * Filled by `generateDialData`; while it is null, `applyToDevice` returns without doing
     * anything.
     */
    private var sourceBytes: ByteArray? = null

    var bgBitmap: Bitmap? = null

    var textBitmap: Bitmap? = null

    var coverBitmap: Bitmap? = null

    /**
     * Hex colour string that `getColorRgb` parses; `generateDialData` replaces it with the dial's
     * colour, or white when that is null.
     */
    var color = "#FFFFFF"

    /**
     * Signed-in users count as ready at once; visitors count as ready only once the background
     * file exists on disk.
     */
    val isBgReady: Boolean get() = !userModel.isVisitor || bgFile.exists()

    /**
     * Does nothing when the dial has no style image. The cropped image is saved, with rounded
     * corners of radius 50, to a timestamped PNG in the external cache root rather than
     * `cacheDir`. The callback runs only if that save worked and the text image is already on
     * disk; otherwise the user gets a re-crop toast.
     */
    fun cropBitmap(cropFile: File, callback: (String, String, GetDialWallpaperData) -> Unit) {
        launch {
            if (dial.styleImg == null) return@launch
            val bgFileUri = withContext(Dispatchers.IO) {
                val bitmap = ImageUtils.getBitmap(cropFile)
                // Rejects crops smaller than 360 by 400; for example, a 350x500 image yields null
                // and leads to the toast.
                if (bitmap.width < 360 || bitmap.height < 400) {
                    return@withContext null
                }
                val roundCornerBitmap = ImageUtils.toRoundCorner(bitmap, 50.0f)
                val cropBitmapFile = File(hostApplication.externalCacheDir, "dial_bg_${Date().time}.png")
                if (ImageUtils.save(roundCornerBitmap, cropBitmapFile, Bitmap.CompressFormat.PNG)) {
                    cropBitmapFile.absolutePath
                } else null
            }
            val textImage = textFile
            if (bgFileUri != null && textImage.exists()) {
                callback.invoke(bgFileUri, textImage.absolutePath, dial)
            } else hostApplication.showToastRes(R.string.toast_recrop_image)
        }
    }

    /**
     * The cover file is not part of this check, so it can be true before any cover has been saved.
     */
    fun isDialFilesReady(): Boolean = sourceFile.exists() && bgFile.exists() && textFile.exists()

    /**
     * Stops unless the dial has both a background URL and a style URL. The style (text) image is
     * always deleted and fetched again.
     */
    fun downloadDialResource() {
        launch(true) {
            val backgroundImgUrl = dial.backgroundImg ?: return@launch
            val textImgUrl = dial.styleImg ?: return@launch
            if (!cacheDir.exists()) cacheDir.mkdirs()
            val downloadMap = mutableMapOf<String, File>()
            // For visitors, a background value that does not start with "http", such as a `file:`
            // URI written by `updateCachedDialData`, keeps the local file and skips the download.
            val shouldDownloadBg = if (userModel.isVisitor) {
                if (backgroundImgUrl.startsWith("http")) {
                    if (bgFile.exists()) bgFile.delete()
                    true
                } else false
            } else {
                if (bgFile.exists()) bgFile.delete()
                true
            }
            if (shouldDownloadBg) {
                downloadMap[backgroundImgUrl] = bgFile
            }
            if (textFile.exists()) textFile.delete()
            downloadMap[textImgUrl] = textFile
            download(downloadMap)
        }
    }

    fun hasTextImage(): Boolean = textFile.exists()

    /**
     * Works in two passes: first it opens every body so the total size is known, then it streams
     * each body to its target file in 1 KB chunks. If any fetch fails, the bodies already opened
     * are closed and false is posted.
     */
    private suspend fun download(downloadMap: Map<String, File>) {
        withContext(Dispatchers.IO) {
            val responseBodyMap = mutableMapOf<String, ResponseBody>()
            var total = 0L
            var current = 0L
            try {
                downloadMap.forEach {
                    val body = downloadModel.fetchBody(it.key)
                    responseBodyMap[it.key] = body
                    // Once any body reports an unknown length (-1), the total stays -1 for the
                    // rest of the batch.
                    total = if (total < 0 || body.contentLength() < 0) -1L else total + body.contentLength()
                }
            } catch (e: Exception) {
                //下载异常
                Logger.error("下载异常")
                responseBodyMap.values.forEach { it.close() }
                successLiveData.postValue(false)
                return@withContext
            }
            var count = 0
            responseBodyMap.forEach { (key, responseBody) ->
                var inputStream: InputStream? = responseBody.byteStream()
                var outputStream: FileOutputStream? = null
                try {
                    // Reset for each file, while `current` keeps counting across files. With
                    // bodies of 300000 and 100000 bytes, the total is 400000, so 100000 written
                    // bytes gives p = 25.
                    var view = 0
                    outputStream = FileOutputStream(downloadMap[key])
                    val buffer = ByteArray(1024)
                    var length: Int
                    do {
                        length = inputStream!!.read(buffer)
                        if (length == -1) {
                            count++
                            break
                        }
                        outputStream.write(buffer, 0, length)
                        current += length
                        // With an unknown total, p equals `view`, so no progress is posted.
                        val p: Int = if (total > 0) (current * 100 / total).toInt() else view
                        if (p != view) {
                            progressLiveData.postValue(p)
                            view = p
                        }
                    } while (true)
                    // `count` grows only when a body reaches end of stream, so true is posted
                    // after the last complete body.
                    if (count == responseBodyMap.size) {
                        successLiveData.postValue(true)
                    }
                } catch (e: java.lang.Exception) {
                    Logger.error("下载异常->${e.printStackTrace()}")
                    successLiveData.postValue(false)
                } finally {
                    Logger.info("下载结束")
                    outputStream?.flush()
                    outputStream?.close()
                    inputStream?.close()
                }
            }
        }
    }

    /**
     * 提供手表源文件、下载文件
     */
    fun provideWatchSource(callback: (String, File) -> Unit) {
        if (sourceFile.exists()) sourceFile.delete()
        callback.invoke(dial.watchPath, sourceFile)
    }

    /**
     * Reads the source bytes and all three bitmaps on the IO dispatcher, then sets the colour and
     * calls `completed` after loading ends.
     */
    fun generateDialData(completed: () -> Unit = {}) {
        launch {
            withContext(Dispatchers.IO) {
                sourceBytes = FileIOUtils.readFile2BytesByChannel(sourceFile)
                bgBitmap = ImageUtils.getBitmap(bgFile)
                textBitmap = ImageUtils.getBitmap(textFile)
                coverBitmap = ImageUtils.getBitmap(coverFile)
            }
            color = dial.color ?: "#FFFFFF"
            completed()
        }
    }

    /** Reloads the downloaded source, images and colour of [dial]. */
    fun refreshDialData() = generateDialData()

    /**
     * Needs `bgBitmap` and `textBitmap`, which `generateDialData` loads; the merge itself runs on
     * the IO dispatcher.
     */
    fun generateEffect(callback: (Bitmap) -> Unit) {
        launch {
            val effected = withContext(Dispatchers.IO) { BitmapUtils.mergeBitmaps(bgBitmap!!, textBitmap!!) }
            callback(effected)
        }
    }

    /**
     * For example, "#FF8000" gives (255, 128, 0). `Color.parseColor` throws
     * `IllegalArgumentException` on a string it cannot parse.
     */
    fun getColorRgb(): Triple<Int, Int, Int> {
        val color = Color.parseColor(color)
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        return Triple(red, green, blue)
    }

    /**
     * On Android Q and later, the file goes to Downloads/<app name>, and a `.nomedia` marker keeps
     * media scanners out of that folder. Older versions use the external cache. The name looks
     * like `7_CUSTOM_BG_<millis>.png`.
     */
    fun createBgOutputFile(): File {
        val fileName = "${dial.id}_CUSTOM_BG_${Date().time}.png"
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val folderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + hostApplication.getString(R.string.app_name)
            val folder = File(folderPath)
            if (!folder.exists()) folder.mkdirs()
            val nomedia = File(folder, ".nomedia")
            if (!nomedia.exists()) nomedia.createNewFile()
            File(folder, fileName)
        } else {
            File(hostApplication.externalCacheDir, fileName)
        }
    }

    /**
     * Takes local copies of the loaded data and quietly returns unless the source bytes and both
     * bitmaps are present. The colour is sent as separate red, green and blue values.
     */
    fun applyToDevice() {
        val originalBytes = sourceBytes
        val bg = bgBitmap
        val text = textBitmap
        if (originalBytes == null || bg == null || text == null) return
        val (r, g, b) = getColorRgb()
        DeviceManager.getInstance(hostApplication).setDialData(originalBytes, r, g, b, bg, text)
    }

    /**
     * On Android N and later this returns a `FileProvider` content URI. The file must sit under a
     * path set up for that authority, or `getUriForFile` throws `IllegalArgumentException`.
     */
    fun toContentUri(context: Context, file: File) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        FileProvider.getUriForFile(context, "com.renrolin.talbeto.fileProvider", file)
    } else {
        Uri.fromFile(file)
    }

    fun parseUriToFileProvider(context: Context, file: File): Uri = toContentUri(context, file)

    /**
     * Used for visitors. It reads the JSON list stored under a key built from user and device ids
     * and finds the entry with the same id and customWatchId. That entry's cover and background
     * are pointed at local `file:` URIs and its colour is set. The list is written back, and
     * `success` gets the changed entry, or null when there is no cache or no match.
     */
    private fun updateCachedDialData(coverFile: File, bgFile: File, success: (GetDialWallpaperData?) -> Unit, failure: (Throwable) -> Unit) {
        val cacheKey = Constants.WallpaperKeys.getZhWallpaperKey(userModel.userId, userModel.currentDeviceId)
        val dialDataJson = SPUtils.getInstance().getString(cacheKey)
        val wallpaperList: List<GetDialWallpaperData>?
        if (!TextUtils.isEmpty(dialDataJson)) {
            wallpaperList = gson.fromJson(dialDataJson, object : TypeToken<List<GetDialWallpaperData>>() {}.type)
        } else wallpaperList = null
        val modifyWallpaper = wallpaperList?.find { it.id == dial.id && it.customWatchId == dial.customWatchId }
        modifyWallpaper?.run {
            coverImg = coverFile.toURI().toString()
            backgroundImg = bgFile.toURI().toString()
            color = this@DialCustomViewModel.color
        }
        SPUtils.getInstance().put(cacheKey, gson.toJson(wallpaperList))
        return success.invoke(modifyWallpaper)
    }

    /**
     * Writes `coverBitmap` and `bgBitmap` over the dial's cache files; both writes must succeed.
     * Visitors then update the local cache, and signed-in users upload. The second block given to
     * `launch` handles thrown errors by showing a toast, logging and calling `failure`.
     */
    fun save(success: (GetDialWallpaperData?) -> Unit, failure: (Throwable) -> Unit) {
        launch(true, {
            val coverFile = coverFile
            val bgFile = bgFile
            var coverSaveResult = false
            var bgSaveResult = false
            withContext(Dispatchers.IO) {
                coverSaveResult = ImageUtils.save(coverBitmap, coverFile, Bitmap.CompressFormat.PNG)
                bgSaveResult = ImageUtils.save(bgBitmap, bgFile, Bitmap.CompressFormat.PNG)
            }
            if (coverSaveResult && bgSaveResult) {
                if (userModel.isVisitor) {
                    updateCachedDialData(coverFile, bgFile, success, failure)
                } else {
                    uploadDialResource(coverFile, bgFile, success, failure)
                }
            } else {
                val message = hostApplication.getString(R.string.toast_save_failure)
                hostApplication.showToastRes(R.string.toast_save_failure)
                failure.invoke(Throwable(message))
            }
        }, {
            hostApplication.showToastRes(R.string.toast_save_failure)
            Logger.logError(it)
            failure.invoke(it)
        })
    }

    /**
     * Uploads the cover first and the background second, each as a multipart part named "file". If
     * either response has empty `data`, it fails. Otherwise it saves the custom dial with both
     * returned values and the colour, and on success copies them into `dial` before calling
     * `success`.
     */
    private suspend fun uploadDialResource(coverFile: File, bgFile: File, success: (GetDialWallpaperData?) -> Unit, failure: (Throwable) -> Unit) {
        val coverFileBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), coverFile)
        val coverPair = MultipartBody.Part.createFormData("file", coverFile.name, coverFileBody)
        val coverFileResponse = dialModel.uploadFile(coverPair)
        val bgFileBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), bgFile)
        val bgPair = MultipartBody.Part.createFormData("file", bgFile.name, bgFileBody)
        val bgFileResponse = dialModel.uploadFile(bgPair)
        if (TextUtils.isEmpty(bgFileResponse.data) || TextUtils.isEmpty(coverFileResponse.data)) {
            hostApplication.showToastRes(R.string.toast_save_failure)
            return failure.invoke(Throwable(hostApplication.getString(R.string.toast_save_failure)))
        }
        val uploadBody = SaveDialCustomBody(dial.customWatchId, UserSession.getUserId(), dial.id, bgFileResponse.data!!, coverFileResponse.data!!, color)
        val response = dialModel.saveCustomDial(uploadBody)
        if (response.isSuccess) {
            dial.color = color
            dial.backgroundImg = bgFileResponse.data
            dial.coverImg = coverFileResponse.data
            success.invoke(dial)
        } else {
            failure.invoke(Throwable(response.message))
        }
    }

    companion object
}

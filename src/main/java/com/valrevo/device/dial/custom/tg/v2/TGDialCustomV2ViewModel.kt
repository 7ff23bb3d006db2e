/*
 * Holds the editing state for a custom watch-face dial: the chosen wallpaper record, its colour
 * and time position, the bitmaps that form the face, and the device screen geometry. Cover,
 * background and source-archive paths are built from the dial's id and customWatchId, so
 * setWallpaper must run before those methods, setColor, cropBitmap, initItems or save. cropBitmap
 * rounds a cropped image to the screen shape. initItems builds the selectable time-position list.
 * save merges the background and preview into a cover and writes both images to disk. A visitor's
 * dial is then cached in shared preferences, while other users' images are uploaded and a save
 * request is posted.
 */
package com.valrevo.device.dial.custom.tg.v2

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.SaveTGDialCustomBody
import com.valrevo.device.dial.custom.tg.bean.TGDialCustomStyleV2Item
import com.valrevo.download.DownloadModel
import com.valrevo.frame.Constants
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import app.helper.BitmapUtils
import app.user.session.UserSession
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Date
import javax.inject.Inject
import app.ui.ext.showToastRes
import logging.Logger
import app.prompt.gson
import com.valrevo.device.dial.getGlobalConfig
import com.valrevo.device.dial.getUserId

/**
 * Background work runs through the base class's launch, and callers get results through LiveData
 * and callbacks; the app, model and userModel are handed out through plain getters.
 */
class TGDialCustomV2ViewModel @Inject constructor(
    private val app: Application,
    private val model: TGDialCustomV2Model,
    downloadModel: DownloadModel,
    private val userModel: UserModel,
    private val deviceStateModel: DeviceStateModel
) : BaseViewModel<TGDialCustomV2Model>(app, model) {

    /**
     * Only a path is built here, inside the app-specific external files directory; nothing in this
     * class creates the folder.
     */
    private val dialCacheDir = File("${app.getExternalFilesDir(null)?.absolutePath}${File.separator}tg_custom_dial_v2")

    private val readyLiveData = MutableLiveData<Boolean>()

    /**
     * Starts as white; save overwrites it from dial.color (falling back to white) before the image
     * is used or sent.
     */
    private var color = "#FFFFFF"

    // 设备配置信息
    private var globalConfig: GlobalConfig? = deviceStateModel.getGlobalConfig()

    /**
     * Without a device config the fallbacks are a 360×400 screen with a corner radius of 50.
     */
    fun getScreenWidth(): Int = globalConfig?.deviceConfig?.screenWidth ?: 360
    fun getScreenHeight(): Int = globalConfig?.deviceConfig?.screenHeight ?: 400
    fun getCorners(): Float = globalConfig?.deviceConfig?.corners?.toFloat() ?: 50f
    /**
     * The match ignores case, and a missing shape counts as not circular.
     */
    fun isCircularShape(): Boolean = globalConfig?.deviceConfig?.shape.equals("circular", true)

    /**
     * This must be set through setWallpaper before setColor or any file or save method runs.
     * Otherwise reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var dial: GetTGDialWallpaperData
    fun getWallpaper(): GetTGDialWallpaperData = dial
    fun setWallpaper(value: GetTGDialWallpaperData) { dial = value }

    fun getReadyLiveData(): MutableLiveData<Boolean> {
        return readyLiveData
    }

    private val itemsLiveData = MutableLiveData<ArrayList<TGDialCustomStyleV2Item>>()
    fun getItemsLiveData(): MutableLiveData<ArrayList<TGDialCustomStyleV2Item>> {
        return itemsLiveData
    }

    /** 当前选中颜色 */
    fun getColor(): String {
        return color
    }

    fun setColor(value: String) {
        this.color = value
        // Writes both the local field and dial, so it needs setWallpaper to have run first.
        dial.color = value
    }

    fun getApp(): Application {
        return app
    }

    fun getModel(): TGDialCustomV2Model {
        return model
    }

    fun getUserModel(): UserModel {
        return userModel
    }

    /** 最终预览图 */
    private var coverBitmap: Bitmap? = null

    /** 全屏背景图 */
    private var backgroundBitmap: Bitmap? = null

    /** 表盤预览图 */
    private var previewBitmap: Bitmap? = null

    /**
     * Callers set these bitmaps; save reads the background and preview and replaces the cover with
     * the merged result.
     */
    fun getCoverBitmap(): Bitmap? = coverBitmap

    fun setCoverBitmap(value: Bitmap?) {
        this.coverBitmap = value
    }

    fun getBackgroundBitmap(): Bitmap? = backgroundBitmap

    fun setBackgroundBitmap(value: Bitmap?) {
        this.backgroundBitmap = value
    }

    fun getPreviewBitmap(): Bitmap? = previewBitmap

    fun setPreviewBitmap(value: Bitmap?) {
        this.previewBitmap = value
    }

    /**
     * 封面图
     */
    fun getCoverFile(): File {
        // Cover, background and source names share a prefix, e.g. id 12 and customWatchId 5 give
        // "12&5_COVER.png", "12&5_BG.png" and "12&5_SOURCE.zip".
        return File(dialCacheDir, "${dial.id}&${dial.customWatchId}_COVER.png")
    }

    /**
     * 全屏背景图
     */
    fun getBgFile(): File {
        return File(dialCacheDir, "${dial.id}&${dial.customWatchId}_BG.png")
    }

    /** 源文件压缩包 */
    fun getSourceFile(): File {
        return File(dialCacheDir, "${dial.id}&${dial.customWatchId}_SOURCE.zip")
    }

    /**
     * 创建图片文件
     */
    fun createCustomBgFile() =
        "${dial.id}_CUSTOM_BG_${Date().time}.png".let { name ->
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                // From Android Q on, the file goes in a folder named after the app under the
                // public Downloads directory; the ".nomedia" marker tells media scanners to skip
                // that folder. Only a timestamped File object is returned, not a created file.
                val externalDir = File(
                    "${
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                    }${File.separator}${app.getString(R.string.app_name)}"
                )
                if (!externalDir.exists()) {
                    externalDir.mkdirs()
                }
                val noMedia = File(externalDir, ".nomedia")
                if (!noMedia.exists()) {
                    noMedia.createNewFile()
                }
                File(externalDir, name)
            } else {
                // Below Q the same timestamped name is placed in the app's external cache
                // directory.
                File(app.externalCacheDir, name)
            }
        }

    fun getFileUri(context: Context, file: File) =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            // From Android N a content URI from this FileProvider authority is returned; older
            // versions get a plain file URI.
            FileProvider.getUriForFile(context, "com.renrolin.talbeto.fileProvider", file)
        } else Uri.fromFile(file)

    /**
     * 背景图和预览图都已生成时，回调源文件路径和背景图
     */
    fun deliverBitmaps(callback: (srcPath: String, backgroundBitmap: Bitmap) -> Unit) {
        // If either bitmap is missing, the callback is simply not invoked.
        if (backgroundBitmap != null && previewBitmap != null) {
            val srcPath = getSourceFile().absolutePath
            callback(srcPath, backgroundBitmap!!)
        }
    }

    fun hasSourceFile(): Boolean {
        return getSourceFile().exists()
    }

    /**
     * 提供图片原文件
     */
    fun provideSourceFile(callback: (url: String, orgFile: File) -> Unit) {
        val orgFile = getSourceFile()
        // Any old archive is removed first, so the caller writes a fresh copy from dial.watchPath
        // into orgFile.
        if (orgFile.exists()) {
            orgFile.delete()
        }
        callback(dial.watchPath, orgFile)
    }

    /**
     * 裁剪图片
     */
    fun cropBitmap(cropFile: File, callback: (path: String) -> Unit) {
        launch {
            // With no styleImg the coroutine ends quietly, with neither callback nor toast.
            dial.styleImg ?: return@launch
            // A null result shows the recrop toast instead of calling back. This happens when the
            // image is smaller than the screen in either dimension (e.g. 300×400 on a 360×400
            // screen) or when the PNG write fails.
            val cropPath = withContext(Dispatchers.IO) {
                ImageUtils.getBitmap(cropFile).let { oldBitmap ->
                    if (oldBitmap.width >= getScreenWidth() && oldBitmap.height >= getScreenHeight()) {
                        // 裁剪圆角
                        val corner =
                            if (isCircularShape()) getScreenWidth() / 2f else getCorners()
                        // On a circular screen the radius is half the width (360 → 180), turning
                        // the square into a circle; otherwise the device corner radius is used.
                        val bitmap = ImageUtils.toRoundCorner(oldBitmap, corner)
                        // The rounded copy goes to a new timestamped file in the external cache,
                        // leaving the input file untouched.
                        val cropFile = File(app.externalCacheDir, "dial_bg_${Date().time}.png").let {
                            val cropSuccess = ImageUtils.save(bitmap, it, Bitmap.CompressFormat.PNG)
                            if (cropSuccess) {
                                it.absolutePath
                            } else {
                                null
                            }
                        }
                        cropFile
                    } else {
                        null
                    }
                }
            }?.let { callback(it) } ?: app.showToastRes(R.string.toast_recrop_image)
        }

    }

    /**
     * 初始化默认样式的时间框位置
     */
    fun initItems(bgPath: String) {
        launch {
            val items = arrayListOf<TGDialCustomStyleV2Item>()
            // Array index i becomes timePosition i + 1, and zero entries are skipped, so positions
            // 2 and 6 never appear.
            styleImageRes.indices.forEach {
                if (styleImageRes[it] > 0) {
                    items.add(TGDialCustomStyleV2Item(false).apply {
                        bgImageUrl = bgPath
                        timeImageRes = styleImageRes[it]
                        timePosition = it + 1
                        checked = timePosition == dial.timePosition
                    })
                }
            }
            if (items.size > 0) {
                // If the stored position matches no item (e.g. dial.timePosition is 2), the first
                // item, position 1, is checked and written back to dial.
                if (items.any { it.checked }.not()) {
                    items.first().let {
                        it.checked = true
                        dial.timePosition = it.timePosition
                    }
                }
            }
            // postValue hands the list to observers on the main thread, whatever thread the
            // coroutine runs on.
            itemsLiveData.postValue(items)
        }
    }

    /**
     * 保存表盘
     */
    fun save(
        callback: (result: GetTGDialWallpaperData) -> Unit,
        errorCallback: (e: Throwable) -> Unit
    ) {
        // The second lambda handles failures: it shows the save-failure toast, logs the error and
        // passes it to errorCallback.
        launch(true, {
            // The colour sent to the server is read from dial here, defaulting to white. setColor
            // writes dial too, so its value is the one sent.
            color = dial.color ?: "#FFFFFF"
            // 合成封面
            val coverFile = getCoverFile()
            val bgFile = getBgFile()
            var saveFile = false
            var saveBgFile = false
            withContext(Dispatchers.IO) {
                // Both bitmaps must be set here; the !! throws if either is null. The merged cover
                // is also kept in coverBitmap.
                coverBitmap = BitmapUtils.mergeBitmaps(backgroundBitmap!!, previewBitmap!!)
                saveFile = ImageUtils.save(coverBitmap, coverFile, Bitmap.CompressFormat.PNG)
                saveBgFile = ImageUtils.save(backgroundBitmap, bgFile, Bitmap.CompressFormat.PNG)
            }
            // If either write fails, nothing is cached or uploaded and only errorCallback is
            // reached.
            if (!saveFile || !saveBgFile) {
                app.showToastRes(R.string.toast_save_failure)
                errorCallback(Throwable(app.getString(R.string.toast_save_failure)))
                return@launch
            }
            if (userModel.isVisitor()) {
                // 游客模式下将数据缓存到本地
                restoreCachedWallpaper(coverFile, bgFile, callback, errorCallback)
            } else {
                // 上传到服务器
                uploadDialResource(coverFile, bgFile, callback, errorCallback)
            }
        }, {
            app.showToastRes(R.string.toast_save_failure)
            Logger.error(it)
            errorCallback(it)
        })
    }

    /**
     * Builds the cover, stores cover and background, then uploads them (a visitor's copy stays in
     * the local cache); the same as [save].
     */
    fun uploadDialResource(
        callback: (result: GetTGDialWallpaperData) -> Unit,
        errorCallback: (e: Throwable) -> Unit
    ) = save(callback, errorCallback)

    /**
     * 游客模式下，将数据缓存到本地
     */
    private fun restoreCachedWallpaper(
        coverFile: File,
        bgFile: File,
        callback: (result: GetTGDialWallpaperData) -> Unit,
        errorCallback: (e: Throwable) -> Unit
    ) {
        // The key ties the cached list to one user and one device, so each pair keeps its own
        // wallpapers.
        val key = Constants.WallpaperKeys.getTgWallpaperKey(
            userModel.getUserId(),
            userModel.getCurrentDeviceId()
        )
        // An empty or absent string gives no list, which the lookup below treats as having no
        // entries.
        var cacheList: List<GetTGDialWallpaperData>? = SPUtils.getInstance().getString(key).let {
            if (TextUtils.isEmpty(it).not()) {
                gson.fromJson(it, object : TypeToken<List<GetTGDialWallpaperData>>() {}.type)
            } else {
                null
            }
        }
        // Entries are matched on both id and customWatchId. With no match (or no list), the dial
        // itself is added to the list.
        val data = cacheList?.find { it.id == dial.id && it.customWatchId == dial.customWatchId }
            ?: dial.also { cacheList = cacheList.orEmpty() + it }
        // The updated object is the one held in cacheList, whether it is a cached entry or the
        // appended dial, so the list written back includes these changes. Images are stored as
        // file: URIs of the local files.
        data.let {
            it.coverImg = coverFile.toURI().toString()
            it.backgroundImg = bgFile.toURI().toString()
            it.timePosition = dial.timePosition
            it.color = color
        }
        // The whole list is rewritten under the same key, replacing the previous JSON.
        SPUtils.getInstance().put(key, gson.toJson(cacheList))
        callback(data)
    }

    /**
     * 上传图片资源
     */
    private suspend fun uploadDialResource(
        coverFile: File,
        bgFile: File,
        callback: (result: GetTGDialWallpaperData) -> Unit,
        errorCallback: (e: Throwable) -> Unit
    ) {
        // Each image goes in its own multipart request under the form field "file"; the returned
        // data becomes coverImg or backgroundImg below.
        val fileBody1 = coverFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        val part1 = MultipartBody.Part.createFormData("file", coverFile.name, fileBody1)
        val callResult = model.uploadFeedbackImg(part1)
        val fileBody2 = bgFile.asRequestBody("image/jpg".toMediaTypeOrNull())
        val part2 = MultipartBody.Part.createFormData("file", bgFile.name, fileBody2)
        val bgCallResult = model.uploadFeedbackImg(part2)
        // If either upload returns empty data, the failure is shown and errorCallback is called.
        // Both uploads have already run by then.
        if (TextUtils.isEmpty(bgCallResult.data) || TextUtils.isEmpty(callResult.data)) {
            app.showToastRes(R.string.toast_save_failure)
            errorCallback(Throwable(app.getString(R.string.toast_save_failure)))
            return
        }
        // The background result comes before the cover result in the body, matching the
        // constructor's parameter order.
        val body = SaveTGDialCustomBody(
            dial.customWatchId,
            UserSession.getUserId(),
            dial.id,
            bgCallResult.data!!,
            callResult.data!!,
            color,
            dial.timePosition
        )
        val saveResponse = model.saveCustomWatchWallpaper(body)
        // dial's images and colour are updated only on success, so a rejected save leaves the
        // record as it was and passes the server message to errorCallback.
        if (saveResponse.isSuccess) {
            dial.color = color
            dial.backgroundImg = bgCallResult.data
            dial.coverImg = callResult.data
            callback(dial)
        } else {
            errorCallback(Throwable(saveResponse.message))
        }
    }

    /**
     * Position numbers come from array order, so reordering entries changes which timePosition
     * each style gets.
     */
    companion object {
        // 各时间位置对应的样式图，0 表示该位置没有样式
        val styleImageRes = intArrayOf(
            R.mipmap.custom_dial_left_top,
            0,
            R.mipmap.custom_dial_center_top,
            R.mipmap.custom_dial_center_bottom,
            R.mipmap.custom_dial_right_top,
            0,
            R.mipmap.custom_dial_center
        )
    }
}

/*
 * Drives the editing and syncing of one photo-style watch dial. initItems stores the dial data,
 * derives a per-user folder and fetches the background and style images, and cropBitmap writes new
 * rounded crops into that folder. syncDial then ensures the base watch file is present, merges
 * background and style into a cover, saves both remotely for non-visitors, removes old crops and
 * pushes the dial to the device. Progress and results reach the UI through the LiveData fields,
 * and sync completion arrives through the listener registered in onCreate. setDial and
 * prepareDialDir must run before any file getter, because dial and customDialDir are lateinit.
 */
package com.valrevo.device.dial.custom.tg.v1

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.bean.GlobalConfig
import com.valrevo.device.dial.custom.tg.TGDialCustomModel
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.SaveTGDialCustomBody
import com.valrevo.download.DownloadModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import app.user.session.UserSession
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import listener.OnSyncDialProcessListener
import app.ui.ext.showToastRes
import logging.Logger
import app.helper.BitmapUtils
import com.valrevo.device.dial.isConnected

/**
 * 自定义表盘
 *
 */
class TGDialCustomViewModel @Inject constructor(private val app: Application, private val model: TGDialCustomModel, private val downloadModel: DownloadModel, private val userModel: UserModel, private val deviceStateModel: DeviceStateModel, private val deviceModel: DeviceModel) : BaseViewModel<TGDialCustomModel>(app, model) {
    private lateinit var dial: GetTGDialWallpaperData
    /**
     * Read once at construction, so later changes to deviceStateModel.globalConfig are not seen by
     * the size, shape and corner getters.
     */
    private var globalConfig: GlobalConfig? = deviceStateModel.globalConfig
    /**
     * Path of the background currently chosen: either the existing or downloaded background, or a
     * fresh BG_ crop; syncDial copies it over BG.png when it differs.
     */
    private val cropPath = MutableLiveData<String?>()
    private val downloadResult = MutableLiveData<Boolean>()
    private val downloadProgress = MutableLiveData<Int>()
    private val syncProgress = MutableLiveData<Int>()
    private val syncFinished = MutableLiveData<Boolean>()
    private lateinit var customDialDir: File

    /**
     * Guards syncDial so only one sync runs; cleared by the listener, or by syncDial's own failure
     * paths.
     */
    private var syncing = false

    /**
     * Uses postValue, so progress and results can be delivered from whatever thread DeviceManager
     * calls back on.
     */
    private val syncDialListener = object : OnSyncDialProcessListener {
        override fun onProgress(progress: Int) {
            syncProgress.postValue(progress)
        }

        override fun onError(t: Throwable) {
            syncing = false
            syncFinished.postValue(false)
        }

        override fun onCompleted() {
            syncing = false
            syncFinished.postValue(true)
        }
    }

    fun getDial(): GetTGDialWallpaperData {
        return dial
    }

    fun setDial(value: GetTGDialWallpaperData) {
        dial = value

    }

    /**
     * Returns false when the dial has no watchPath, or when download throws. Returns true at once
     * when the watch file is already cached; otherwise it returns the download's result. It sets
     * downloadProgress with value, so it must be called on the main thread.
     */
    suspend fun downloadBaseDial(): Boolean {
        val path = getDial().watchPath
        if (path == null) {
            Logger.warn("基础表盘下载地址为空！！！")
            return false
        }
        if (hasWatchFile()) return true
        return try {
            downloadProgress.value = 0
            downloadModel.download(path, getWatchFile()) {
                downloadProgress.postValue(it)
            }
        } catch (e: Exception) {
            Logger.error(e)
            false
        }
    }

    fun getDeviceStateModel(): DeviceStateModel = deviceStateModel

    fun getUserModel(): UserModel = userModel

    fun getDeviceModel(): DeviceModel = deviceModel

    fun getApp(): Application = app

    fun getDownloadModel(): DownloadModel = downloadModel

    fun getCropPath(): MutableLiveData<String?> = cropPath

    fun getDownloadResult(): MutableLiveData<Boolean> = downloadResult

    fun getDownloadProgress(): MutableLiveData<Int> = downloadProgress

    fun getSyncProgress(): MutableLiveData<Int> = syncProgress

    fun getSyncFinished(): MutableLiveData<Boolean> = syncFinished

    fun isSyncing(): Boolean = syncing

    /**
     * Falls back to a 50px radius when the device config gives no corner value.
     */
    fun getCornerRadius(): Float = globalConfig?.deviceConfig?.corners?.toFloat() ?: 50f

    fun getWatchFile(): File {
        // Naming the file by the MD5 of watchPath lets the same URL reuse the cached file, while a
        // new URL leads to a fresh download.
        val ext = "${EncryptUtils.encryptMD5ToString(getDial().watchPath)}.watch"
        return File(customDialDir, ext)
    }

    fun getCoverFile(): File {
        return File(customDialDir, "COVER.png")
    }

    fun getBackgroundFile(): File {
        return File(customDialDir, "BG.png")
    }

    fun hasWatchFile(): Boolean {
        return getWatchFile().exists()
    }

    /**
     * Answers false when disconnected. Above 20 it answers true; 0 to 20 shows the low-battery
     * toast, so 20 itself is refused. A negative reading is treated as a failed read, as is any
     * thrown error.
     */
    fun checkEnerge(callback: (Boolean) -> Unit) {
        launch(true, {
            if (!deviceStateModel.isConnected()) {
                app.showToastRes(R.string.user_toast_not_connected)
                callback(false)
                return@launch
            }

            val energe = deviceModel.getEnerge()
            if (energe > 20) {
                callback(true)
            } else if (energe >= 0) {
                app.showToastRes(R.string.device_dial_energe_low_toast)
                callback(false)
            } else {
                app.showToastRes(R.string.device_get_energe_failure)
                callback(false)
            }
        }, {
            app.showToastRes(R.string.device_get_energe_failure)
            Logger.error(it)
            callback(false)
        })
    }

    /**
     * Rejects images smaller than the screen in either dimension. For example, 350x500 fails on
     * the default 360x400 screen because 350 < 360. Round screens get a radius of half the width
     * (180 for 360), others getCornerRadius. Each success saves a new BG_ file, updates cropPath
     * and calls callback; failure only shows the recrop toast.
     */
    fun cropBitmap(cropFile: File?, callback: () -> Unit) {
        launch {
            val bitmap = withContext(Dispatchers.IO) {
                ImageUtils.getBitmap(cropFile)?.let {
                    if (it.width < getScreenWidth() || it.height < getScreenHeight()) {
                        return@let null
                    }

                    val radius = if (isCircularShape()) {
                        getScreenWidth() / 2f
                    } else {
                        getCornerRadius()
                    }
                    ImageUtils.toRoundCorner(it, radius)
                }
            }

            if (bitmap == null) {
                app.showToastRes(R.string.toast_recrop_image)
                return@launch
            }

            val target = createCropFile()
            ImageUtils.save(bitmap, target, Bitmap.CompressFormat.PNG)
            cropPath.value = target.absolutePath
            callback()
        }
    }

    /**
     * Defaults to a 360x400 screen when no device config is known.
     */
    fun getScreenWidth(): Int {
        return globalConfig?.deviceConfig?.screenWidth ?: 360
    }

    fun getScreenHeight(): Int {
        return globalConfig?.deviceConfig?.screenHeight ?: 400
    }

    fun prepareDialDir() {
        // The folder name hashes userId, dial id and customWatchId, so each user and dial
        // combination keeps its own files under the app's external files dir.
        val ext = "${EncryptUtils.encryptMD5ToString("${userModel.userId}_${getDial().id}_${getDial().customWatchId}")}"
        customDialDir = File(app.getExternalFilesDir(null), "dial/custom/${ext}")
        if (!customDialDir.exists()) {
            customDialDir.mkdirs()
        }
    }

    /**
     * Filled by downloadDialResource; syncDial dereferences it with !!, so that download must have
     * succeeded first.
     */
    private var styleBitmap: Bitmap? = null
    /**
     * A BG.png left by an earlier sync is preferred over downloading backgroundImg. Glide's
     * blocking get() is why the work runs on IO. The method sends event 35 on success and event 36
     * on any failure.
     */
    fun downloadDialResource() {
        launch(true, {
            withContext(Dispatchers.IO) {
                val bg = if (getBackgroundFile().exists()) {
                    getBackgroundFile().absolutePath
                } else {
                    Glide.with(app).asFile().load(getDial().backgroundImg).submit().get().absolutePath
                }
                cropPath.postValue(bg)
                val style = Glide.with(app).asFile().load(getDial().styleImg).submit().get()
                styleBitmap = ImageUtils.getBitmap(style)
            }
            sendEvent(35)
        }, {
            sendEvent(36)
        })
    }

    fun initItems(data: GetTGDialWallpaperData) {
        launch {
            // Order matters: prepareDialDir needs dial, and the resource download needs
            // customDialDir.
            setDial(data)
            prepareDialDir()
            downloadDialResource()
        }
    }

    fun isCircularShape(): Boolean {
        // Compares case-insensitively, and a missing shape counts as not circular.
        return "circular".equals(globalConfig?.deviceConfig?.shape, true)
    }

    /**
     * Only one sync runs at a time. The flag is cleared on a failed download or any other failure
     * here, and otherwise only by the listener's onError or onCompleted.
     */
    fun syncDial() {
        if (syncing) {
            Logger.d("正在同步表盘")
            return
        }
        syncing = true

        launch(block = {
            if (!hasWatchFile()) {
                // Stores the outcome so observers can react to a failed base-dial download.
                downloadResult.value = downloadBaseDial()
                if (downloadResult.value == false) {
                    Logger.d("下载表盘失败")
                    syncing = false
                    return@launch
                }
            }

            withContext(Dispatchers.IO) {
                //生成表盘预览图
                if (cropPath.value != null && cropPath.value != getBackgroundFile().absolutePath) {
                    // Makes BG.png the current background; the copy is skipped when cropPath
                    // already points at it, or is null.
                    FileUtils.copy(cropPath.value, getBackgroundFile().absolutePath)
                }
                // The cover is the background with the style image merged on top.
                val preview = ImageUtils.getBitmap(getBackgroundFile()).let {
                    BitmapUtils.mergeBitmaps(it, styleBitmap!!)
                }
                ImageUtils.save(preview, getCoverFile(), Bitmap.CompressFormat.PNG)
            }
            //保存表盘，同其他自定义表盘
            if (!userModel.isVisitor()) saveDial()

            userModel.notifyRefresh()

            //清除旧的自定义背景
            customDialDir.listFiles()?.forEach {
                // Only timestamped crops are removed; BG.png stays, so the next initItems reuses
                // it instead of downloading.
                if (it.isFile && it.name.startsWith("BG_")) {
                    it.delete()
                }
            }
            syncProgress.value = 0
            //同步表盘
            if (getBackgroundFile().exists()) {
                // With a background, the custom sync sends the decoded image along with the watch
                // file; otherwise the plain watch file is sent. From here syncing is cleared only
                // by the listener.
                DeviceManager.getInstance(app).syncCustomDial(getWatchFile().absolutePath,
                    BitmapFactory.decodeFile(getBackgroundFile().absolutePath))
            } else {
                DeviceManager.getInstance(app).syncDialFile(0, getWatchFile().absolutePath)
            }
        }, error = {
            syncing = false
            Logger.error(it)
        })
    }

    /**
     * Uploads the background and the cover and saves them on the server as the user's copy of
     * this photo dial, as the other editors save theirs.
     */
    private suspend fun saveDial() {
        // If either upload returns no data, nothing is saved; the background is uploaded before
        // the cover.
        val bg = model.uploadFeedbackImg(filePart(getBackgroundFile())).data ?: return
        val cover = model.uploadFeedbackImg(filePart(getCoverFile())).data ?: return
        // A dial without a color is saved as white, "#FFFFFF".
        model.saveTGCustomWatchWallpaper(SaveTGDialCustomBody(dial.customWatchId, UserSession.getUserId(), dial.id, bg, cover, dial.color ?: "#FFFFFF"))
    }

    private fun filePart(file: File) =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/png".toMediaTypeOrNull()))

    override fun onCreate() {
        super.onCreate()
        // Paired with the removal in onDestroy, so the listener stays registered only for this
        // ViewModel's life.
        DeviceManager.getInstance(app).addOnSyncDialProcessListener(syncDialListener)
    }

    override fun onDestroy() {
        DeviceManager.getInstance(app).removeOnSyncDialProcessListener(syncDialListener)
        super.onDestroy()
    }

    fun createCropFile(): File {
        // The timestamp keeps each crop's name distinct, and the BG_ prefix marks it for deletion
        // in syncDial.
        return File(customDialDir, "BG_${Date().time}.png")
    }

}

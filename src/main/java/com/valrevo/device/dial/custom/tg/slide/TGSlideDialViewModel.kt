/*
 * Builds a custom sliding watch face from several user photos and syncs it to a connected watch.
 * initItems must run first: it sets dial and the per-user, per-dial directory, restores the saved
 * position, color and image list from the "data" JSON file, builds the style items from the icon
 * table, and then downloads the cover and the base zip. addImage crops each photo and saves it as
 * a PNG in that directory; from the second image on, it asks DeviceManager to check the assembled
 * DialConfig before keeping the image. syncDial saves the local data, composes COVER.png from the
 * background and previewBitmap, deletes unreferenced BG_ files and hands the config to
 * DeviceManager. The listener registered in onCreate then reports progress and the result through
 * LiveData.
 */
package com.valrevo.device.dial.custom.tg.slide

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceModel
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.LocalData
import com.valrevo.device.dial.custom.tg.bean.TGDialCustomStyleV2Item
import com.valrevo.download.DownloadModel
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sync.OnSyncDialProcessListener
import app.ui.ext.showToastRes
import logging.Logger
import app.prompt.gson
import app.helper.BitmapUtils
import com.valrevo.device.dial.isConnected
import com.valrevo.device.dial.getGlobalConfig
import com.valrevo.device.dial.getUserId
import com.valrevo.device.dial.markCustomDialChanged

/**
 * TG 自定义滑动表盘 ViewModel
 */
class TGSlideDialViewModel @Inject constructor(
    val app: Application,
    model: TGSlideDialModel,
    val downloadModel: DownloadModel,
    val userModel: UserModel,
    val deviceStateModel: DeviceStateModel,
    val deviceModel: DeviceModel
) : BaseViewModel<TGSlideDialModel>(app, model) {

    // 封面路径
    val coverPath = MutableLiveData<String?>()
    // 基础表盘下载进度
    val downloadProgress = MutableLiveData<Int>()
    // 基础表盘是否准备就绪
    val baseDialReady = MutableLiveData<Boolean>()
    // 同步表盘进度
    val syncProgress = MutableLiveData<Int>()
    // 同步表盘结果
    val syncResult = MutableLiveData<Boolean>()
    // 时间样式列表
    val styleItems = MutableLiveData<ArrayList<TGDialCustomStyleV2Item>>()
    // 颜色列表
    val colorList = MutableLiveData<List<String>>()
    // 图片路径列表
    private val imagePaths = ArrayList<String>()
    // 内部可变图片路径列表，对外提供只读的 LiveData
    private val _imagePaths = MutableLiveData<List<String>>(imagePaths)
    /**
     * Observers receive the same ArrayList instance that imagePaths mutates, so each change is
     * published by assigning that list to _imagePaths again, not by copying it.
     */
    val imagePathsLiveData: LiveData<List<String>> = _imagePaths
    // 表盘自定义接口数据
    lateinit var dial: GetTGDialWallpaperData
    // 当前生成的预览封面图
    var previewBitmap: Bitmap? = null

    // ========== 工具函数 ==========
    /**
     * 是否存在基础表盘Zip文件
     */
    fun hasDialZip(): Boolean {
        // Reads dial and customDialDir through getDialZipFile, so calling this before initItems
        // has set both throws UninitializedPropertyAccessException.
        return getDialZipFile().exists()
    }

    /**
     * 能量判断
     */
    fun checkEnerge(onResult: (Boolean) -> Unit) {
        // Every branch below, and the error handler, calls onResult with a single result.
        launch(showLoading = true, block = {
            if (!deviceStateModel.isConnected()) {
                // 手表未连接
                app.showToastRes(R.string.user_toast_not_connected)
                onResult(false)
                return@launch
            }
            val power = deviceModel.getEnerge().toInt()
            when {
                // Only a reading above 20 passes, e.g. 21 gives true and 20 gives the low-battery
                // toast.
                power > 20 -> onResult(true)
                // Readings from 0 to 20 count as low; a negative reading falls through to the else
                // branch and is treated as a read failure.
                power >= 0 -> {
                    app.showToastRes(R.string.device_dial_energe_low_toast)
                    onResult(false)
                }

                else -> {
                    app.showToastRes(R.string.device_get_energe_failure)
                    onResult(false)
                }
            }
        }, error = {
            app.showToastRes(R.string.device_get_energe_failure)
            Logger.error(it)
            onResult(false)
        })
    }

    /**
     * Delegates to checkEnerge with the same callback.
     */
    fun checkEnergy(onResult: (Boolean) -> Unit) = checkEnerge(onResult)

    // 设备配置
    var globalConfig = deviceStateModel.getGlobalConfig()
    // 是否正在同步
    var syncing = false
        /**
         * Only this class changes the flag; callers outside it read it here or through isSyncing.
         */
        private set

    fun isSyncing(): Boolean = syncing

    /**
     * 处理相册返回的图片
     */
    fun addImage(imageFile: File, callback: () -> Unit) {
        // Without the base zip the image is dropped quietly and callback is never invoked.
        if (!hasDialZip()) {
            Logger.d("\u57fa\u7840\u8868\u76d8\u6587\u4ef6\u4e0d\u5b58\u5728")
            return
        }
        launch {
            // cropBitmap returns null when the photo is smaller than the screen in either
            // dimension, e.g. 300x500 on the default 360x400 screen.
            val bitmap = cropBitmap(imageFile)
            if (bitmap == null) {
                app.showToastRes(R.string.toast_recrop_image)
                // 别继续处理掉了
                return@launch
            }
            // Each accepted photo gets its own timestamped BG_ file, which syncDial keeps only
            // while imagePaths still lists it.
            val bgFile = createBackgroundFile()
            ImageUtils.save(bitmap, bgFile, Bitmap.CompressFormat.PNG)
            // The first image is accepted without a device check and also becomes the cover.
            if (imagePaths.isEmpty()) {
                // 第1张图片
                imagePaths.add(bgFile.absolutePath)
                _imagePaths.value = imagePaths
                coverPath.value = bgFile.absolutePath
                callback.invoke()
            } else {
                // 第2张图片及以后的图片
                imagePaths.add(bgFile.path)
                // The new path is appended before this call so buildDialConfig includes it; on
                // rejection it is popped again below.
                val ok = DeviceManager.getInstance(app).checkDialConfig(buildDialConfig())
                if (ok) {
                    _imagePaths.value = imagePaths
                } else {
                    // The rejected PNG stays in customDialDir until syncDial removes BG_ files
                    // that imagePaths no longer lists.
                    imagePaths.removeLast()
                    app.showToastRes(R.string.slide_dial_exceeds_max_limit_toast)
                }
                callback.invoke()
            }
        }
    }

    /**
     * 构建表盘配置
     */
    private fun buildDialConfig(): DialConfig {
        // Every stored path is decoded into a full Bitmap on each call, so the memory used grows
        // with the number of images.
        return DialConfig(5).apply {
            id = 0
            images = imagePaths.map { path -> BitmapFactory.decodeFile(path) }
            filePath = getDialZipFile().absolutePath
            // getTimeColor already falls back to white on a bad color string, so this catch only
            // covers other exceptions.
            timeColor = try {
                getTimeColor()
            } catch (e: Exception) {
                Color.WHITE
            }
            // The position comes from dial, as set by initItems, the restored data or
            // setTimePosition2.
            timePosition = dial.getTimePosition()
        }
    }

    /**
     * 1.检查图片大小是否符合要求
     * 2.添加圆角
     */
    private suspend fun cropBitmap(image: File) = withContext(Dispatchers.IO) {
        // Both dimensions must be at least the screen size; otherwise null is returned below.
        val bitmap = ImageUtils.getBitmap(image)
        if (bitmap.width < getScreenWidth() || bitmap.height < getScreenHeight()) {
            // 尺寸太小，返回null表示不处理
            null
        } else {
            // 添加圆角
            ImageUtils.toRoundCorner(
                bitmap, if (isCircularShape()) {
                    // Round screens use half the width as the corner radius, e.g. 180 for a width
                    // of 360, which rounds the image into a circle-like shape; other shapes use
                    // getCorners.
                    getScreenWidth() / 2f
                } else {
                    getCorners()
                }
            )
        }
    }

    // 基础表盘Zip文件目录
    private lateinit var customDialDir: File

    /**
     * 下载基础表盘Zip文件
     */
    private suspend fun downloadBaseDial(): Boolean {
        // A missing watch path returns false before any progress is reset.
        val url = dial.getWatchPath() ?: run {
            Logger.warn("\u57fa\u7840\u8868\u76d8\u4e0b\u8f7d\u5730\u5740\u4e3a\u7a7a\uff01\uff01\uff01")
            return false
        }
        // A zip already cached under the MD5 name of the same URL skips the download.
        if (hasDialZip()) {
            // 已经下载了
            return true
        }
        return try {
            // 开始下载 重置进度
            downloadProgress.value = 0
            val zipFile = getDialZipFile()
            // The result of the download call becomes the return value; any exception is logged
            // and turned into false.
            downloadModel.download(url, zipFile) { progress ->
                downloadProgress.postValue(progress)
            }
        } catch (e: Exception) {
            Logger.error(e)
            false
        }
    }

    /**
     * 移除图片
     */
    fun removeImage(imagePath: String) {
        // Only the first matching entry is removed.
        imagePaths.remove(imagePath)
        // 触发观察者
        _imagePaths.value = imagePaths
        if (imagePath == coverPath.value) {
            // When the removed image was the cover, the last remaining image replaces it, or the
            // dial's background image when none are left.
            coverPath.value = imagePaths.lastOrNull() ?: dial.getBackgroundImg()
        }
    }

    // ================================================ 获取数据 ========================================================
    /**
     * 下载表盘资源数据
     */
    fun downloadDialResource() {
        // The loading overlay appears only when the cover has to be fetched.
        launch(showLoading = false, block = {
            // 下载封面
            coverPath.value = if (getBackgroundFile().exists()) {
                getBackgroundFile().absolutePath
            } else {
                showLoading()
                withContext(Dispatchers.IO) {
                    Glide.with(app).asFile().load(dial.getBackgroundImg()).submit()
                        .get().absolutePath
                }
            }
            hideLoading()
            sendEvent(35)
            // 下载基础表盘
            baseDialReady.value = downloadBaseDial()
            if (baseDialReady.value == false) {
                // The same event is sent when the download returns false and when any step in this
                // block throws.
                sendEvent(36)
            }
        }, error = {
            sendEvent(36)
        })
    }

    // ================================================ 方法 ===========================================================

    fun getDialZipFile(): File {
        // The file name is the MD5 of the watch path, so a different URL gets a separate zip in
        // the same directory.
        val md5 = EncryptUtils.encryptMD5ToString(dial.getWatchPath())
        return File(customDialDir, "$md5.zip")
    }

    fun createBackgroundFile(): File {
        // The BG_ prefix is what the cleanup in syncDial matches, and the millisecond time keeps
        // successive names apart.
        return File(customDialDir, "BG_${Date().time}.png")
    }

    private fun getBackgroundFile(): File {
        // BG.png is the background that syncDial merges into the cover; it is overwritten from the
        // chosen cover before merging.
        return File(customDialDir, "BG.png")
    }

    private fun getCoverImageFile(): File {
        return File(customDialDir, "COVER.png")
    }

    fun getColorHex(): String {
        // %08X prints the ARGB int as eight hex digits and substring(2) drops the alpha, e.g.
        // opaque white 0xFFFFFFFF becomes "#FFFFFF".
        return String.format("%08X", getTimeColor()).substring(2).let {
            "#$it"
        }
    }

    fun getScreenHeight(): Int {
        // Without a device config, the screen size defaults to 360x400.
        return globalConfig?.deviceConfig?.screenHeight ?: 400
    }

    fun getScreenWidth(): Int {
        return globalConfig?.deviceConfig?.screenWidth ?: 360
    }

    private fun getCorners(): Float {
        // Without a configured corner value, the radius is 50.
        return globalConfig?.deviceConfig?.corners?.toFloat() ?: 50f
    }

    fun getSelectedStyle(): TGDialCustomStyleV2Item? {
        // Returns the first checked item, or null when the list is unset or nothing is checked.
        return styleItems.value?.find { it.checked }
    }

    fun isCircularShape(): Boolean {
        // The comparison ignores case, and a null shape gives false.
        return "circular".equals(globalConfig?.deviceConfig?.shape, true)
    }

    fun getTimeColor(): Int {
        return try {
            // parseColor throws IllegalArgumentException for an unknown string, which falls back
            // to white here.
            Color.parseColor(dial.getColor())
        } catch (e: Exception) {
            Color.WHITE
        }
    }

    private fun ensureDialDir() {
        // The directory name hashes the user, dial and custom watch ids together, so each
        // combination keeps its own data file, images and zip.
        val subDir = EncryptUtils.encryptMD5ToString(
            "${userModel.getUserId()}_${dial.getId()}_${dial.getCustomWatchId()}"
        )
        customDialDir = File(app.getExternalFilesDir(null), "dial/custom/$subDir")
        if (!customDialDir.exists()) {
            // mkdirs creates any missing parent folders along with the directory.
            customDialDir.mkdirs()
        }
    }

    fun selectImage(imagePath: String) {
        // 找到对应的图片
        val backgroundImg = imagePaths.find { it == imagePath } ?: dial.getBackgroundImg()
        if (backgroundImg != coverPath.value) {
            // 不同更新封面图
            coverPath.value = backgroundImg
        }
    }

    // ================================================ 初始化 ===========================================================
    /**
     * 设置自定义表盘参数
     */
    fun initItems(data: GetTGDialWallpaperData) {
        // dial and the directory are set first because every later step, including
        // downloadDialResource, reads them.
        launch(
            block = {
                // 初始化
                dial = data
                // 确保目录存在
                ensureDialDir()
                // 恢复本地数据
                val dataPath = File(customDialDir, "data")
                val dataFile = FileIOUtils.readFile2String(dataPath)
                if (dataFile?.isNotEmpty() == true) {
                    // A blank file is skipped above; parsed data overrides the position and color
                    // from the server data.
                    val localData = gson.fromJson(dataFile, LocalData::class.java)
                    if (localData != null) {
                        dial.setTimePosition(localData.timePosition)
                        dial.setColor(localData.timeColor)
                    }
                    // 恢复图片路径列表
                    localData?.images?.let { imagePaths.addAll(it); _imagePaths.value = imagePaths }
                }
                // 样式
                val items = arrayListOf<TGDialCustomStyleV2Item>()
                for (i in getDialIconResIds().indices) {
                    // 跳过没有图标的位置
                    if (getDialIconResIds()[i] <= 0) {
                        continue
                    }
                    items.add(TGDialCustomStyleV2Item(false).apply {
                        this.bgImageUrl = dial.getBackgroundImg()
                        this.timeImageRes = getDialIconResIds()[i]
                        this.timePosition = i + 1
                        this.checked = this.timePosition == dial.getTimePosition()
                    })
                }
                if (items.isNotEmpty()) {
                    // If the saved position matches no item, e.g. 2, the first item (position 1)
                    // is checked and written back to dial so the config agrees with the UI.
                    if (items.all { !it.checked }) {
                        // 没有选中项，默认选中第一个
                        items.first().also {
                            it.checked = true
                            dial.setTimePosition(it.timePosition)
                        }
                    }
                }
                styleItems.value = items
                // 颜色
                colorList.value = dial.getColorList_2()
                // 下载资源
                downloadDialResource()
            })
    }

    /**
     * 监听同步表盘进度
     */
    private val syncDialListener = object : OnSyncDialProcessListener {
        override fun onProgress(progress: Int) {
            // postValue lets these callbacks run on any thread.
            syncProgress.postValue(progress)
        }

        override fun onCompleted() {
            // 同步成功
            syncing = false
            syncResult.postValue(true)
        }

        override fun onError(t: Throwable) {
            // 同步失败
            syncing = false
            syncResult.postValue(false)
        }
    }

    /**
     * 同步表盘到手表
     */
    fun syncDial() {
        // The flag is cleared by the sync listener's onCompleted or onError, or by the coroutine's
        // error handler when a step before the sync fails. It is set before
        // the coroutine starts, so a second tap is ignored at once.
        if (syncing) {
            // A sync already running ignores this call.
            Logger.d("\u6b63\u5728\u540c\u6b65\u8868\u76d8")
            return
        }
        if (!hasDialZip()) {
            Logger.d("\u57fa\u7840\u8868\u76d8\u6587\u4ef6\u4e0d\u5b58\u5728")
            return
        }
        // At least two images are required before a sync can start.
        if (imagePaths.size < 2) {
            Logger.d("\u56fe\u7247\u5c11\u4e8e2\u5f20")
            app.showToastRes(R.string.slide_dial_required_images_count_toast)
            return
        }
        // The flag and the progress are set before the coroutine starts, on the calling thread.
        syncing = true
        syncProgress.value = 0
        // Steps run in order: save the data, compose the cover, clean up, mark the change, then
        // sync; a throw at any step reaches the error handler below.
        launch(block = {
            val config = buildDialConfig()
            // 保存自定义表盘数据
            FileIOUtils.writeFileFromString(
                File(customDialDir, "data"), gson.toJson(LocalData(
                    config.timePosition,
                    "#${String.format("%08X", config.timeColor).substring(2)}",
                    imagePaths
                ))
            )
            // 合成封面图
            withContext(Dispatchers.IO) {
                // 背景图
                if (coverPath.value != null && coverPath.value != getBackgroundFile().absolutePath) {
                    // 不相同 先覆盖背景图
                    FileUtils.copy(coverPath.value!!, getBackgroundFile().absolutePath)
                }
                // BG.png is read after the optional copy, so it matches the current cover;
                // previewBitmap must already be set, because a null value throws and ends in the
                // error handler.
                val backgroundBitmap = ImageUtils.getBitmap(getBackgroundFile())
                // 合成预览图
                val coverBitmap = BitmapUtils.mergeBitmaps(
                    backgroundBitmap, previewBitmap!!
                )
                // The merged image is saved as COVER.png in the same directory.
                ImageUtils.save(coverBitmap, getCoverImageFile(), Bitmap.CompressFormat.PNG)
            }
            // 删除未使用的背景
            customDialDir.listFiles()?.forEach {
                // BG_ files that imagePaths no longer lists, such as removed or rejected images,
                // are deleted here.
                if (it.name.startsWith("BG_")) {
                    if (!imagePaths.contains(it.absolutePath)) {
                        it.delete()
                    }
                }
            }
            // 标记状态
            userModel.markCustomDialChanged()
            // 开始同步表盘
            DeviceManager.getInstance(app).syncDial(config)
        }, error = {
            syncing = false
            syncResult.postValue(false)
            Logger.error(it)
        })
    }

    // ================================================ 设置数据 =========================================================
    /**
     * 设置时间颜色
     */
    fun setColorHex(colorHex: String) {
        // 更新本地数据
        dial.setColor(colorHex)
        // 更新预览
        sendEvent(35)
    }

    /**
     * 设置时间位置
     */
    fun setTimePosition2(timePosition: Int) {
        // Only dial is updated; the change reaches the device config the next time buildDialConfig
        // runs.
        dial.setTimePosition(timePosition)
        sendEvent(35)
    }

    override fun onCreate() {
        super.onCreate()
        // The listener is registered here and removed in onDestroy, so sync callbacks reach this
        // view model only while it is alive.
        val manager = DeviceManager.getInstance(app)
        manager.addOnSyncDialProcessListener(syncDialListener)
    }

    override fun onDestroy() {
        val manager = DeviceManager.getInstance(app)
        // The listener is removed before super.onDestroy runs.
        manager.removeOnSyncDialProcessListener(syncDialListener)
        super.onDestroy()
    }

    companion object {
        /**
         * Position n uses the entry at index n - 1, and zero marks positions without an icon,
         * which initItems skips.
         */
        private var timeIconResIds = intArrayOf(
            R.mipmap.custom_dial_left_top,
            0,
            R.mipmap.custom_dial_center_top,
            R.mipmap.custom_dial_center_bottom,
            R.mipmap.custom_dial_right_top,
            0,
            R.mipmap.custom_dial_center
        )

        /**
         * Returns the same array instance, so a write by any caller changes it for every later
         * caller.
         */
        fun getDialIconResIds(): IntArray {
            return timeIconResIds
        }
    }
}

/*
 * Holds one custom watch-face wallpaper being edited and moves it between local files, the server,
 * stored preferences and the watch. The caller must call setDialData first, because the file paths
 * and every save and send step read the lateinit dial. The usual flow is: downloadDialResource
 * prepares the background file, cropBitmap turns a picked image into a rounded background, and the
 * set…2 methods change the text settings. save then writes the background and cover files and
 * either uploads them or stores them in SharedPreferences. observeLayoutInfo pushes the layout and
 * background to the watch.
 */
package com.valrevo.device.dial.custom.my

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.helper.BitmapUtils
import app.user.session.UserSession
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.SPUtils
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo
import com.google.gson.reflect.TypeToken
import com.renrolin.talbeto.R
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.custom.my.bean.SaveDialWallpaperBody
import com.valrevo.download.DownloadModel
import com.valrevo.frame.Constants
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.user.UserModel
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.ui.ext.showToastRes
import logging.Logger
import app.prompt.gson
import com.valrevo.device.dial.getDeviceId
import com.valrevo.device.dial.getUserId

/**
 * The injected downloadModel is only a constructor parameter and is not kept as a property.
 */
class WallpaperDialViewModel @Inject constructor(
    val app: Application,
    val model: WallpaperDialModel,
    downloadModel: DownloadModel,
    val userModel: UserModel,
    val stateModel: DeviceStateModel
) :
    BaseViewModel<WallpaperDialModel>(app, model) {


    /**
     * This holds the dial being edited, and the file paths, uploads and device sends all read it.
     * Any access before setDialData throws UninitializedPropertyAccessException.
     */
    lateinit var dial: GetLctDialWallpaperData

    fun getDialData(): GetLctDialWallpaperData = dial

    fun setDialData(data: GetLctDialWallpaperData) {
        dial = data
    }

    /**
     * This is one fixed folder under the app's external cache, shared by every dial. bgFile and
     * coverFile tell dials apart by their file names.
     */
    val customDialDir: File = File(
        app.externalCacheDir?.absolutePath + File.separator + "my_custom_dial"
    )

    /**
     * The path is rebuilt on each read from the current dial. For example, basicWatchId 12 and id
     * 5 give "12&5_BG.png", so after setDialData it points at the new dial's file.
     */
    private val bgFile: File
        get() = File(customDialDir, "${dial.basicWatchId}&${dial.id}_BG.png")

    /**
     * This follows the same naming as bgFile with a _COVER suffix, for example "12&5_COVER.png".
     */
    val coverFile: File
        get() = File(customDialDir, "${dial.basicWatchId}&${dial.id}_COVER.png")


    //检测背景图片是否存在
    fun hasBackgroundFile(): Boolean {
        // Only the file's presence is checked. A stale file left by an earlier save counts as
        // present.
        return bgFile.exists()
    }


    //创建自定义背景文件
    fun createBackgroundFile(): File {
        // The millisecond timestamp makes each call return a new name, so earlier custom
        // backgrounds are not overwritten.
        val filename =
            "${dial.basicWatchId}&${dial.id}_CUSTOM_BG_${Date().time}.png"
        val file: File
        // From Android Q on, the file goes to a public Downloads subfolder named after the app.
        // Older versions use the external cache.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val dirPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + File.separator + app.getString(
                    R.string.app_name
                )
            val userDir = File(dirPath)
            if (!userDir.exists()) {
                userDir.mkdirs()
            }

            // The empty .nomedia marker tells media scanners to skip this folder, so the saved
            // backgrounds stay out of gallery apps.
            val fileNomedia = File(userDir, ".nomedia")
            if (!fileNomedia.exists()) {
                fileNomedia.createNewFile()
            }
            // Only the parent folder is created here. The returned File does not exist until the
            // caller writes to it.
            file = File(userDir, filename)
        } else {
            file = File(app.externalCacheDir, filename)
        }
        return file

    }

    //将背景图片发送到手表
    private fun sendBackgroundToDevice(info: CRPWatchFaceLayoutInfo) {
        val options = BitmapFactory.Options()
        // Turning off density scaling keeps the decoded bitmap at the file's real pixel size
        // before it is resized to the watch's size.
        options.inScaled = false
        val bitmap =
            BitmapFactory.decodeFile(bgFile.absolutePath, options)
        val height = info.height
        val width = info.width
        Logger.d("height: $height, width: $width")
        // The background is stretched to the exact width and height the watch reported in its
        // layout info.
        val bitmapBg = BitmapUtils.resize(bitmap, width, height)
        val thumWidth = info.thumWidth
        val thumHeight = info.thumHeight
        Logger.d("thumHeight: $thumHeight, thumWidth: $thumWidth")
        // A thumbnail is built only when the watch reports both thumbnail sizes as positive.
        // Otherwise null is passed and the background is sent without one.
        val backgroundInfo = CRPWatchFaceBackgroundInfo(
            bitmapBg,
            if (thumHeight > 0 && thumWidth > 0) BitmapUtils.resize(
                bitmapBg,
                thumWidth,
                thumHeight
            ) else null,
            info.compressionType
        )

        val deviceManager = DeviceManager.getInstance(app)
        deviceManager.sendBackgroundInfo(backgroundInfo)
    }

    /**
     * 下载表盘资源
     */
    fun downloadDialResource(callback: (source: String, des: File) -> Unit) {
        launch(true) {


            // If the dial has no background image, the launch ends and the callback never runs.
            val backgroundUrl = dial.backgroundImg
            if (backgroundUrl == null) {
                return@launch
            } else {
                if (!customDialDir.exists()) {
                    customDialDir.mkdirs()
                }

                // For visitors, backgroundImg is treated as a local file path and copied straight
                // into bgFile. Other users get any old bgFile deleted so that the callback's
                // caller can write a fresh copy there.
                if (userModel.isVisitor()) {
                    //将下载的用户的背景图拷贝到可使用的地方
                    FileUtils.copy(File(backgroundUrl), bgFile)
                } else {

                    if (bgFile.exists()) {
                        bgFile.delete()
                    }

                }
                // The callback receives the source string and the destination file. It does not
                // receive a downloaded result.
                callback(backgroundUrl, bgFile)
            }
        }

    }

    /**
     * 裁剪原图
     */
    fun cropBitmap(cropFile: File?, callback: (bgPath: String, obj: GetLctDialWallpaperData) -> Unit) {
        launch {
            val customBgPath: String? = withContext(Dispatchers.IO) {
                val bitmap = ImageUtils.getBitmap(cropFile)
                // Images smaller than 240×280 pixels, or images that fail to decode, give null.
                // The user is then asked to crop again.
                if (bitmap != null && bitmap.width >= 240 && bitmap.height >= 280) {

                    // The corner radius is 30 pixels. The result goes to a new timestamped PNG in
                    // the external cache, so repeated crops never clash.
                    val roundBitmap = ImageUtils.toRoundCorner(bitmap, 30f)
                    val outputFile = File(app.externalCacheDir, "dial_bg_${Date().time}.png")
                    if (ImageUtils.save(
                            roundBitmap,
                            outputFile,
                            Bitmap.CompressFormat.PNG
                        )
                    ) {
                        outputFile.absolutePath
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            if (customBgPath != null) {
                callback(customBgPath, dial)
            } else {
                app.showToastRes(R.string.toast_recrop_image)
            }

        }
    }

    /**
     * Each time the watch reports its layout, the dial's settings are written into that layout
     * object and sent back. The background is sent afterwards.
     */
    fun observeLayoutInfo() {
        DeviceManager.getInstance(app).addLayoutInfoListener { layoutInfo ->
            val colorString = dial.color
            // A null dial colour falls back to white. A colour string Color.parseColor cannot read
            // throws inside the listener.
            layoutInfo.textColor = Color.parseColor(colorString ?: "#FFFFFF")
            layoutInfo.timePosition =
                dial.timePlace //时间显示位置

            val topText = dial.topContent
            // Top text is set only when topOn is 1 and a value exists. Otherwise the layout keeps
            // whatever the watch reported. The bottom text follows the same rule.
            if (dial.topOn == 1 && topText != null) {
                layoutInfo.timeTopContent = topText //时间上方显示内容
            }

            val bottomText = dial.bottomContent
            if (dial.bottomOn == 1 && bottomText != null) {
                layoutInfo.timeBottomContent = bottomText //时间下方显示内容
            }
            val drInstance = DeviceManager.getInstance(app)
            drInstance.sendLayoutInfo(layoutInfo)

            //再发送背景图片
            sendBackgroundToDevice(layoutInfo)
        }
    }

    /**
     * Sends the saved dial to the watch: once the watch reports its layout, the layout with the
     * dial's text settings goes first and the background second. Progress and the result arrive
     * on the dial sync listeners.
     */
    fun updateSavedDialFor() = observeLayoutInfo()

    /**
     * 保存表盘
     */
    fun save(
        dialBgBmpFile: File,
        customDialCover: Bitmap,
        success: (obj: GetLctDialWallpaperData) -> Unit,
        failure: (throwable: Throwable) -> Unit,
    ) {
        // The launch error handler shows the save-failure toast and forwards the exception. The
        // explicit failure paths inside the block do the same themselves.
        launch(showLoading = true, block = {
            val dialCoverFile = coverFile
            val dialBgFile = bgFile
            var bgSaveResult = false
            var coverSaveResult = false
            withContext(Dispatchers.IO) {
                // The background is copied and the cover is written as PNG on the IO dispatcher.
                // Both must succeed before anything is stored or uploaded.
                bgSaveResult = FileUtils.copy(dialBgBmpFile, dialBgFile)
                coverSaveResult = ImageUtils.save(customDialCover, dialCoverFile, Bitmap.CompressFormat.PNG)
            }
            if (!coverSaveResult || !bgSaveResult) {
                app.showToastRes(R.string.toast_save_failure)
                failure(Throwable(app.getString(R.string.toast_save_failure)))
                return@launch
            }
            if (userModel.isVisitor()) {
                updateSavedDial(dialCoverFile, dialBgFile, success, failure)
            } else {
                uploadDialResource(dialCoverFile, dialBgFile, success, failure)
            }
        }, error = { throwable ->
            app.showToastRes(R.string.toast_save_failure)
            Logger.error(throwable)
            failure(throwable)
        })

    }

    fun saveDial(
        dialBgBmpFile: File,
        customDialCover: Bitmap,
        onSuccess: (obj: GetLctDialWallpaperData) -> Unit,
        onError: (throwable: Throwable) -> Unit,
    ) = save(dialBgBmpFile, customDialCover, onSuccess, onError)


    /**
     * 保存背景到服务器
     */
    private suspend fun uploadDialResource(
        coverFile: File,
        bgFile: File,
        success: (obj: GetLctDialWallpaperData) -> Unit,
        failure: (throwable: Throwable) -> Unit,
    ) {

        // Two sequential uploads follow. The cover goes first (result) and the background second
        // (result2), and each response's data is used as that image's server reference.
        val requestCoverBody = RequestBody.create("image/jpg".toMediaTypeOrNull(), coverFile)
        val part1 = MultipartBody.Part.createFormData("file", coverFile.name, requestCoverBody)
        val result = model.uploadFeedbackImg(part1)

        val part2 = MultipartBody.Part.createFormData(
            "file", bgFile.name, RequestBody.create(
                "image/jpg".toMediaTypeOrNull(), bgFile
            )
        )
        val result2 = model.uploadFeedbackImg(part2)

        // If either upload returns no data, the failure is shown and reported.
        if (result2.data.isNullOrEmpty() || result.data.isNullOrEmpty()) {
            app.showToastRes(R.string.toast_save_failure)
            failure(Throwable(app.getString(R.string.toast_save_failure)))
            return
        }

        // stateModel.getDeviceId() is asserted non-null here, so a missing device id throws and
        // stops the save.
        val saveBody = SaveDialWallpaperBody(
            UserSession.getUserId(), dial.basicWatchId, stateModel.getDeviceId()!!,
            result2.data!!, result.data!!,
            dial.timePlace,
            dial.color ?: "#FFFFFF",
            dial.bottomContent, bottomOn = dial.bottomOn, topContent = dial.topContent, topOn = dial.topOn
        )
        val model1 = model.saveLctWatchWallpaper(saveBody)
        if (model1.isSuccess) {
            // Only after the server accepts the save does the dial take the server image
            // references. The local background is then copied to the property path this.bgFile,
            // which is not the parameter of the same name.
            dial.backgroundImg = result2.data
            dial.coverImg = result.data
            FileUtils.copy(bgFile, this.bgFile)
            success(dial)
        } else {
            failure(Throwable(model1.message))
        }
    }

    /**
     * 保存到SharedPreferences
     */
    private fun updateSavedDial(
        coverFile: File,
        bgFile: File,
        success: (obj: GetLctDialWallpaperData) -> Unit,
        failure: (throwable: Throwable) -> Unit,
    ) {

        // Saved dials are kept as one JSON list per user and per device, under a key built from
        // both ids.
        val wallpaperKey = Constants.WallpaperKeys
            .getMyWallpaperKey(userModel.getUserId(), userModel.getCurrentDeviceId())
        val wallPaperListJson = SPUtils.getInstance().getString(wallpaperKey)
        // An empty stored string gives a null list, which leads to no match, so the dial is added.
        val dialDataList: List<GetLctDialWallpaperData>? = if (!TextUtils.isEmpty(wallPaperListJson)) {
            val dialListType = object : TypeToken<List<GetLctDialWallpaperData>>() {}.type
            gson.fromJson<List<GetLctDialWallpaperData>>(
                wallPaperListJson,
                dialListType
            )
        } else {
            null
        }

        // An entry matches when both id and basicWatchId equal those of the current dial.
        val objIndex =
            dialDataList?.firstOrNull { it.id == this.dial.id && it.basicWatchId == this.dial.basicWatchId }
        if (objIndex != null) {
            // The matched entry is changed in place. Because it is an element of dialDataList,
            // writing that list back saves the changes.
            objIndex.let {
                this.dial.let { data ->
                    it.coverImg = coverFile.toURI().toString()
                    it.backgroundImg = bgFile.toURI().toString()
                    it.color = data.color
                    it.timePlace = data.timePlace
                    it.topOn = data.topOn
                    it.topContent = data.topContent
                    it.bottomOn = data.bottomOn
                    it.bottomContent = data.bottomContent
                }
            }
        }
        // When nothing matched, the current dial itself gets the file URIs and is appended, so a
        // new dial adds exactly one entry.
        val savedObj = objIndex ?: this.dial.also {
            it.coverImg = coverFile.toURI().toString()
            it.backgroundImg = bgFile.toURI().toString()
        }
        SPUtils.getInstance().put(
            wallpaperKey,
            gson.toJson(if (objIndex != null) dialDataList else dialDataList.orEmpty() + savedObj)
        )
        //未找到时加入列表并回调
        success(savedObj)
    }

    fun setTimePlace2(timePlace: Int) {
        this.dial.timePlace = timePlace
    }

    fun setBottomOn2(bottomOn: Boolean) {
        // Booleans are stored as 1 or 0, which matches the topOn/bottomOn == 1 checks in
        // observeLayoutInfo. setTopOn2 uses the same mapping.
        this.dial.bottomOn = if (bottomOn) 1 else 0
    }

    /**
     * A null value clears the bottom text. observeLayoutInfo then leaves the watch's bottom
     * content unchanged.
     */
    fun setBottomContent2(type: Int?) {
        this.dial.bottomContent = type
    }

    fun setTopContent2(type: Int?) {
        this.dial.topContent = type
    }

    fun setTopOn2(topOn: Boolean) {
        this.dial.topOn = if (topOn) 1 else 0
    }

    fun toUri(context: Context, file: File): Uri {
        val uri: Uri
        // From Android N on, a content URI is built through FileProvider. getUriForFile throws if
        // the file is not under a path configured for that authority. Older versions use a plain
        // file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(
                context, "com.renrolin.talbeto.fileProvider", file
            )
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    companion object


}

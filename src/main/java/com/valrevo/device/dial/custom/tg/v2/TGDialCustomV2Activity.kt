/*
 * Drives a screen for customizing a watch dial from the wallpaper data passed in the intent: a
 * list of time styles, a list of text colors and a background the user can pick and crop. Picking
 * a style or color swaps and tints the time preview and records timePosition and color on the view
 * model's wallpaper. The download button validates through DialDetailViewModel, downloads through
 * DownloadViewModel, and a successful download runs applyDial, which validates again, uploads the
 * dial resource and then syncs a DialConfig to the watch. The syncing flag covers that chain, and
 * while it is set, back presses show a toast instead of leaving.
 */
package com.valrevo.device.dial.custom.tg.v2

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialCustomV2Binding
import com.valrevo.device.dial.bean.DialConfig
import com.valrevo.device.dial.custom.StoragePermissionsLauncher
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.bean.TGDialCustomStyleV2Item
import com.valrevo.device.dial.detail.DialDetailViewModel
import com.valrevo.download.DownloadViewModel
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.ArrayList
import com.valrevo.mvvm.base.BaseActivity
import app.helper.BitmapUtils
import app.helper.PathUtils
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.loadImageUrlOptions
import app.ui.ext.loadImageUrl

/**
 * Implements StoragePermissionsLauncher so that granting storage permissions runs init(), which
 * decides whether the download or the apply button is shown.
 */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/oy50/activity")
class TGDialCustomV2Activity : Hilt_TGDialCustomV2Activity<TGDialCustomV2ViewModel, ActivityDeviceWatchDialCustomV2Binding>(),
    StoragePermissionsLauncher {

    companion object {
        /**
         * Request codes matched in onActivityResult: the picker result starts a crop, and both
         * crop codes end in handleCrop.
         */
        private const val IMAGE_PICKER_REQUEST_CODE = 0xF1
        private const val UCROP_RESULT_CODE = 0x45
        private const val UCROP_SQUARE_REQUEST_CODE = 0xF2
    }

    /**
     * Set by downloadBaseDial and syncDial; cleared on download failure, missing download URL,
     * failed validation, upload failure and every sync result.
     */
    private var syncing = false // 是否正在跨流程操作（下载+同步）

    /**
     * 裁剪操作前创建的临时裁剪文件，裁剪处理完成后删除
     */
    private var cropFile: File? = null

    private val styleAdapter = MultiTypeAdapter()
    /**
     * The same list object is handed to styleAdapter, so checked flags changed here show after
     * notifyDataSetChanged; syncDial reads the checked item's timePosition from it.
     */
    private var styleItems = mutableListOf<TGDialCustomStyleV2Item>()

    private val colorAdapter = MultiTypeAdapter()
    /**
     * Hex color strings shown by colorAdapter; the color listener finds the selected position with
     * indexOf, so a duplicated hex always selects its first occurrence.
     */
    private var colorList: List<String> = mutableListOf()
    /**
     * Tint applied to the time preview and sent as DialConfig.timeColor; replaced from the
     * wallpaper in initData and by each color click.
     */
    private var selectedColor = Color.WHITE

    /**
     * The launcher is created when the activity is constructed and handed back through
     * getPermissionLauncher; allPermissionsGranted is the grant callback and runs init().
     */
    private val storageLauncher = registerPermissionLauncher(this)
    private val allPermissionsGranted: () -> Unit = { init() }

    override fun getPermissionLauncher(): ActivityResultLauncher<Array<String>> = storageLauncher

    override fun onPermissionsGranted(): () -> Unit = allPermissionsGranted

    override fun inflateBinding() = ActivityDeviceWatchDialCustomV2Binding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun initData(bundle: Bundle?) {
        // The screen depends on this extra: the !! throws NullPointerException when "dial_custom"
        // is missing.
        val wallpaper = intent.getParcelableExtra<GetTGDialWallpaperData>("dial_custom")!!
        viewModel?.setWallpaper(wallpaper)

        viewModel?.getItemsLiveData()?.observe(this) { onStylesLoaded(it) }

        // The style list built from the background image arrives through the LiveData observed
        // above and fills the adapter in onStylesLoaded.
        viewModel?.initItems(wallpaper.backgroundImg)

        colorList = wallpaper.colorList_2
        // 解析颜色
        selectedColor = try {
            // Example: a wallpaper color of "#FF0000" gives red; a value parseColor rejects falls
            // back to the last entry of colorList, or to white when colorList has no entries.
            Color.parseColor(wallpaper.color)
        } catch (e: Exception) {
            Color.parseColor(colorList.lastOrNull() ?: "#FFFFFF")
        }

        // Download progress updates the button text and bar; success hands over to applyDial,
        // failure switches the button to retry.
        provideViewModel(DownloadViewModel::class.java).progress.observe(this) { onDownloadProgress(it) }
        provideViewModel(DownloadViewModel::class.java).success.observe(this) { onDownloadFinished(it) }

        // While not ready the reload layout is shown; any change of state re-enables the download
        // button.
        viewModel?.getReadyLiveData()?.observe(this) { onReloadStateChanged(it) }

        // DialDetailViewModel 监听页面生命周期
        lifecycle.addObserver(provideViewModel(DialDetailViewModel::class.java))
        // Sync progress and the final result come from DialDetailViewModel, which is also added as
        // a lifecycle observer just above.
        provideViewModel(DialDetailViewModel::class.java).dialProgress.observe(this) { onSyncProgress(it) }
        provideViewModel(DialDetailViewModel::class.java).completed.observe(this) { onSyncFinished(it) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        viewBinding.apply {
            toolbar.setBackAction { onBackClicked(it) }
            toolbar.setToolbarTitle(R.string.device_dial_manage)

            // Loads the wallpaper's backgroundImg with the placeholder chosen by dial shape in
            // getDefaultBackgroundRes.
            ivWallpaper.loadImageUrlOptions(viewModel?.getWallpaper()?.backgroundImg ?: "", getDefaultBackgroundRes())

            recyclerViewStyle.layoutManager = LinearLayoutManager(this@TGDialCustomV2Activity, RecyclerView.HORIZONTAL, false)
            recyclerViewStyle.adapter = styleAdapter
            // 水平排列的 item ，添加间隔
            val spaceInt = resources.getDimensionPixelOffset(R.dimen.dp_20)
            // Only the first item gets a left inset and every item gets a right inset, so each
            // item gap and both ends of the row are dp_20.
            recyclerViewStyle.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = spaceInt
                    }
                    outRect.right = spaceInt
                }
            })
            // 注册时间样式 item
            styleAdapter.apply {
                // A style click leaves exactly one item checked, stores its timePosition, swaps in
                // its untinted time image and then reapplies the current color.
                register(TGDialCustomStyleV2Item::class.java, TGDialTimeStyleItemV2ViewBinder(object : OnItemClickListener<TGDialCustomStyleV2Item> {
                    override fun onItemClick(item: TGDialCustomStyleV2Item) {
                        styleItems.forEach { it.checked = false }
                        item.checked = true
                        viewModel?.getWallpaper()?.timePosition = item.timePosition
                        styleAdapter.notifyDataSetChanged()
                        ivTime.setImageResource(item.timeImageRes)
                        applyTimeColor()
                    }
                }))
            }
            styleAdapter.notifyDataSetChanged()

            recyclerViewColor.layoutManager = LinearLayoutManager(this@TGDialCustomV2Activity, RecyclerView.HORIZONTAL, false)
            recyclerViewColor.adapter = colorAdapter
            // 水平排列的 item ，添加间隔
            val paddingStartInt = resources.getDimensionPixelOffset(R.dimen.dp_20)
            val paddingEdgeInt = resources.getDimensionPixelOffset(R.dimen.dp_25)
            // The first color item is inset dp_25 on the left; every item gets dp_20 on the right
            // and on top.
            recyclerViewColor.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.left = paddingEdgeInt
                    }
                    outRect.right = paddingStartInt
                    outRect.top = paddingStartInt
                }
            })
            colorAdapter.apply {
                val binder = TGDialTextColorItemV2ViewBinder()
                // The listener keeps the binder to move its selected position and the activity to
                // update colorList lookup, selectedColor and the preview.
                binder.setOnItemClickListener(TGDialTextColorSelectListener(binder, this@TGDialCustomV2Activity))
                register(String::class.java, binder)
            }
            colorAdapter.items = colorList
            colorAdapter.notifyDataSetChanged()

            // 更换背景
            tvChangeWallpaper.setDebouncedClickListener {
                // The picked image returns to onActivityResult under IMAGE_PICKER_REQUEST_CODE and
                // is passed on to startCrop.
                startActivityForResult(Intent().apply {
                    action = Intent.ACTION_PICK
                    type = "image/*"
                }, IMAGE_PICKER_REQUEST_CODE)
            }
            // 下载/同步
            tvDownload.setDebouncedClickListener { performDownload() }
            // 设置
            tvApply.setDebouncedClickListener { applyDial() }
            // Until the permissions are granted and init() runs, the buttons keep the layout's
            // initial visibility.
            requestStoragePermissions(this@TGDialCustomV2Activity)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and crops are ignored here, so cropFile is left untouched.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            IMAGE_PICKER_REQUEST_CODE -> {
                // 选择图片回调
                data ?: return
                val uri = data.data ?: return
                // The content Uri is turned into a file path; from Android N the view model builds
                // the Uri for that file, below N the path Uri is used as is, and the !! throws if
                // either is null.
                val cameraPath = Uri.parse(PathUtils.getFilePathFromUri(this, uri))
                val imgUri =
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) viewModel?.getFileUri(this, File(cameraPath.path)) else cameraPath)!!
                startCrop(imgUri)
            }

            // Runs handleCrop without reading any result data.
            UCROP_SQUARE_REQUEST_CODE -> {
                // 裁剪回调
                handleCrop()
            }

            // Needs both the result Intent and a UCrop output Uri before handleCrop runs.
            UCROP_RESULT_CODE -> {
                data ?: return
                handleCropResult(data)
            }
        }
    }

    override fun onBackPressed() {
        if (syncing) {
            showToastRes(R.string.device_dial_syncing)
            return
        }
        super.onBackPressed()
    }

    /**
     * The toolbar's back action goes through onBackPressed so the syncing guard applies to it too.
     */
    fun onBackClicked(view: View) {
        onBackPressed()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onStylesLoaded(newItems: ArrayList<TGDialCustomStyleV2Item>) {
        styleItems.clear()
        styleItems.addAll(newItems)
        styleAdapter.items = styleItems
        // After the refresh, the first checked style, if any, sets the time image, the wallpaper's
        // timePosition and the tint; with none checked the preview is left alone.
        styleAdapter.notifyDataSetChanged()

        // 获取当前选中的样式，设置图片资源
        styleItems.firstOrNull { it.checked }?.also { selectedStyle ->
            viewBinding.ivTime.setImageResource(selectedStyle.timeImageRes)
            viewModel?.getWallpaper()?.timePosition = selectedStyle.timePosition
            applyTimeColor()
        }
    }

    /**
     * Example: progress 40 fills downloading_format with 40 and sets the bar to 40; a null
     * progress makes the !! below throw.
     */
    fun onDownloadProgress(progress: Int?) {
        viewBinding.apply {
            tvDownload.text = String.format(getString(R.string.downloading_format), progress)
            barProgress.progress = progress!!
        }
    }

    fun onDownloadFinished(isSuccess: Boolean) {
        if (isSuccess) {
            viewBinding.tvDownload.text = getString(R.string.download_completed)
            applyDial()
        } else {
            // A failed download shows the retry button; a success skips straight into the
            // validate, upload and sync chain of applyDial.
            updateButtons(isSyncReady = false, isDownloadRetry = true)
            syncing = false  // 下载失败，重置跨流程状态
        }
    }

    fun onReloadStateChanged(isReady: Boolean) {
        viewBinding.reloadLayout.root.setVisibleOrGone(!isReady)
        viewBinding.tvDownload.isEnabled = true
    }

    fun onSyncProgress(progress: Int?) {
        showDownloadingViews()
        viewBinding.apply {
            tvDownload.text = String.format(getString(R.string.syncing_format), progress)
            barProgress.progress = progress!!
        }
    }

    /**
     * Success closes the screen; failure calls updateButtons(true, true), which shows the download
     * button labelled retry and hides apply.
     */
    fun onSyncFinished(isSuccess: Boolean) {
        if (isSuccess) {
            updateButtons(isSyncReady = true)
            finish()
        } else {
            updateButtons(isSyncReady = true, isDownloadRetry = true)
        }
        syncing = false  // 无论成功或失败，均释放跨流程标志
    }

    // -------------------- 内部工具方法 --------------------

    private fun getDefaultBackgroundRes(): Int {
        return if (viewModel?.isCircularShape() == true) R.drawable.default_dial_custom_bg_circle else R.drawable.default_dial_custom_bg
    }

    /**
     * 裁剪完成后的处理
     */
    private fun handleCrop() {
        // Does nothing when no crop file was created; otherwise the cropped result becomes both
        // the preview and the background bitmap used by uploadDialData, and the temporary file is
        // deleted afterwards.
        viewModel?.cropBitmap(cropFile ?: return) {
            viewBinding.ivWallpaper.loadImageUrl(it)
            viewModel?.setBackgroundBitmap(ImageUtils.getBitmap(it))
            cropFile?.delete()
        }
    }

    /**
     * 根据是否已有表盘源文件切换下载/设置按钮；离线时重新加载背景图
     */
    private fun init() {
        // With a source file the apply button is shown and, when offline, the background is loaded
        // again; without one the download button is shown.
        if (viewModel?.hasSourceFile() == true) {
            // 有源文件：显示设置按钮，离线时重新加载背景图
            updateButtons(isSyncReady = true, isDownloadRetry = false)
            if (!NetworkUtils.isConnected()) {
                viewBinding.ivWallpaper.loadImageUrlOptions(viewModel?.getWallpaper()?.backgroundImg ?: "", getDefaultBackgroundRes())
            }
        } else {
            updateButtons(isSyncReady = false, isDownloadRetry = false)
        }
    }

    private fun handleCropResult(result: Intent) {
        // Without an output Uri the crop is treated as having produced nothing.
        UCrop.getOutput(result) ?: return
        handleCrop()
    }

    private fun startCrop(uri: Uri) {
        // Crops into a fresh background file at the watch screen's aspect ratio and size; example:
        // a 466 by 466 screen gives a square crop of at most 466 pixels. The !! throws when the
        // view model is missing.
        cropFile = viewModel?.createCustomBgFile()
        val screenWidth = viewModel?.getScreenWidth()
        val screenHeight = viewModel?.getScreenHeight()
        UCrop.of(uri, Uri.fromFile(cropFile))
            .withOptions(UCrop.Options().apply {
                setToolbarTitle("")
                setHideBottomControls(true)
                setToolbarColor(Color.BLACK)
                setStatusBarColor(Color.BLACK)
                setToolbarWidgetColor(Color.WHITE)
            })
            .withAspectRatio(screenWidth!!.toFloat(), screenHeight!!.toFloat())
            .withMaxResultSize(screenWidth, screenHeight)
            .start(this)
    }

    /**
     * 按钮与进度栏的可见性逻辑
     * @param isSyncReady 是否已有可同步的资源（true 显示设置按钮）
     * @param isDownloadRetry 是否处于下载失败/重试态
     */
    private fun updateButtons(isSyncReady: Boolean, isDownloadRetry: Boolean = false) {
        // 根据 isDownloadRetry 配置 tvDownload 的文案与可点击状态
        viewBinding.apply {
            // With isSyncReady true and no retry, the label and enabled state are left as they
            // are, since the button is hidden below.
            if (isDownloadRetry) {
                // 下载重试态
                tvDownload.text = getString(R.string.retry)
                tvDownload.isEnabled = true
            } else if (!isSyncReady) {
                // 默认下载态：文案恢复"下载"
                tvDownload.text = getString(R.string.device_dial_download_apply)
                tvDownload.isEnabled = true
            }
        }

        // Outcomes: (false, false) download, (false, true) retry, (true, false) apply, (true,
        // true) retry; the progress bar always follows the download button.
        val showDownload = !isSyncReady || isDownloadRetry
        val showApply = isSyncReady && !isDownloadRetry
        viewBinding.tvDownload.visibility = if (showDownload) View.VISIBLE else View.GONE
        viewBinding.barProgress.visibility = if (showDownload) View.VISIBLE else View.GONE
        viewBinding.tvApply.visibility = if (showApply) View.VISIBLE else View.GONE
    }

    /**
     * 下载流程入口：校验通过后下载底图表盘
     */
    private fun performDownload() {
        // Downloads only when the connection and energy check passes; otherwise nothing changes.
        provideViewModel(DialDetailViewModel::class.java).checkConnectAndEnergy { isValidate ->
            if (isValidate) downloadBaseDial()
        }
    }

    /**
     * 上传表盘数据，成功后开始同步
     */
    private fun uploadDialData() {
        // 使用当前壁纸图片作为背景位图
        val drawable = viewBinding.ivWallpaper.drawable
        // Without a cropped picture (the watch screen's size, kept by handleCrop) the background is
        // read from whatever ivWallpaper currently shows: the default or the downloaded image.
        if (viewModel?.getBackgroundBitmap() == null) viewModel?.setBackgroundBitmap(ImageUtils.drawable2Bitmap(drawable))

        // Upload success refreshes the user model and starts syncDial; failure shows retry and
        // clears syncing.
        viewModel?.uploadDialResource(
            {
                viewModel?.getUserModel()?.notifyRefresh()
                syncDial()
            }, {
                updateButtons(isSyncReady = true, isDownloadRetry = true)
                syncing = false
            })
    }

    /**
     * Writes each visibility only when it differs from the target state.
     */
    private fun showDownloadingViews() {
        if (viewBinding.tvDownload.visibility != View.VISIBLE) viewBinding.tvDownload.visibility = View.VISIBLE
        if (viewBinding.barProgress.visibility != View.VISIBLE) viewBinding.barProgress.visibility = View.VISIBLE
        if (viewBinding.tvApply.visibility == View.VISIBLE) viewBinding.tvApply.visibility = View.GONE
    }

    private fun syncDial() {
        // When reached from tvApply rather than a download, syncing stays false during validation
        // and upload and is first set here.
        syncing = true  // 同步开始，标记跨流程进行中
        viewBinding.tvDownload.isEnabled = false
        // The config uses the delivered file path and cover bitmap, the current selectedColor, and
        // the checked style's timePosition, falling back to 0 when no style is checked.
        viewModel?.deliverBitmaps { filePath, coverBitmap ->
            val config = DialConfig(4)
            config.id = 0
            config.bgBitmap = coverBitmap
            config.filePath = filePath
            config.timeColor = selectedColor
            config.timePosition = styleItems.firstOrNull { it.checked }?.timePosition ?: 0
            provideViewModel(DialDetailViewModel::class.java).applyDialConfig(config)
        }
    }

    private fun applyTimeColor() {
        val drawable = viewBinding.ivTime.drawable
        // Only a BitmapDrawable can be tinted; the tinted bitmap replaces the preview and is
        // stored on the view model.
        if (drawable != null && drawable is BitmapDrawable) {
            val coverBitmap = BitmapUtils.tintBitmap(drawable.bitmap, selectedColor)
            viewBinding.ivTime.setImageBitmap(coverBitmap)
            viewModel?.setPreviewBitmap(coverBitmap)
        }
    }

    private fun applyDial() {
        if (viewModel?.hasSourceFile() == true) {
            // Validation failure keeps the apply button and clears syncing, which is still set
            // when this runs after a download.
            provideViewModel(DialDetailViewModel::class.java).checkConnectAndEnergy { isValidate ->
                // 校验通过 → 上传表盘数据；未通过 → 保持设置按钮显示
                if (isValidate) {
                    uploadDialData()
                } else {
                    updateButtons(isSyncReady = true, isDownloadRetry = false)
                    syncing = false
                }
            }
        } else {
            // 无源文件：显示下载按钮
            updateButtons(isSyncReady = false, isDownloadRetry = false)
        }
    }

    /**
     * 下载底图表盘文件，监听下载进度
     */
    private fun downloadBaseDial() {
        syncing = true  // 下载开始，标记跨流程进行中
        viewBinding.tvDownload.isEnabled = false
        // The view model supplies the URL and target file; with no URL the download is skipped and
        // syncing is cleared.
        viewModel?.provideSourceFile { backgroundUrl, baseDialFile ->
            if (backgroundUrl != null) {
                provideViewModel(DownloadViewModel::class.java).download(backgroundUrl, baseDialFile)
            } else {
                syncing = false  // 无可下载资源，直接恢复状态
            }
        }
    }

    /**
     * Applies a color click: moves the binder's selection, parses the hex into selectedColor,
     * stores the hex on the wallpaper and re-tints the time preview.
     */
    class TGDialTextColorSelectListener(
        private val binder: TGDialTextColorItemV2ViewBinder,
        private val activity: TGDialCustomV2Activity
    ) : OnItemClickListener<String> {

        @SuppressLint("NotifyDataSetChanged")
        override fun onItemClick(colorHex: String) {
            binder.selectedPosition = activity.colorList.indexOf(colorHex)
            activity.colorAdapter.notifyDataSetChanged()
            val colorVal = Color.parseColor(colorHex)
            activity.selectedColor = colorVal
            activity.viewModel?.getWallpaper()?.color = colorHex
            activity.applyTimeColor()
        }
    }
}

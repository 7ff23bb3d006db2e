/*
 * Lets the user pick an image, crop it to the watch screen, and then download or sync a custom
 * dial to the watch while showing progress. Both result launchers are registered in onPreCreate.
 * initView wires the buttons and asks for storage permissions, and init only runs through the
 * permission-granted lambda, where it reads the intent extra and sets the first button state.
 * initData observes the view model's LiveData for the cropped cover, reload messages, download and
 * sync progress and results. A picked image flows through startCrop, the crop launcher and
 * handleCropResult into viewModel.cropBitmap, and the crop-path observer then shows the new cover.
 */
package com.valrevo.device.dial.custom.tg

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialCustomBinding
import com.valrevo.device.dial.custom.StoragePermissionsLauncher
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.device.dial.custom.tg.v1.TGDialCustomViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import app.ui.ext.showToastRes
import app.ui.ext.showToast
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.loadImageUrl

@Route(path = "/device/watch/dial/custom/tg/activity")
@AndroidEntryPoint
class TGDialCustomActivity :
    Hilt_TGDialCustomActivity<TGDialCustomViewModel, ActivityDeviceWatchDialCustomBinding>(),
    StoragePermissionsLauncher {

    /**
     * Assigned in onPreCreate, because AndroidX requires registerForActivityResult to be called
     * before the activity reaches STARTED.
     */
    private lateinit var pickContactLauncher: ActivityResultLauncher<Intent>
    /**
     * Destination for the current crop, created in startCrop and handed to cropBitmap, whose
     * callback deletes the file and clears this field.
     */
    private var cropFile: File? = null

    private lateinit var cropImageLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered in a property initializer, so it runs during construction, which is early enough
     * for the result API.
     */
    private val permissionsLauncher =
        registerPermissionLauncher(this@TGDialCustomActivity)

    override fun getPermissionLauncher() = permissionsLauncher

    /**
     * onPermissionsGranted hands back this lambda instead of calling init directly, so init runs
     * only when the lambda is invoked.
     */
    private val permissionsGranted = { init() }

    override fun onPermissionsGranted() = permissionsGranted

    override fun initView() {
        viewBinding.titleBar.setBackAction { onBackPressed() }
        viewBinding.tvChangeWallpaper.setDebouncedClickListener {
            // Starting a new pick while the view model reports syncing would change the cover
            // mid-transfer, so only a toast is shown.
            if (viewModel!!.isSyncing()) {
                showToastRes(R.string.device_is_busy_toast)
                return@setDebouncedClickListener
            }
            val intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.type = IMAGE_TYPE_FILTER
            pickContactLauncher.launch(intent)
        }
        viewBinding.tvApply.setDebouncedClickListener {
            // The apply and download buttons both go through syncDial and its energy check.
            syncDial()
        }
        viewBinding.tvDownload.setDebouncedClickListener {
            syncDial()
        }
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener {
            reloadData()
        }
        // init waits for the permission-granted lambda rather than being called here.
        requestStoragePermissions(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null path is ignored, so the cover keeps its current image.
        viewModel?.getCropPath()?.observe(this) { path ->
            path?.let { updateCover(it) }
        }
        viewModel?.messageEvent?.observe(this) { message ->
            when (message?.what) {
                MSG_HIDE_RELOAD -> {
                    viewBinding.reloadLayout.root.setVisibleOrGone(false)
                    // When the style image is null, orEmpty passes an empty URL to loadImageUrl.
                    viewBinding.ivTime.loadImageUrl(viewModel!!.getDial().styleImg.orEmpty())
                }

                MSG_SHOW_RELOAD -> {
                    viewBinding.reloadLayout.root.setVisibleOrGone(true)
                }
            }
        }
        // Each update first switches to progress mode; a progress of 42 is written into
        // downloading_format and moves the bar to 42.
        viewModel?.getDownloadProgress()?.observe(this) { progress ->
            updateDownloadViews()
            viewBinding.tvDownload.text = String.format(getString(R.string.downloading_format), progress)
            viewBinding.barProgress.progress = progress
        }
        // If ok is true, the download button and bar are hidden and apply is shown; if false,
        // Retry is shown.
        viewModel?.getDownloadResult()?.observe(this) { ok ->
            updateButtonState(ok = ok, isError = !ok)
        }
        viewModel?.getSyncProgress()?.observe(this) { progress ->
            updateDownloadViews()
            viewBinding.tvDownload.text =
                String.format(getString(R.string.syncing_format), progress)
            viewBinding.barProgress.progress = progress
        }
        // On success the screen closes; on failure Retry is offered while ok stays true.
        viewModel?.getSyncFinished()?.observe(this) { finished ->
            if (finished) {
                updateButtonState(ok = true, isError = false)
                finish()
            } else {
                updateButtonState(ok = true, isError = true)
            }
        }
    }

    /**
     * 注册图片选择 launcher
     */
    private fun registerPickLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result
            ->
            var handled = false
            val data = result.data
            if (data != null) {
                val originUri = data.data
                if (originUri != null) {
                    startCrop(originUri)
                    handled = true
                }
            }
            if (!handled) {
                showToast("未选择文件")
            }
        }
    }

    /**
     * 注册裁剪 launcher
     */
    private fun registerCropLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled or failed crop is dropped silently, and cropFile keeps its reference.
            if (result.resultCode == Activity.RESULT_OK && data != null) {
                handleCropResult(data)
            }
        }
    }

    private fun handleCropResult(intent: Intent) {
        // The returned URI only confirms success; cropBitmap reads cropFile, the file UCrop was
        // told to write in startCrop.
        val resultUri = UCrop.getOutput(intent)
        if (resultUri != null) {
            viewModel?.cropBitmap(cropFile) {
                cropFile?.delete()
                cropFile = null
            }
        }
    }

    private fun init() {
        // 获取传递的数据
        val data = intent.getParcelableExtra<GetTGDialWallpaperData>("dial_custom")!!
        viewModel?.initItems(data)
        viewBinding.tvWatchName.text = data.watchName
        // If the watch file already exists, apply is shown; otherwise the download-and-apply
        // button is shown.
        viewModel!!.hasWatchFile().let { hasFile ->
            updateButtonState(ok = hasFile, isError = false)
        }
    }

    private fun updateCover(path: String) {
        // The circular placeholder is used only when isCircularShape is exactly true, so a null
        // view model gets the rectangular one.
        val placeholderRes = if (viewModel?.isCircularShape() == true) {
            R.drawable.default_dial_custom_bg_circle
        } else {
            R.drawable.default_dial_custom_bg
        }
        viewBinding.ivCover.loadImageUrl(path, placeholderRes)
    }

    /**
     * isError has priority: (any, true) shows an enabled Retry; (false, false) shows enabled
     * download-and-apply; (true, false) disables and hides download and the bar and shows apply.
     */
    private fun updateButtonState(ok: Boolean, isError: Boolean) {
        if (isError) {
            viewBinding.tvDownload.text = getString(R.string.retry)
            viewBinding.tvDownload.isEnabled = true
        } else if (!ok) {
            viewBinding.tvDownload.text = getString(R.string.device_dial_download_apply)
            viewBinding.tvDownload.isEnabled = true
        } else {
            viewBinding.tvDownload.isEnabled = false
        }
        val showDownload = !ok || isError
        viewBinding.tvDownload.isVisible = showDownload
        viewBinding.barProgress.isVisible = showDownload
        viewBinding.tvApply.isVisible = !showDownload
    }

    /**
     * Forces progress mode: download text and bar visible, apply hidden. The checks only skip
     * setters whose value would not change.
     */
    private fun updateDownloadViews() {
        if (!viewBinding.tvDownload.isVisible) {
            viewBinding.tvDownload.isVisible = true
        }
        if (!viewBinding.barProgress.isVisible) {
            viewBinding.barProgress.isVisible = true
        }
        if (viewBinding.tvApply.isVisible) {
            viewBinding.tvApply.isVisible = false
        }
    }

    override fun inflateBinding(): ActivityDeviceWatchDialCustomBinding {
        return ActivityDeviceWatchDialCustomBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        // Leaving is blocked while syncing, so a transfer in progress is not abandoned by the back
        // key.
        if (viewModel?.isSyncing() == true) {
            showToastRes(R.string.device_dial_syncing)
        } else {
            super.onBackPressed()
        }
    }

    private fun reloadData() {
        viewModel?.downloadDialResource()
    }

    override fun onPreCreate() {
        super.onPreCreate()
        pickContactLauncher = registerPickLauncher()
        cropImageLauncher = registerCropLauncher()
    }

    private fun syncDial() {
        // syncDial runs only when checkEnerge passes true to the callback.
        viewModel?.checkEnerge { ok ->
            if (ok) viewModel?.syncDial()
        }

    }

    private fun startCrop(originUri: Uri) {
        val model = viewModel!!
        // A fresh destination is made for each crop and kept until handleCropResult.
        cropFile = model.createCropFile()

        val options = UCrop.Options().apply {
            setToolbarTitle("")
            setHideBottomControls(true)
            setToolbarColor(Color.BLACK)
            setStatusBarColor(Color.BLACK)
            setToolbarWidgetColor(Color.WHITE)
            // Circular watches hide the rectangular frame and grid and dim everything outside the
            // circle.
            if (model.isCircularShape()) {
                setShowCropFrame(false)
                setShowCropGrid(false)
            }
            setCircleDimmedLayer(model.isCircularShape())
        }

        // For a 466×466 screen the aspect ratio is 1:1 and the output is capped at 466×466 pixels.
        val screenWidth = model.getScreenWidth()
        val screenHeight = model.getScreenHeight()
        val intent = UCrop.of(
            originUri,
            Uri.fromFile(cropFile),
        )
            .withOptions(options)
            .withAspectRatio(screenWidth.toFloat(), screenHeight.toFloat())
            .withMaxResultSize(screenWidth, screenHeight)
            .getIntent(this)

        cropImageLauncher.launch(intent)
    }

    private companion object {
        private const val IMAGE_TYPE_FILTER = "image/*"
        /**
         * Matched against message.what in initData to hide or show the reload layout.
         */
        private const val MSG_HIDE_RELOAD = 35
        private const val MSG_SHOW_RELOAD = 36
    }
}

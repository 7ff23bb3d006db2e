/*
 * Runs the custom watch-dial screen: the user picks and crops a photo, styles it on a second
 * screen, then downloads a base dial and sends the generated dial data to the watch. After storage
 * permissions are granted, init either shows the ready state or reloads dial resources.
 * Downloading goes from performDownload through a connection and battery check to
 * downloadBaseDial, whose success generates dial data and calls applyDial. Bytes from the device
 * listener are written through DialDetailViewModel, and its progress and completion observers
 * update the UI and finish the screen. The shared syncing flag blocks back navigation and
 * wallpaper changes from the start of a download or write until a success, completion or failure
 * callback clears it.
 */
package com.valrevo.device.dial.custom.zh

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialCustomBinding
import com.valrevo.device.dial.custom.StoragePermissionsLauncher
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.device.dial.detail.DialDetailViewModel
import com.valrevo.download.DownloadViewModel
import com.valrevo.manager.DeviceManager
import com.yalantis.ucrop.UCrop
import app.device2.CustomDialListener
import app.helper.PathUtils
import app.ui.ext.loadImageUrlOptions
import app.ui.ext.setVisibleOrGone
import app.ui.ext.showToastRes
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import java.io.File
import app.ui.ext.setDebouncedClickListener

/**
 * Hilt-injected activity reached by the router path below; it also serves as the
 * StoragePermissionsLauncher that hands out its own launcher and grant callback.
 */
@AndroidEntryPoint
@Route(path = "/device/watch/dial/custom/zh/activity")
class DialCustomActivity : Hilt_DialCustomActivity<DialCustomViewModel, ActivityDeviceWatchDialCustomBinding>(), StoragePermissionsLauncher {
    /**
     * Created by startCrop before each crop, read by handleCrop, and deleted once the style screen
     * has been opened.
     */
    private var cropFile: File? = null
    private var syncing = false
    /**
     * Returned from onPermissionsGranted so that init runs only after storage permissions are
     * granted.
     */
    private val permissionsGranted: () -> Unit = { init() }
    /**
     * Registered during construction because activity result launchers must be registered before
     * the activity reaches STARTED.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerPermissionLauncher(this)

    override fun getPermissionLauncher() = permissionLauncher

    override fun onPermissionsGranted() = permissionsGranted

    /**
     * Registered in initData and removed in onDestroy; dial bytes arriving here are written to the
     * watch under the current wallpaper id, and DialDetailViewModel then reports progress through
     * dialProgress and completed.
     */
    private val customDialListener = object : CustomDialListener {
    override fun onDialData(bs: ByteArray) {
        if (bs != null) {
            syncing = true
            // Shows the download text and progress bar and hides the apply button, so the write
            // progress stays visible.
            updateDownloadUi(downloaded = false)
            viewBinding.tvDownload.text = getString(R.string.download_completed)
            viewModel?.dialWallpaper?.let { dialWallpaper ->
                provideViewModel(DialDetailViewModel::class.java).writeDialData(dialWallpaper.id, bs)
            }
        }
    }
}

    override fun initView() {
        viewBinding.toolbar.setBackAction { onBackPressed() }
        viewBinding.toolbar.setToolbarTitle(R.string.device_dial_manage)
        // While syncing, the click only shows a busy toast; without a text image it starts a
        // resource reload instead of opening the gallery.
        viewBinding.tvChangeWallpaper.setDebouncedClickListener {
            if (syncing) {
                it.context.showToastRes(R.string.device_is_busy_toast)
                return@setDebouncedClickListener
            }
            if (viewModel?.hasTextImage() == false) {
                reloadDial()
                it.context.showToastRes(R.string.device_is_busy_toast)
                return@setDebouncedClickListener
            }
            val intent = Intent()
            intent.action = Intent.ACTION_PICK
            intent.type = "image/*"
            // The picked image comes back in onActivityResult under RC_ALBUM_PICK.
            startActivityForResult(intent, RC_ALBUM_PICK)
        }
        viewBinding.ivCover.loadImageUrlOptions(viewModel?.dialWallpaper?.coverImg ?: "", R.drawable.default_dial_custom_bg)
        // Only the digits of the watch name are appended, so "W12 Pro" adds "12".
        viewBinding.tvDialTitle.text = getString(R.string.device_dial_album_dial) + (viewModel?.dialWallpaper?.watchName?.filter { it.isDigit() })
        viewBinding.tvDownload.setDebouncedClickListener { performDownload() }
        viewBinding.tvApply.setDebouncedClickListener { applyDial() }
        viewBinding.reloadLayout.btnReload.setDebouncedClickListener { reloadDial() }
        // On grant, init decides between the ready state and a resource reload.
        requestStoragePermissions(this)
    }

    override fun initData(bundle: Bundle?) {
        DeviceManager.getInstance(this).addOnCustomDialListener(customDialListener)
        // The extra is required; if it is absent, the non-null assertion throws here.
        viewModel?.dialWallpaper = intent.getParcelableExtra("dial_custom")!!
        // The same integer is shown as formatted text and as the bar position.
        provideViewModel(DownloadViewModel::class.java).progress.observe(this) {
            viewBinding.tvDownload.text = String.format(getString(R.string.downloading_format), it)
            viewBinding.barProgress.progress = it
        }
        // On success, dial data is generated and applyDial runs, which now finds the files ready
        // and sends them to the device; on failure the button becomes Retry. In both cases syncing
        // is cleared.
        provideViewModel(DownloadViewModel::class.java).success.observe(this) { res ->
            if (res) {
                viewBinding.tvDownload.text = getString(R.string.download_completed)
                viewModel?.generateDialData { applyDial() }
            } else {
                updateDownloadUi(downloaded = false, error = true)
            }
            syncing = false
        }
        // A true result hides the reload layout; either way it re-enables the download button that
        // reloadDial disabled.
        viewModel?.successLiveData?.observe(this) {
            viewBinding.reloadLayout.root.setVisibleOrGone(!it)
            viewBinding.tvDownload.isEnabled = true
        }
        // Lets DialDetailViewModel follow this activity's lifecycle before its LiveData is
        // observed.
        lifecycle.addObserver(provideViewModel(DialDetailViewModel::class.java))
        provideViewModel(DialDetailViewModel::class.java).dialProgress.observe(this) {
            showDownloadProgress()
            viewBinding.tvDownload.text = String.format(getString(R.string.syncing_format), it)
            viewBinding.barProgress.progress = it
        }
        // A successful write closes the screen; a failed one shows Retry.
        provideViewModel(DialDetailViewModel::class.java).completed.observe(this) {
            if (it) {
                updateDownloadUi(downloaded = true)
                finish()
            } else {
                updateDownloadUi(downloaded = true, error = true)
            }
            syncing = false
        }
    }

    override fun inflateBinding() = ActivityDeviceWatchDialCustomBinding.inflate(layoutInflater)

    private fun init() {
        if (viewModel?.isDialFilesReady() == true) {
            viewModel?.refreshDialData()
            updateDownloadUi(downloaded = true)
            // When offline, the cover comes from the locally saved file instead of the URL loaded
            // in initView.
            if (!NetworkUtils.isConnected())
                viewBinding.ivCover.loadImageUrlOptions(viewModel?.coverFile?.absolutePath.orEmpty(), R.drawable.default_dial_custom_bg)
        } else {
            updateDownloadUi(downloaded = false)
            reloadDial()
        }
    }

    private fun startCrop(uri: Uri) {
        cropFile = viewModel?.createBgOutputFile()
        val options = UCrop.Options()
        options.setToolbarTitle("")
        options.setHideBottomControls(true)
        options.setToolbarColor(Color.BLACK)
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        // Crops to a 9:10 ratio with output capped at 360×400 pixels, written to cropFile; the
        // result returns through onActivityResult.
        UCrop.of(uri, Uri.fromFile(cropFile))
            .withOptions(options)
            .withAspectRatio(9f, 10f)
            .withMaxResultSize(360, 400)
            .start(this)
    }

    /**
     * With error set, the button reads Retry; when not downloaded, it reads download-and-apply.
     * The button and bar are shown in both cases. When downloaded without error, the text is left
     * as it is and only the apply button is visible.
     */
    private fun updateDownloadUi(downloaded: Boolean, error: Boolean = false) {
        if (error) {
            viewBinding.tvDownload.text = getString(R.string.retry)
            viewBinding.tvDownload.isEnabled = true
        } else if (!downloaded) {
            viewBinding.tvDownload.text = getString(R.string.device_dial_download_apply)
            viewBinding.tvDownload.isEnabled = true
        }
        val showProgress = downloaded && !error
        viewBinding.tvDownload.isVisible = !showProgress
        viewBinding.barProgress.isVisible = !showProgress
        viewBinding.tvApply.isVisible = showProgress
    }

    /**
     * Unlike updateDownloadUi, this changes only visibility and leaves the text and enabled state
     * alone.
     */
    private fun showDownloadProgress() {
        if (viewBinding.tvDownload.visibility != View.VISIBLE)
            viewBinding.tvDownload.visibility = View.VISIBLE
        if (viewBinding.barProgress.visibility != View.VISIBLE)
            viewBinding.barProgress.visibility = View.VISIBLE
        if (viewBinding.tvApply.isVisible) {
            viewBinding.tvApply.visibility = View.GONE
        }
    }

    private fun applyDial() {
        if (viewModel?.isDialFilesReady() == true) {
            // The callback receives true when the device is connected and has enough charge;
            // otherwise the apply button is shown again.
            provideViewModel(DialDetailViewModel::class.java).checkConnectAndEnergy {
                if (it) {
                    viewBinding.tvDownload.isEnabled = false
                    viewModel?.applyToDevice()
                } else {
                    updateDownloadUi(downloaded = true, error = false)
                }
            }
        } else {
            updateDownloadUi(downloaded = false)
            // If the files are missing but the background image is ready, the full download path
            // starts instead.
            if (viewModel?.isBgReady == true) {
                performDownload()
            }
        }
    }

    private fun downloadBaseDial() {
        syncing = true
        viewBinding.tvDownload.isEnabled = false
        // A null source means no base dial is available, so the UI shows Retry and syncing is
        // released here because no download callback will follow.
        viewModel?.provideWatchSource { source, baseDialFile ->
            if (source != null) {
                provideViewModel(DownloadViewModel::class.java).download(source, baseDialFile)
            } else {
                updateDownloadUi(downloaded = false, error = true)
                syncing = false
            }
        }
    }

    private fun reloadDial() {
        // The button stays disabled until successLiveData fires.
        viewBinding.tvDownload.isEnabled = false
        viewModel?.downloadDialResource()
    }

    private fun performDownload() {
        if (viewModel?.hasTextImage() == false) {
            reloadDial()
            showToastRes(R.string.device_is_busy_toast)
            return
        }
        // If the check fails, nothing starts and syncing is left unchanged.
        provideViewModel(DialDetailViewModel::class.java).checkConnectAndEnergy { b ->
            if (b) {
                downloadBaseDial()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                RC_ALBUM_PICK -> {
                    data ?: return
                    val uri = data.data ?: return
                    // Turns the content URI into a file path; on Android N and later, that file is
                    // wrapped again as a FileProvider URI before cropping.
                    var newUri = Uri.parse(PathUtils.getFilePathFromUri(this@DialCustomActivity, uri))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        newUri = viewModel?.parseUriToFileProvider(this@DialCustomActivity, File(newUri.path))
                    }
                    startCrop(newUri)
                }

                // uCrop result
                69 -> if (data != null) onCropResult(data)

                // Reuses the existing cropFile without a new crop.
                RC_DOWNLOAD_FILES -> handleCrop()

                RC_SHOW_STYLE -> {
                    data ?: return
                    // The style screen returns the updated wallpaper, and the cover is replaced
                    // with the regenerated bitmap once dial data is built.
                    val dialWallpaperData = data.getParcelableExtra<GetDialWallpaperData>("dial_custom") ?: return
                    viewModel?.dialWallpaper = dialWallpaperData
                    viewModel?.generateDialData { viewModel?.coverBitmap?.let { b -> viewBinding.ivCover.setImageBitmap(b) } }
                    viewModel?.userModel?.notifyRefresh() ?: return
                }
            }
        }
    }

    private fun onCropResult(data: Intent) {
        // A null output means UCrop returned no image, so nothing proceeds.
        val outputUri = UCrop.getOutput(data)
        if (outputUri != null) {
            handleCrop()
        }
    }

    private fun handleCrop() {
        // Returns early if no crop file exists. The callback supplies the background path, the
        // text image path and the wallpaper data for the style screen, whose result returns under
        // RC_SHOW_STYLE.
        viewModel?.cropBitmap(cropFile ?: return) { customBgPath, customTextPath, data ->
            RouterHelper.getInstance()
                .build("/device/watch/dial/custom/zh/style/activity")
                .withString("dial_custom_bg_path", customBgPath)
                .withString("dial_custom_text_img", customTextPath)
                .withParcelable("dial_custom", data)
                .navigation(this@DialCustomActivity, RC_SHOW_STYLE)
            cropFile?.delete()
        }
    }

    override fun onBackPressed() {
        // Leaving is refused while a download or device write is in progress.
        if (syncing) showToastRes(R.string.device_dial_syncing)
        else super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops DeviceManager from delivering dial data to this activity after it is destroyed.
        DeviceManager.getInstance(this).removeOnCustomDialListener(customDialListener)
    }

    /**
     * Request codes matched in onActivityResult.
     */
    companion object {
        private const val RC_ALBUM_PICK = 241
        private const val RC_DOWNLOAD_FILES = 242
        private const val RC_SHOW_STYLE = 243
    }
}

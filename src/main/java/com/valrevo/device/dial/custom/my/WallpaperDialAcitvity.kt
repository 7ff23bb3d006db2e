/*
 * Lets the user pick a gallery image, crop it, style it on a second screen, then download a dial
 * resource and sync the dial to a watch. initView wires the buttons and asks for storage
 * permissions, and the grant callback runs init(), which chooses between the download and apply
 * buttons. A download runs either through DownloadViewModel or, if the file already exists,
 * straight to applyDial. applyDial checks the connection and energy through DialDetailViewModel
 * before saving the dial, and that view model's progress and completion observers drive the UI and
 * finish the screen. The busy flag is shared by these paths and blocks back navigation and
 * wallpaper changes while work runs.
 */
package com.valrevo.device.dial.custom.my

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import router.RouterHelper
import app.helper.PathUtils
import app.ui.ext.loadImageUrl
import app.ui.ext.loadImageUrlOptions
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialCustomBinding
import com.valrevo.device.dial.custom.StoragePermissionsLauncher
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.device.dial.detail.DialDetailViewModel
import com.valrevo.download.DownloadViewModel
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener

@Route(path = "/device/watch/dial/custom/my/activity")
@AndroidEntryPoint
class WallpaperDialAcitvity : Hilt_WallpaperDialAcitvity<WallpaperDialViewModel, ActivityDeviceWatchDialCustomBinding>(),
    StoragePermissionsLauncher {

    /**
     * Created as a field initializer, so it exists before initView asks for permissions.
     */
    private val permissionsLauncher: ActivityResultLauncher<Array<String>> = registerPermissionLauncher(this)
    /**
     * Runs init() once storage permissions are granted, so the action state is only chosen after
     * that.
     */
    private val permissionsGrantedCallback: () -> Unit = { init() }
    /**
     * True while a download or sync is running; the back press and the change-wallpaper tap check
     * it, and the success and completed observers clear it.
     */
    private var busy: Boolean = false
    /**
     * Crop destination set by startCrop and deleted after handleCrop's callback has navigated on.
     */
    private var cropFile: File? = null

    override fun getPermissionLauncher(): ActivityResultLauncher<Array<String>> = permissionsLauncher
    override fun onPermissionsGranted(): () -> Unit = permissionsGrantedCallback
    override fun inflateBinding(): ActivityDeviceWatchDialCustomBinding = ActivityDeviceWatchDialCustomBinding.inflate(layoutInflater)

    override fun initData(bundle: Bundle?) {
        // The launching intent must carry a "dial_custom" extra; without it the `!!` throws here.
        viewModel?.setDialData(intent.getParcelableExtra("dial_custom")!!)
        val downloadViewModel = provideViewModel(DownloadViewModel::class.java)
        downloadViewModel.progress.observe(this) { progress ->
            val binding = viewBinding
            binding.tvDownload.text = String.format(getString(R.string.downloading_format), progress)
            binding.barProgress.progress = progress
        }
        // Failure keeps hasWallpaper false with syncFailed true, so the download button turns into
        // an enabled retry.
        downloadViewModel.success.observe(this) { success ->
            busy = false
            if (success) {
                val binding = viewBinding
                binding.tvDownload.text = getString(R.string.download_completed)
                applyDial()
            } else {
                updateActionState(false, true)
            }
        }
        lifecycle.addObserver(provideViewModel(DialDetailViewModel::class.java))
        val dialDetailViewModel = provideViewModel(DialDetailViewModel::class.java)
        // Each sync tick makes the download views visible again, because the apply button may be
        // showing when syncing starts.
        dialDetailViewModel.dialProgress.observe(this) { progress ->
            updateDownloadViews()
            val binding = viewBinding
            binding.tvDownload.text = String.format(getString(R.string.syncing_format), progress)
            binding.barProgress.progress = progress
        }
        // Success closes the screen; failure keeps hasWallpaper true but shows retry, since
        // syncFailed takes priority in updateActionState.
        dialDetailViewModel.completed.observe(this) { success ->
            if (success) {
                updateActionState(true)
                finish()
            } else {
                updateActionState(true, true)
            }
            busy = false
        }
    }

    private fun startCrop(uri: Uri) {
        cropFile = viewModel?.createBackgroundFile()
        val options = UCrop.Options()
        options.setToolbarTitle("")
        options.setHideBottomControls(true)
        options.setToolbarColor(Color.BLACK)
        options.setStatusBarColor(Color.BLACK)
        options.setToolbarWidgetColor(Color.WHITE)
        // The 6:7 ratio matches the 240x280 cap exactly (240/280 = 6/7), so the cropped output is
        // at most that size.
        UCrop.of(uri, Uri.fromFile(cropFile))
            .withOptions(options)
            .withAspectRatio(6f, 7f)
            .withMaxResultSize(240, 280)
            .start(this)
    }

    override fun initView() {
        val binding = viewBinding
        binding.titleBar.setBackAction { onBackPressed() }
        binding.titleBar.setToolbarTitle(R.string.device_dial_manage)
        binding.tvChangeWallpaper.setDebouncedClickListener { v ->
            if (busy) {
                v.context.showToastRes(R.string.device_is_busy_toast)
                return@setDebouncedClickListener
            }
            startActivityForResult(Intent().apply {
                action = Intent.ACTION_PICK
                type = "image/*"
            }, REQUEST_CODE_SELECT_BACKGROUND_IMAGE)
        }
        binding.ivCover.loadImageUrlOptions(viewModel?.getDialData()?.coverImg ?: "", R.drawable.default_dial_custom_bg)
        // Only the digits of watchName are appended, so a name like "W-42" adds "42".
        binding.tvAlbum.text = getString(R.string.device_dial_album_dial) + viewModel?.getDialData()?.watchName?.filter { it.isDigit() }
        binding.tvDownload.setDebouncedClickListener { downloadDialResource() }
        // The tap hides apply, shows the download views with "download completed", then starts the
        // connection check and sync.
        binding.tvApply.setDebouncedClickListener {
            updateActionState(false)
            binding.tvDownload.text = getString(R.string.download_completed)
            applyDial()
        }
        binding.reloadLayout.btnReload.setDebouncedClickListener { downloadDialResource() }

        requestStoragePermissions(this)
    }

    private fun init() {
        when {
            viewModel?.hasBackgroundFile() == true -> {
                updateActionState(true)
                // When offline, the cover is loaded from the local cover file instead of the
                // remote image shown by initView.
                if (!NetworkUtils.isConnected()) viewBinding.ivCover.loadImageUrlOptions(
                    viewModel?.coverFile?.absolutePath ?: "", R.drawable.default_dial_custom_bg
                )
            }

            else -> updateActionState(false)
        }
    }

    private fun downloadDialResource() {
        busy = true
        viewBinding.tvDownload.isEnabled = false
        // The callback gives the resource URL and its target file; an existing file skips the
        // download and applies at once.
        viewModel?.downloadDialResource { dialUrl, dialFile ->
            when {
                dialFile.exists() -> {
                    busy = false
                    applyDial()
                }

                else -> {
                    // Its progress and success are reported through the observers registered in
                    // initData.
                    provideViewModel(DownloadViewModel::class.java).download(dialUrl, dialFile)
                }
            }
        }
    }

    private fun applyDial() {
        // A null or false answer resets to the download-and-apply state.
        when (viewModel?.hasBackgroundFile()) {
            true -> provideViewModel(DialDetailViewModel::class.java).checkConnectAndEnergy { pass ->
                if (pass) {
                    viewBinding.tvDownload.isEnabled = false
                    busy = true
                    viewModel?.updateSavedDialFor()
                } else updateActionState(true, false)
            }

            else -> updateActionState(false)
        }
    }

    // Shows either the download/progress views or the apply button.
    private fun updateActionState(hasWallpaper: Boolean, syncFailed: Boolean = false) {
        val binding = viewBinding
        // Example: (true, false) shows only apply with the text left unchanged; (false, false)
        // shows an enabled "download & apply"; any call with syncFailed true shows an enabled
        // retry and hides apply.
        when {
            syncFailed -> {
                binding.tvDownload.text = getString(R.string.retry)
                binding.tvDownload.isEnabled = true
            }

            !hasWallpaper -> {
                binding.tvDownload.text = getString(R.string.device_dial_download_apply)
                binding.tvDownload.isEnabled = true
            }
        }
        val showApply = hasWallpaper && !syncFailed
        binding.tvDownload.isGone = showApply
        binding.barProgress.isGone = showApply
        binding.tvApply.isVisible = showApply
    }

    private fun updateDownloadViews() {
        val binding = viewBinding
        // Visibility changes only when needed, since this runs on every sync progress update.
        if (!binding.tvDownload.isVisible) binding.tvDownload.isVisible = true
        if (!binding.barProgress.isVisible) binding.barProgress.isVisible = true
        if (binding.tvApply.isVisible) binding.tvApply.isGone = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from any request are ignored.
        if (resultCode != RESULT_OK) {
            return
        } else when (requestCode) {
            REQUEST_CODE_SELECT_BACKGROUND_IMAGE -> {
                val imageUri = data?.data ?: return
                var newUri = Uri.parse(PathUtils.getFilePathFromUri(this, imageUri))
                // From API 24 the parsed path is replaced by the URI viewModel.toUri builds for
                // that file before cropping.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    newUri = viewModel?.toUri(this, File(newUri.path))
                }
                startCrop(newUri)
            }

            // The crop screen's result goes on only when UCrop reports an output URI.
            UCrop.REQUEST_CROP -> if (data != null) onCropResult(data)
            REQUEST_CODE_CROP_BACKGROUND_IMAGE -> handleCrop()
            REQUEST_CODE_STYLE_BACKGROUND_IMAGE -> {
                // The style screen returns updated dial data; it replaces the current data and
                // refreshes the cover.
                val dialData = data?.getParcelableExtra<GetLctDialWallpaperData>("dial_custom") ?: return
                viewModel?.setDialData(dialData)
                with(viewBinding) {
                    ivCover.loadImageUrl(dialData.coverImg ?: "")
                    viewModel?.userModel?.notifyRefresh()
                }
            }
        }
    }

    private fun onCropResult(data: Intent) {
        UCrop.getOutput(data) ?: return
        handleCrop()
    }

    /**
     * cropBitmap gives a path and dial data, which go to the style screen under request code 243;
     * the crop file is then deleted.
     */
    private fun handleCrop() = viewModel?.cropBitmap(cropFile) { path, dialData ->
        RouterHelper.getInstance().build("/device/watch/dial/custom/my/style/activity").withString("dial_custom_bg_path", path)
            .withParcelable("dial_custom", dialData).navigation(this, REQUEST_CODE_STYLE_BACKGROUND_IMAGE)
        cropFile?.delete()
    }

    override fun onBackPressed() {
        // Leaving is refused with a toast while busy, so a download or sync in progress is not
        // dropped.
        if (busy) showToastRes(R.string.device_dial_syncing) else super.onBackPressed()
    }

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the pick, crop and style results apart.
         */
        private const val REQUEST_CODE_SELECT_BACKGROUND_IMAGE = 241
        private const val REQUEST_CODE_CROP_BACKGROUND_IMAGE = 242
        private const val REQUEST_CODE_STYLE_BACKGROUND_IMAGE = 243
    }
}

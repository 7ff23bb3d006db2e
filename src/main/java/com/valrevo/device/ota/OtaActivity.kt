/*
 * Runs a device firmware update screen. It checks for a newer version, downloads the file into app
 * storage, then hands the file to the update view model and shows its progress. The update button
 * starts the chain: the device must be connected with enough energy, and on mobile data the user
 * confirms the download size. Download and update results arrive through LiveData observers
 * registered in initData. isUpdating, isUpdated and fromSource decide whether both back paths may
 * leave the screen.
 */
package com.valrevo.device.ota

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import router.RouterHelper
import app.ui.ext.loadImageUrl
import app.ui.ext.showToastRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceOtaBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.DeviceViewModel
import com.valrevo.device.bean.OtaFileInfo
import com.valrevo.device.bean.OtaInfo
import com.valrevo.download.DownloadViewModel
import com.valrevo.mvvm.base.BaseViewModel
import com.valrevo.mvvm.base.livedata.StatusEvent
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import app.ui.ext.setDebouncedClickListener
import logging.Logger
import app.prompt.isOyDevice

@AndroidEntryPoint
@Route(path = "/device/ota/dial/activity")
class OtaActivity : Hilt_OtaActivity<OtaViewModel, ActivityDeviceOtaBinding>() {

    companion object {
        /**
         * Intent extra read in onPreCreate; the value "main" is the only one that lets a forced
         * update block leaving.
         */
        const val KEY_FROM = "from"
    }

    /**
     * Set when a download starts or update progress arrives below 100, and cleared on download
     * failure or on any update result; while true, back is refused.
     */
    private var isUpdating = false
    /**
     * Set only after a successful update, which lifts the forced-update block.
     */
    private var isUpdated = false
    private var fromSource: String? = null
    /**
     * Null until checkUpdate reports a newer version; the update button ignores taps until then.
     */
    private var otaInfo: OtaInfo? = null

    /**
     * This screen's own download: the download view model of the application's store still holds an
     * earlier screen's finished download, which would reach this screen before its [otaInfo] is set.
     */
    private val downloads by lazy { ViewModelProvider(this)[DownloadViewModel::class.java] }

    /**
     * Injected and nullable, so the image is only loaded when it returns a non-empty URL.
     */
    @JvmField
    @Inject
    var deviceStateModel: DeviceStateModel? = null

    override fun inflateBinding(): ActivityDeviceOtaBinding {
        return ActivityDeviceOtaBinding.inflate(layoutInflater)
    }

    override fun onPreCreate() {
        fromSource = intent.getStringExtra(KEY_FROM)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 初始化下载功能
        downloads.apply {
            progress.observe(this@OtaActivity) { progress ->
                onDownloadProgress(progress)
            }
            success.observe(this@OtaActivity) { success ->
                onDownloadResult(success)
            }
        }

        // 监听OTA进度
        viewModel?.progressLiveData?.observe(this) { progress ->
            onUpdateProgress(progress)
        }
        // Only these devices report per-file progress; others get a fixed "1 of 1" tip. The size
        // tip that checkUpdate writes later replaces it.
        if (this.isOyDevice()) {
            viewModel?.fileInfoLiveData?.observe(this) { fileInfo ->
                onUpdateFileProgress(fileInfo)
            }
        } else {
            viewBinding.tvTip.apply {
                text = getString(R.string.device_ota_progress_tip, 1, 1)
            }
        }
        viewModel?.resultLiveData?.observe(this) { result ->
            onUpdateResult(result)
        }

        // 查询设备版本
        provideViewModel(DeviceViewModel::class.java).apply {
            // Three paths write tvVersion: the current version, the latest version and the new
            // version from checkUpdate, so whichever arrives last is shown.
            versionLiveData.observe(this@OtaActivity) { version ->
                showCurrentVersion(version)
            }
            queryVersion()
        }
        viewModel?.versionLiveData?.observe(this) {
            showLatestVersion(it)
        }

        observeStatus(object : StatusEvent.StatusListener {
            override fun onStatusChanged(status: Int) {
                Logger.d("status=%d", status)
                // Status 0 shows the loading indicator, and every other status hides it.
                if (status == 0) {
                    viewModel?.showLoading()
                } else {
                    viewModel?.hideLoading()
                }
            }
        })
        viewModel?.checkUpdate { versionInfo ->
            if (versionInfo != null) {
                viewBinding.tvVersionLabel.apply {
                    text = getString(R.string.device_ota_new_version)
                }
                viewBinding.tvVersion.text = versionInfo.fileVersion
                viewBinding.loadingView.visibility = View.GONE
                viewBinding.tvCurrentVersionLabel.text = getString(R.string.device_ota_current_version)
                viewBinding.tvDescLabel.visibility = View.VISIBLE
                viewBinding.tvDesc.visibility = View.VISIBLE
                viewBinding.tvDesc.text = versionInfo.desc
                viewBinding.dividerDesc.visibility = View.VISIBLE
                viewBinding.dividerProgress.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.VISIBLE
                viewBinding.tvUpdate.visibility = View.VISIBLE
                otaInfo = versionInfo
                viewBinding.tvTip.visibility = View.VISIBLE
                // Size is shown in MiB, and the time is the size divided by 600 * 1024, raised to
                // at least 1. For example, an unpackSize of 300000 gives about 0.29 and a quotient
                // of 0, which becomes 1.
                var size = versionInfo.unpackSize.toFloat() / (1024 * 1024)
                var downloadTime = (versionInfo.unpackSize / (600 * 1024)).toLong()
                if (downloadTime < 1) {
                    downloadTime = 1
                }
                viewBinding.tvTip.text =
                        getString(R.string.device_ota_tip, size, downloadTime)
            }
        }
    }

    override fun initView() {
        // 设置返回按钮
        viewBinding.toolbar.setBackAction { onBackClicked(it) }

        // 设置工具栏标题
        viewBinding.toolbar.setToolbarTitle(R.string.device_ota_title)

        // 设置更新按钮点击事件
        viewBinding.tvUpdate.setDebouncedClickListener {
            // Taps before checkUpdate has delivered a version do nothing.
            otaInfo ?: return@setDebouncedClickListener
            // The download only starts when the view model reports the device connected with
            // enough energy.
            viewModel?.checkConnectAndEnergy { connectedAndEnergyEnough ->
                if (connectedAndEnergyEnough) {
                    downloadFirmware()
                }
            }
        }

        // 加载设备图片
        val url = deviceStateModel?.getDeviceImageUrl()
        if (!url.isNullOrEmpty()) {
            viewBinding.deviceImg.loadImageUrl(url)
        }
    }

    /**
     * 检查网络状态并决定是否下载
     * 如果是移动数据，显示提示对话框，否则直接开始下载
     */
    private fun downloadFirmware() {
        // A null or non-positive fileSize skips the confirmation. Choosing the negative button
        // starts nothing, and the button stays enabled because isUpdating was never set.
        if (NetworkUtils.isMobileData() && (otaInfo?.fileSize ?: 0L) > 0) {
            val sizeStr = String.format(
                getString(R.string.device_download_size_mobile_data_hints),
                ConvertUtils.byte2FitMemorySize(otaInfo?.fileSize!!, 2)
            )

            HintDialog.newInstance()
                .setMessage(sizeStr)
                .setOnPositiveClickListener { startDownload() }
                .setOnNegativeClickListener { }
                .show(supportFragmentManager)
        } else {
            startDownload()
        }
    }

    /**
     * 开始下载OTA文件
     */
    private fun startDownload() {
        // A null result means the file name would leave filesDir, so the download is not started
        // and the button shows the error text.
        val saveFile = otaSaveFile()
        if (saveFile == null) {
            viewBinding.tvUpdate.text = getString(R.string.download_error)
            return
        }

        isUpdating = true
        viewBinding.tvUpdate.isEnabled = false
        // This flag is cleared again in onUpdateResult.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Removes a file left at the same path by an earlier run before the new download writes
        // there.
        if (saveFile.exists()) {
            saveFile.delete()
        }

        downloads
            .download(otaInfo!!.filePath, saveFile)
    }

    /**
     * OTA文件的保存位置，必须位于filesDir之内
     */
    private fun otaSaveFile(): File? {
        // Both paths are made canonical, so a name such as "../x.bin" resolves outside filesDir
        // and fails the prefix check. Adding the separator also rejects sibling folders whose
        // names only begin with the same text.
        val base = filesDir.canonicalFile
        val target = File(base, otaInfo!!.fileName).canonicalFile
        return if (target.path.startsWith(base.path + File.separator)) {
            File(filesDir, otaInfo!!.fileName)
        } else {
            null
        }
    }

    /**
     * 检查是否为强制更新
     */
    private fun isForceUpdateRequired(): Boolean {
        // All three conditions must hold: the screen was opened from "main", the version is marked
        // forced, and no update has finished yet.
        return "main" == fromSource && otaInfo?.isForceUpdate == true && !isUpdated
    }

    /**
     * 处理下载进度更新
     * 更新下载进度显示
     */
    private fun onDownloadProgress(progress: Int) {
        viewBinding.tvUpdate.text =
                String.format(getString(R.string.downloading_format), progress)
        viewBinding.progressBar.progress = progress
    }

    /**
     * 处理下载结果
     * 下载成功则开始更新固件，失败则显示错误信息
     */
    private fun onDownloadResult(success: Boolean?) {
        if (success == true) {
            viewBinding.tvUpdate.text =
                    getString(R.string.download_completed)
            // Rebuilds the same path startDownload used; if the name check fails, no firmware
            // update is started.
            otaSaveFile()?.let { saveFile ->
                viewModel?.updateFirmware(
                    saveFile.path, otaInfo!!.fileVersion
                )
            }
            // Flag 1 is reported after a successful download, and flag 2 after a successful update
            // in onUpdateResult.
            viewModel?.reportOTAFlag(otaInfo!!.fileVersion, 1)
        } else {
            // Re-enables the button so the user can retry; the keep-screen-on flag is only cleared
            // in onUpdateResult.
            isUpdating = false
            viewBinding.tvUpdate.text =
                    getString(R.string.download_error)
            viewBinding.tvUpdate.isEnabled = true
        }
    }

    /**
     * 处理固件更新进度
     * 更新升级进度显示
     */
    private fun onUpdateProgress(progress: Int?) {
        // A value of 100 leaves isUpdating unchanged, so only the result callback ends the
        // updating state.
        if (progress != 100) {
            isUpdating = true
        }
        viewBinding.tvUpdate.text =
                String.format(getString(R.string.updating_format), progress)
        viewBinding.progressBar.progress = progress!!
    }

    /**
     * 处理文件升级进度
     * 更新文件升级进度显示
     */
    private fun onUpdateFileProgress(fileInfo: OtaFileInfo?) {
        // Shows the file currently being sent and the total file count.
        val text = getString(
            R.string.device_ota_progress_tip,
            fileInfo!!.currentFileIndex, fileInfo.totalFiles
        )
        viewBinding.tvTip.text = text
    }

    /**
     * 处理更新结果
     * 更新成功则弹窗提示并可返回主页，失败则显示错误信息
     */
    private fun onUpdateResult(success: Boolean?) {
        // Every result, success or failure, ends the updating state and makes the button tappable
        // again.
        isUpdating = false
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewBinding.tvUpdate.text =
                if (success == true) getString(R.string.update_completed) else getString(
                    R.string.update_error
                )
        viewBinding.tvUpdate.isEnabled =
            true

        if (success == true) {
            // The dialog cannot be dismissed; its only button routes to the main screen.
            isUpdated = true
            AlertDialog.Builder(this).setTitle(R.string.hint)
                .setMessage(R.string.ota_success_tips)
                .setPositiveButton(R.string.done) { dialog, which ->
                    RouterHelper.getInstance().build("/main/activity").navigation()
                }
                .setCancelable(false)
                .show()
            viewModel?.reportOTAFlag(otaInfo!!.fileVersion, 2)
        }
    }

    /**
     * 显示当前版本信息
     */
    private fun showCurrentVersion(version: String?) {
        viewBinding.tvVersion.text = version
    }

    /**
     * 显示最新版本信息
     * 隐藏不必要的更新信息，只显示最新版本
     */
    private fun showLatestVersion(version: String?) {
        // Used when no newer version is reported; it hides the description, progress and update
        // controls that checkUpdate shows.
        viewBinding.apply {
            tvVersionLabel.text = getString(R.string.device_ota_lastest_version)
            loadingView.visibility = View.GONE
            tvVersion.text = version
            tvDescLabel.visibility = View.GONE
            tvDesc.visibility = View.GONE
            dividerDesc.visibility = View.GONE
            dividerProgress.visibility = View.GONE
            progressBar.visibility = View.GONE
            tvUpdate.visibility = View.GONE
        }
    }

    /**
     * 处理返回按钮点击事件
     * 更新中提示不可退出，强制更新提示不可退出，其他情况退出Activity
     */
    private fun onBackClicked(view: View) {
        // The updating check comes first, so during an update the user sees the updating message,
        // not the forced-update one.
        when {
            isUpdating -> showToastRes(R.string.device_ota_updating)
            isForceUpdateRequired() -> showToastRes(R.string.device_ota_force_update)
            else -> finish()
        }
    }

    /**
     * Follows the same rules as the toolbar back action, but falls back to the default back
     * handling instead of finish().
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            isUpdating -> showToastRes(R.string.device_ota_updating)
            isForceUpdateRequired() -> showToastRes(R.string.device_ota_force_update)
            else -> super.onBackPressed()
        }
    }
}

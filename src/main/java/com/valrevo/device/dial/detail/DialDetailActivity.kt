/*
 * Shows one watch dial passed in the intent and moves it through download, upload to the watch and
 * apply. The dial's file is kept in the app's files directory as "<id>_watch.cfg". A successful
 * download calls startSync to upload that file, and a successful upload reports the status and
 * closes the page. The syncing flag and the keep-screen-on window flag are set when a download or
 * upload starts and cleared on failure or completion; while syncing is set, both back paths only
 * show a toast. updateButtons and updateVisibility switch the screen between the download/progress
 * pair and the apply/delete pair.
 */
package com.valrevo.device.dial.detail

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.NetworkUtils
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialDetailBinding
import com.valrevo.device.bean.Dial
import com.valrevo.download.DownloadViewModel
import com.valrevo.widget.HintDialog
import java.io.File
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.loadImageUrl

@Route(path = "/device/watch/dial/detail/activity")
class DialDetailActivity : Hilt_DialDetailActivity<DialDetailViewModel, ActivityDeviceWatchDialDetailBinding>() {

    private lateinit var dial: Dial
    private var syncing = false

    /**
     * This page's own download: a download view model shared with earlier dial pages would hand
     * this page their finished result, and it would push a file it never downloaded.
     */
    private val downloads by lazy { ViewModelProvider(this)[DownloadViewModel::class.java] }

    override fun onPreCreate() {
        intent.getIntExtra("source", 0)
        // The intent must carry a Parcelable "dial" extra; without it the !! throws a
        // NullPointerException before any view is built.
        dial = intent.getParcelableExtra("dial")!!
    }

    override fun inflateBinding() = ActivityDeviceWatchDialDetailBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.apply {
            setBackAction { onBackClick() }
            setToolbarTitle(R.string.device_dial_detail_title)
        }
        viewBinding.tvName.text = dial.name
        viewBinding.ivCover.loadImageUrl(dial.cover)
        viewBinding.tvDownload.setDebouncedClickListener { downloadDial() }
        viewBinding.tvApply.setDebouncedClickListener { applyDial() }
        viewBinding.tvDelete.setDebouncedClickListener {
            viewModel?.deleteDial(dial.id) { success ->
                if (success) updateButtons(false)
            }
        }
        // Apply and delete appear only when the view model reports the dial as downloaded and the
        // local file also exists; a dial reported as downloaded whose file is gone gets the
        // download button instead.
        viewModel?.isDialDownloaded(dial.id) { downloaded ->
            val file = File(filesDir, String.format("%d_watch.cfg", dial.id))
            updateButtons(downloaded && file.exists())
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        downloads.progress.observe(this) { p ->
            viewBinding.tvDownload.text = String.format(getString(R.string.downloading_format), p)
            viewBinding.barProgress.progress = p
        }
        // A failed download clears syncing and the screen flag, then turns the download button
        // into a retry button.
        downloads.success.observe(this) { ok ->
            if (ok) {
                viewBinding.tvDownload.text = getString(R.string.download_completed)
                startSync()
            } else {
                syncing = false
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                updateButtons(false, true)
            }
        }
        // Any progress below 100 marks the page as syncing. updateVisibility brings back the
        // progress views even if apply/delete were showing, so the same text and bar show upload
        // progress after download progress.
        viewModel?.dialProgress?.observe(this) { p ->
            if (p != 100) syncing = true
            updateVisibility()
            viewBinding.tvDownload.text = String.format(getString(R.string.syncing_format), p)
            viewBinding.barProgress.progress = p
        }
        // On success the page finishes only inside the report callback. On failure, failed=true
        // shows retry whatever the downloaded state is.
        viewModel?.completed?.observe(this) { ok ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (ok) {
                viewModel?.reportDownloadStatus(dial) {
                    showToastRes(R.string.device_dial_apply_success)
                    finish()
                }
            } else {
                viewModel?.isDialDownloaded(dial.id) { updateButtons(it, true) }
            }
            syncing = false
        }
    }

    private fun downloadDial() {
        // The user is asked first only on mobile data with a positive size; the size is shown with
        // two decimals, and declining does nothing.
        if (NetworkUtils.isMobileData() && dial.size > 0) {
            val msg = String.format(
                getString(R.string.device_download_size_mobile_data_hints),
                ConvertUtils.byte2FitMemorySize(dial.size.toLong(), 2)
            )
            HintDialog.newInstance().setMessage(msg)
                .setOnPositiveClickListener { performDownload() }
                .setOnNegativeClickListener { }
                .show(supportFragmentManager)
        } else performDownload()
    }

    private fun applyDial() {
        val exists = File(filesDir, String.format("%d_watch.cfg", dial.id)).exists()
        // With the file present, the dial is applied directly. If applying fails and the
        // connection and energy check passes, restartSync uploads the file again. Without the
        // file, the page resets to the download state and downloads it.
        if (exists) {
            viewModel?.applyDial(dial.id) { success ->
                if (success) showToastRes(R.string.device_dial_apply_success)
                else viewModel?.checkConnectAndEnergy { ok -> if (ok) restartSync() }
            }
        } else {
            updateButtons(false)
            downloadDial()
        }
    }

    private fun onBackClick() {
        if (syncing) showToastRes(R.string.device_dial_syncing) else finish()
    }

    /**
     * Same guard as onBackClick, so the system back press cannot leave during a sync either.
     */
    override fun onBackPressed() = if (syncing) showToastRes(R.string.device_dial_syncing) else super.onBackPressed()

    private fun performDownload() {
        // Nothing starts if the connection and energy check fails. Any existing file is deleted so
        // the download writes a fresh one at the same path.
        viewModel?.checkConnectAndEnergy { ok ->
            if (!ok) return@checkConnectAndEnergy
            syncing = true
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            viewBinding.tvDownload.isEnabled = false
            val file = File(filesDir, String.format("%d_watch.cfg", dial.id))
            if (file.exists()) file.delete()
            downloads.download(dial.path, file)
        }
    }

    /**
     * Hides apply/delete and disables the download button so it cannot be tapped while the
     * re-upload runs.
     */
    private fun restartSync() {
        updateButtons(false)
        viewBinding.tvDownload.isEnabled = false
        startSync()
    }

    private fun startSync() {
        syncing = true
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Uploads from the same files-directory path the download wrote to.
        viewModel?.uploadDialFile(dial.id, File(filesDir, String.format("%d_watch.cfg", dial.id)).path)
    }

    // Shows apply/delete once the dial is available, otherwise the download button; failed turns it into retry.
    private fun updateButtons(available: Boolean, failed: Boolean = false) {
        if (failed) {
            viewBinding.tvDownload.text = getString(R.string.retry)
            viewBinding.tvDownload.isEnabled = true
        } else if (!available) {
            viewBinding.tvDownload.text = getString(R.string.device_dial_download_apply)
            viewBinding.tvDownload.isEnabled = true
        }
        val showApply = available && !failed
        viewBinding.tvDownload.visibility = if (showApply) View.GONE else View.VISIBLE
        viewBinding.barProgress.visibility = if (showApply) View.GONE else View.VISIBLE
        viewBinding.tvApply.visibility = if (showApply) View.VISIBLE else View.GONE
        viewBinding.tvDelete.visibility = if (showApply) View.VISIBLE else View.GONE
    }

    /**
     * Only touches a view whose visibility differs, so repeated progress updates leave views
     * already in the right state untouched.
     */
    private fun updateVisibility() {
        if (viewBinding.tvDownload.visibility != View.VISIBLE) viewBinding.tvDownload.visibility = View.VISIBLE
        if (viewBinding.barProgress.visibility != View.VISIBLE) viewBinding.barProgress.visibility = View.VISIBLE
        if (viewBinding.tvApply.visibility == View.VISIBLE) viewBinding.tvApply.visibility = View.GONE
        if (viewBinding.tvDelete.visibility == View.VISIBLE) viewBinding.tvDelete.visibility = View.GONE
    }

    companion object
}

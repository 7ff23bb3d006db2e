/*
 * Shows a device picture from the launching intent's "url" extra. A debounced button tap sends a
 * DeviceRequest through the DeviceManager singleton and reports its boolean result as a toast.
 * initView reads imageUrl, so initData must fill it first.
 */
package com.valrevo.device.findwatch

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import dagger.hilt.android.AndroidEntryPoint
import app.di.findwatch.DeviceRequest
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityFindWatchBinding
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import logging.Logger
import app.ui.ext.loadImageUrl

/**
 * @Description 寻找手表页面
 */
@AndroidEntryPoint
@Route(path = "/device_find_watch/activity")
class FindWatchActivity : Hilt_FindWatchActivity<FindWatchViewModel, ActivityFindWatchBinding>() {

    var imageUrl = ""

    override fun initData(bundle: Bundle?) {
        // A missing extra becomes an empty string, which initView treats as having no image.
        imageUrl = intent.getStringExtra("url") ?: ""
        Logger.info("imageUrl = $imageUrl")
    }

    override fun inflateBinding() = ActivityFindWatchBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            onBackPressed()
        }

        // An empty URL shows the default drawable directly; a non-empty one still passes that
        // drawable as the fallback.
        if (imageUrl.isNotEmpty()) {
            viewBinding.ivDeviceIcon.loadImageUrl(imageUrl, R.drawable.default_device_img)
        } else {
            viewBinding.ivDeviceIcon.setImageResource(R.drawable.default_device_img)
        }

        viewBinding.btnFindWatch.setDebouncedClickListener {
            // The callback's boolean picks the toast: true shows the success message, false the
            // failure one.
            DeviceManager.getInstance(this).sendRequest(DeviceRequest()) {
                hideLoading()
                if (it) {
                    showToastRes(R.string.toast_set_success)
                } else {
                    showToastRes(R.string.toast_save_failure)
                }
            }
        }
    }
}

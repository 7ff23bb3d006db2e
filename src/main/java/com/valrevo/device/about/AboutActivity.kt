/*
 * Shows the device's about screen, with toolbar title and back action, device image, name and MAC
 * read from the injected DeviceStateModel, and a version string. initData observes versionLiveData
 * on DeviceViewModel and then calls queryVersion, so each version value it posts is written into
 * tvVersion.
 */
package com.valrevo.device.about

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceAboutBinding
import com.valrevo.device.DeviceStateModel
import com.valrevo.device.DeviceViewModel
import com.valrevo.mvvm.base.BaseActivity
import app.ui.ext.loadImageUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.valrevo.mvvm.base.BaseViewModel

@AndroidEntryPoint
@Route(path = "/device/about/activity")
class AboutActivity : Hilt_AboutActivity<BaseViewModel<*>, ActivityDeviceAboutBinding>() {

    /**
     * Field injection through Hilt, so the value is nullable and initView reads it only through
     * safe calls.
     */
    @Inject
    @JvmField
    var stateModel: DeviceStateModel? = null

    override fun initData(bundle: Bundle?) {
        provideViewModel(DeviceViewModel::class.java).versionLiveData.observe(this) {
            viewBinding.tvVersion.text = it
        }
        provideViewModel(DeviceViewModel::class.java).queryVersion()
    }

    override fun inflateBinding(): ActivityDeviceAboutBinding {
        return ActivityDeviceAboutBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setToolbarTitle(R.string.device_about_device)
        viewBinding.toolbar.setBackAction { finish() }

        // When imageUrl is null no image load happens; otherwise R.drawable.default_device_img is
        // passed to loadImageUrl along with the URL.
        stateModel?.imageUrl?.let { viewBinding.ivDeviceImg.loadImageUrl(it, R.drawable.default_device_img) }
        viewBinding.tvDeviceName.text = stateModel?.deviceName
        // A null stateModel leaves both the name and MAC views with null text.
        viewBinding.tvDeviceMac.text = stateModel?.getDeviceMac()
    }
}

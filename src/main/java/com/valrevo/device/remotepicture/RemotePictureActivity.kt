/*
 * Shows an on/off switch for the remote picture setting. The switch mirrors the view model's
 * enableState, and only user taps are sent back through setEnable. After setEnable saves the value
 * to local config, enableState updates and sets the switch again.
 */
package com.valrevo.device.remotepicture

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceRemotePictureBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/device/remotepicture/activity")
class RemotePictureActivity : Hilt_RemotePictureActivity<RemotePictureViewModel, ActivityDeviceRemotePictureBinding>() {

    override fun initData(bundle: Bundle?) {
        // Setting isChecked here fires the change listener, but buttonView.isPressed is false for
        // code-driven changes, so no save loop starts.
        viewModel?.enableState?.observe(this) {
            val binding = viewBinding
            binding.switchRemotePicture.isChecked = it
        }
    }

    override fun inflateBinding(): ActivityDeviceRemotePictureBinding =
        ActivityDeviceRemotePictureBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.run {
            toolbar.setBackAction { finish() }
            toolbar.setToolbarTitle(R.string.device_remote_picture)
            switchRemotePicture.setOnCheckedChangeListener { buttonView, isChecked ->
                // Only react to user taps, not to programmatic state updates
                if (buttonView.isPressed) {
                    // Passes the new switch position, so a tap that turns the switch off calls
                    // setEnable(false).
                    viewModel?.setEnable(isChecked)
                }
            }
        }
    }
}

/*
 * Shows a device management screen and lets the user unbind the device after confirming in a
 * dialog. On start it observes online state from UserViewModel, which goes to an empty handler,
 * and bind state from ManageViewModel, which toggles a loading indicator. It then asks
 * ManageViewModel to load the bind state. Unbinding goes through ManageViewModel.unbind. Its
 * callback checks whether the returned address is still bonded over Bluetooth, tries removeBond,
 * and then either finishes or shows a dialog that offers the system Bluetooth settings.
 */
package com.valrevo.device.managerdevice

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityManageDeviceBinding
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.user.UserViewModel
import com.valrevo.widget.HintDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import app.prompt.isBluetoothDeviceBonded

@AndroidEntryPoint
@Route(path = "/device/ManageDeviceActivity")
class ManageDeviceActivity : Hilt_ManageDeviceActivity<ManageViewModel, ActivityManageDeviceBinding>() {

    override fun inflateBinding(): ActivityManageDeviceBinding {
        return ActivityManageDeviceBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.titleBar.setBackAction { onBackClicked(it) }
        viewBinding.cancelActivityManageDevice.setDebouncedClickListener { showUnbindDialog() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        provideViewModel(UserViewModel::class.java).deviceOnline.observe(this,
            ::observeUserState)
        provideViewModel(ManageViewModel::class.java).bindStateResult.observe(this) { onBindStateChanged(it) }

        provideViewModel(ManageViewModel::class.java).loadBindState()
    }

    fun showUnbindDialog() {
        val content = getString(R.string.device_unbind_tips)
        HintDialog.newInstance().setMessage(content).setOnPositiveClickListener { unbindDevice() }
            .setOnNegativeClickListener { }.show(supportFragmentManager)
    }

    fun showUnbindSuccessTips() {
        val content = getString(R.string.device_unbind_success_tips)
        HintDialog.newInstance().setMessage(content).setOnPositiveClickListener {
            // Opens the system Bluetooth settings and then closes this screen; the negative button
            // also ends with finish().
            val intent = Intent(Settings.ACTION_BLUETOOTH_SETTINGS)
            startActivity(intent)
            finish()
        }.setOnNegativeClickListener { finish() }.show(supportFragmentManager)
    }

    private fun observeUserState(online: Boolean) {
        onUserStateChanged(online)
    }

    fun unbindDevice() {
        provideViewModel(ManageViewModel::class.java).unbind { _, address ->
            if (isBluetoothDeviceBonded(address)) {
                val unbindSuccessful = provideViewModel(ManageViewModel::class.java).removeBond(address)
                // A false result from removeBond leads to the dialog that points to Bluetooth
                // settings, while a true result closes the screen at once.
                if (!unbindSuccessful) {
                    showUnbindSuccessTips()
                } else {
                    finish()
                }
                // This leaves only the lambda, so the finish() below is skipped after the bonded
                // branch has run.
                return@unbind
            }
            finish()
        }
    }

    private fun onBindStateChanged(bound: Boolean?) {
        // Only true shows the loading indicator; false and null both hide it.
        if (bound == true) showLoading(true) else hideLoading()
    }

    fun onUserStateChanged(online: Boolean) {

    }

    private fun onBackClicked(view: View) {
        finish()
    }

}

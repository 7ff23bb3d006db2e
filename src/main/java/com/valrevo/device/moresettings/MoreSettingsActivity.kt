/*
 * Shows a device's extra settings and routes each row to its own screen through ARouter, most of
 * them only while the device counts as connected. initData observes the user's device state, which
 * sets the shared connected flag and the wrist row, and observes ManageViewModel's loading events
 * to toggle the loading view. initView wires the click handlers, initializes the display-time
 * label and hides rows by device capability. Unbinding runs from a confirmation dialog to
 * ManageViewModel.unbind, then either removes the Bluetooth bond or offers the system Bluetooth
 * settings, and always ends on the main screen. onResume refreshes the firmware version badge each
 * time the screen returns.
 */
package com.valrevo.device.moresettings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceMoreSettingsBinding
import com.valrevo.device.manage.ManageViewModel
import com.valrevo.manager.DeviceManager
import com.valrevo.user.UserViewModel
import com.valrevo.widget.HintDialog
import com.valrevo.widget.PickerIntervalDialog
import dagger.hilt.android.AndroidEntryPoint
import app.device2.DeviceState
import app.ui.ext.showToastRes
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import app.prompt.isTurnOverWristDevice
import app.prompt.isNoZalteNixDevice
import app.prompt.isBluetoothDeviceBonded

@AndroidEntryPoint
@Route(path = "/device/more/settings/dial/activity")
class MoreSettingsActivity : Hilt_MoreSettingsActivity<MoreSettingsViewModel, ActivityDeviceMoreSettingsBinding>() {

    /**
     * Stays false until the first device state arrives. Every row handler except help and unbind
     * reads it to decide between opening a screen and showing the not-connected toast.
     */
    private var connected = false

    /**
     * Supplies the viewBinding that initView and the other helpers read.
     */
    override fun inflateBinding(): ActivityDeviceMoreSettingsBinding {
        return ActivityDeviceMoreSettingsBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 观察设备连接状态
        val userViewModel = provideViewModel(UserViewModel::class.java)
        // Each emission recomputes the connected flag and the wrist row, so a later state change
        // updates rows that are already on screen.
        userViewModel.deviceState.observe(this) { deviceState ->
            handleUserState(deviceState)
        }
        // 观察加载状态
        val manageViewModel = provideViewModel(ManageViewModel::class.java)
        manageViewModel.loadingEvent.observe(this) { success ->
            handleUnbindState(success)
        }
        // Called only after the loading observer is attached, so loading events from this load go
        // through handleUnbindState.
        manageViewModel.loadDevices()
    }

    private fun handleUserState(deviceState: DeviceState) {
        // Connected needs both conditions. For example, deviceType 2 with isNeedsSync false, or
        // any other type, gives false, and the gated rows then only show the toast.
        connected = deviceState.deviceType == 2 && deviceState.isNeedsSync
        // Hides the wrist row again on each state update. This matches the visibility set in
        // initView.
        if (this.isNoZalteNixDevice()) {
            viewBinding.tvZalteNix.hide()
        } else {
            this.isTurnOverWristDevice()
        }
    }

    private fun handleUnbindState(success: Boolean?) {
        // Only an explicit true shows the loading view. Both false and null hide it.
        if (success == true) {
            showLoading(true)
        } else {
            hideLoading()
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    // 显示时长选择对话框
    private fun showDisplayTimeDialog() {
        // Choices are in seconds. The current value falls back to 5 when viewModel is null or
        // returns no value, and it becomes the preselected entry.
        val displayTimeList = arrayListOf(5, 10, 15, 20)
        val currentValue = viewModel?.getDisplayTime() ?: 5
        PickerIntervalDialog.newInstance()
            .setOnSelectedListener { value ->
                viewModel?.setDisplayTime(value as Int)
                setDisplayTimeText(value as Int)
            }
            .setTitle(getString(R.string.display_duration))
            .setSubfix(getString(R.string.second))
            .setRangeList(displayTimeList)
            .setSelected(currentValue)
            .show(supportFragmentManager)
    }

    /**
     * Reachable without a connection, because the unbind row has no connected check. Only the
     * positive button continues to unbindDevice, and the negative button just closes the dialog.
     */
    private fun showUnbindDialog() {
        HintDialog.newInstance()
            .setMessage(getString(R.string.device_unbind_tips))
            .setOnPositiveClickListener { unbindDevice() }
            .setOnNegativeClickListener { }
            .show(supportFragmentManager)
    }

    private fun unbindDevice() {
        val manageViewModel = provideViewModel(ManageViewModel::class.java)
        // If the returned address is still bonded, a failed removeBond shows the dialog that
        // points to Bluetooth settings, and a successful one goes straight to main. An address
        // that is not bonded also goes straight to main.
        manageViewModel.unbind { isSuccess, address ->
            if (isBluetoothDeviceBonded(address)) {
                if (!manageViewModel.removeBond(address)) {
                    showUnbindSuccessDialog()
                } else {
                    navigateToMain()
                }
            } else {
                navigateToMain()
            }
        }
    }

    private fun showUnbindSuccessDialog() {
        HintDialog.newInstance()
            .setMessage(getString(R.string.device_unbind_success_tips))
            .setOnPositiveClickListener {
                // Opens the system Bluetooth settings screen and also navigates to main, so both
                // buttons leave this screen.
                startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
                navigateToMain()
            }
            .setOnNegativeClickListener { navigateToMain() }
            .show(supportFragmentManager)
    }

    private fun navigateToMain() {
        // Sends switch_device as true to the main route, and finish then removes this activity
        // from the back stack.
        ARouter.getInstance()
            .build("/main/activity")
            .withBoolean("switch_device", true)
            .navigation(this)
        finish()
    }

    private fun isVersionNewer(version: String, base: String): Boolean {
        val a = version.split(".").map { part -> part.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        val b = base.split(".").map { part -> part.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0 }
            val y = b.getOrElse(i) { 0 }
            if (x != y) return x > y
        }
        return false
    }

    private fun setDisplayTimeText(time: Int) {
        // The number is followed directly by the localized seconds string, with no separator. For
        // example, 10 shows as 10 plus that string.
        viewBinding.tvDisplayTimeValue.setText(time.toString() + getString(R.string.second))
    }

    // 刷新固件版本
    private fun refreshOtaVersion(): Unit {
        // A null or empty value hides the badge and clears the text. Otherwise the value gets a
        // "v" prefix, so "1.0.3" shows as "v1.0.3".
        val deviceState = viewModel?.getDeviceState()
        if (deviceState.isNullOrEmpty()) {
            viewBinding.otaBadge.hide()
            viewBinding.tvOtaVersion.text = ""
        } else {
            viewBinding.otaBadge.show()
            viewBinding.tvOtaVersion.text = String.format("v%s", deviceState)
        }
    }

    override fun initView() {
        // 设置标题
        viewBinding.titleBar.setToolbarTitle(R.string.user_more_settings)
        viewBinding.titleBar.setBackAction { onBackClicked(it) }

        // 工作城市
        viewBinding.tvWeather.setDebouncedClickListener {
            // Same guard as the other gated rows: show the toast and return early without opening
            // anything.
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            ARouter.getInstance().build("/device/weather/dial/activity").navigation(it.context)
        }

        // 显示时长
        viewBinding.tvDisplayTime.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            showDisplayTimeDialog()
        }
        // 初始化显示时长文本
        setDisplayTimeText(viewModel?.getDisplayTime() ?: 5)

        // 女性健康
        viewBinding.tvJallaRio.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            ARouter.getInstance().build("/woman_health/activity").navigation(it.context)
        }

        // Express Card
        viewBinding.tvExpressCard.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            ARouter.getInstance().build("/device_express_card/activity").navigation(it.context)
        }

        // 应用中心
        viewBinding.tvApplicationCenter.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            // More than one supported style opens the style picker. Otherwise the activity center
            // opens directly with the current style, where a null config or style gives 1 and a
            // style of 0 is also sent as 1. For example, a current style of 3 is sent as 3.
            viewModel?.getActivityCenterStyle { config ->
                if (config?.supportedList?.size ?: 0 > 1) {
                    ARouter.getInstance().build("/device_activity_center_style/activity").navigation()
                } else {
                    val currentStyle = config?.currentStyle ?: 1
                    ARouter.getInstance()
                        .build("/device_activity_center/activity")
                        .withBoolean("from_activity_center_style", false)
                        .withInt("style_type", if (currentStyle == 0) 1 else currentStyle)
                        .navigation()
                }
            }
        }

        // 勿扰模式
        viewBinding.tvNotDisturb.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            ARouter.getInstance().build("/device/not/disturb/dial/activity").navigation(it.context)
        }

        // 固件升级
        viewBinding.llOta.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            ARouter.getInstance().build("/device/ota/dial/activity").navigation(it.context)
        }

        // 翻转唤醒
        viewBinding.tvZalteNix.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            ARouter.getInstance().build("/device/zaltenix/activity").navigation(it.context)
        }
        // The row starts hidden for devices where isNoZalteNixDevice is true, and handleUserState
        // hides it again on each update.
        viewBinding.tvZalteNix.setVisibleOrGone(!this.isNoZalteNixDevice())

        // 远程控制 (手机拍照)
        viewBinding.tvRemotePicture.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            // Those device checks pick the camera screen, which opens with a right slide-in
            // animation. Every other device gets the remote-picture screen.
            if (this.isNoZalteNixDevice() || this.isTurnOverWristDevice()) {
                ARouter.getInstance().build("/camerax/activity")
                    .withTransition(R.anim.slide_in_right, 0)
                    .navigation(it.context)
            } else {
                ARouter.getInstance().build("/device/remotepicture/activity")
                    .navigation(it.context)
            }
        }

        // 设置语言
        viewBinding.tvSetLanguage.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            // The type value "set_device" goes to the language screen as a string extra.
            ARouter.getInstance().build("/appset/LanguageSetActivity")
                .withString("type", "set_device")
                .navigation(this)
        }

        // 帮助
        viewBinding.tvHelp.setDebouncedClickListener {
            // Not gated by the connection. The URL comes back asynchronously from bindHelp and is
            // passed to the web screen with a localized title.
            viewModel?.bindHelp { url ->
                ARouter.getInstance().build("/web/activity")
                    .withString("web_title", getString(R.string.device_help))
                    .withString("web_url", url)
                    .navigation(this)
            }
        }

        // 关于设备
        viewBinding.tvAboutDevice.setDebouncedClickListener {
            if (!connected) {
                showToastRes(R.string.user_toast_not_connected)
                return@setDebouncedClickListener
            }
            ARouter.getInstance().build("/device/about/activity").navigation(this)
        }

        // 解绑按钮
        viewBinding.tvUnbind.setDebouncedClickListener { showUnbindDialog() }

        // 根据设备类型隐藏/显示功能项
        val deviceManager = DeviceManager.getInstance(this)
        // Wrist-turn devices get the turn-over label, and their display-time row depends on the
        // firmware version returned in the callback. Every other device hides the display-time row
        // and uses the raise-wrist label.
        if (this.isTurnOverWristDevice()) {
            viewBinding.tvZalteNix.setText(R.string.device_turn_over_wrist)
            // The version check compares the dot-separated parts as numbers. For
            // example, "2.3.0" shows the display-time row while "2.2.7" or a null version hides
            // it.
            deviceManager.getFirmwareVersion { version: String? ->
                viewBinding.displayTimeLayout.setVisibleOrGone(version != null && isVersionNewer(version, "2.2.7"))
            }
        } else {
            viewBinding.displayTimeLayout.hide()
            viewBinding.tvZalteNix.setText(R.string.device_raise_wrist)
        }

        // 女性健康功能（目前始终隐藏）
        viewBinding.tvJallaRio.setVisibleOrGone(false)
        // Express Card 只对支持的设备显示
        viewBinding.tvExpressCard.setVisibleOrGone(deviceManager.supports(9))
        // 应用中心只对支持的设备显示
        viewBinding.tvApplicationCenter.setVisibleOrGone(deviceManager.supports(10))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the badge and version text update after returning from another
        // screen.
        refreshOtaVersion()
    }
}

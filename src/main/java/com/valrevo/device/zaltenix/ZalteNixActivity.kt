/*
 * Edits the wrist-raise screen setting, which is an on/off switch plus a start and an end time,
 * through the view model's config LiveData. initView wires the listeners. On switch-only devices
 * it hides the time rows and the save button, and on turn-over-wrist devices it swaps the title
 * and hint. initData observes the config and then requests it, so applyConfig fills the views.
 * User edits go straight to the view model. Back, the title-bar back action and save all pass
 * through saveAndExit before the screen closes.
 */
package com.valrevo.device.zaltenix

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceZalteNixBinding
import com.valrevo.device.bean.ZalteNixConfig
import com.valrevo.manager.DeviceManager
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.hide
import app.prompt.isTurnOverWristDevice
import app.prompt.isSwitchOnlyDevice

/**
 * 抬腕亮屏
 */
@Route(path = "/device/zaltenix/activity")
@AndroidEntryPoint
class ZalteNixActivity
    : Hilt_ZalteNixActivity<ZalteNixViewModel, ActivityDeviceZalteNixBinding>() {

    override fun inflateBinding(): ActivityDeviceZalteNixBinding {
        return ActivityDeviceZalteNixBinding.inflate(layoutInflater)
    }


    override fun initView() {
        DeviceManager.getInstance(this).refreshData(false)
        viewBinding.titleBar.setBackAction(::onBackClick)
        viewBinding.titleBar.setToolbarTitle(R.string.device_raise_wrist)

        viewBinding.sbZalteNix.setOnCheckedChangeListener(::onZalteNixToggled)


        viewBinding.llStartTime.setOnClickListener(::onStartTimeClick)
        viewBinding.llStopTime.setOnClickListener(::onStopTimeClick)
        viewBinding.tvSave.setOnClickListener(::onSaveClick)

        // Devices that only support the on/off switch: no time range and no save button
        if (this@ZalteNixActivity.isSwitchOnlyDevice()) {
            viewBinding.llStartTime.hide()
            viewBinding.llStopTime.hide()
            viewBinding.tvSave.hide()
        }

        // Runs after the raise-wrist title is set, so on turn-over-wrist devices it overwrites
        // that title.
        if(this@ZalteNixActivity.isTurnOverWristDevice()){
            viewBinding.titleBar.setToolbarTitle(R.string.device_turn_over_wrist)
            viewBinding.tvWristHint.setText(R.string.device_turn_over_wrist)
        }else{
            viewBinding.tvWristHint.setText(R.string.device_raise_wrist)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // The observer is registered before the request, so the loaded config reaches applyConfig.
        viewModel?.configLiveData?.observe(this, ::applyConfig)
        viewModel?.requestConfig()
    }

    private fun applyConfig(config: ZalteNixConfig) {
        viewBinding.sbZalteNix.isChecked = config.isOn()
        viewBinding.tvTimeStart.text = config.startTime
        viewBinding.tvTimeStop.text = config.endTime
    }

    /**
     * 拦截返回按键
     */
    override fun onBackPressed() {
        // Leaving waits for the save; the system back only runs from the callback.
        viewModel?.saveAndExit {
            super.onBackPressed()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onBackClick(view: View) {
        onBackPressed()
    }


    private fun onZalteNixToggled(view: CompoundButton, isChecked: Boolean) {
        // Ignores changes not made by a touch, such as applyConfig setting isChecked, so loading a
        // config doesn't write it back.
        if (!view.isPressed) return
        viewModel?.setWristOn(isChecked)

        // These devices have no save button, so the toggle is saved at once and the result is
        // ignored.
        if (isSwitchOnlyDevice()) {
            viewModel?.saveAndExit { }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStartTimeClick(view: View) {
        // Preselects the current start time, or 07:00 when no config is loaded yet.
        PickerTimeDialog.newInstance()
            .setOnSelectedListener { strTime ->
                val (hour, minute) = strTime.split(":")

                // A pick of "07:30" splits into "07" and "30", so this sends 7 and 30.
                viewModel?.updateStartTime(hour.toInt(), minute.toInt())
            }
            .setTitle(getString(R.string.label_start_time))
            .setSelected(viewModel?.currentConfig?.startTime ?: "07:00")
            .show(supportFragmentManager)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onStopTimeClick(view: View) {
        // Preselects the current end time, or 22:00 when no config is loaded yet.
        PickerTimeDialog.newInstance()
            .setOnSelectedListener { strTime ->
                val (hour, minute) = strTime.split(":")

                viewModel?.updateEndTime(hour.toInt(), minute.toInt())
            }
            .setTitle(getString(R.string.label_stop_time))
            .setSelected(viewModel?.currentConfig?.endTime ?: "22:00")
            .show(supportFragmentManager)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSaveClick(view: View) {
        // The screen closes only on success; on failure it stays open with the edits kept.
        viewModel?.saveAndExit { success ->
            if (success) finish()
        }
    }

}

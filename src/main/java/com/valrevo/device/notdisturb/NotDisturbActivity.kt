/*
 * Connects the do-not-disturb settings screen to its view model. Observers in initData copy the
 * enable flag and the start and end time strings into the switch and text views. Handlers in
 * initView send the user's edits back to the view model. Each time picker opens preset to the
 * current LiveData value and writes the chosen string through the view model. Save closes the
 * screen only when the callback reports success.
 */
package com.valrevo.device.notdisturb

import android.os.Bundle
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceNotDisturbBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
/**
 * 勿扰模式设置页面
 * 功能：
 * 1. 时间段设置
 * 2. 开关状态保存
 */
@Route(path = "/device/not/disturb/dial/activity")
@AndroidEntryPoint
class NotDisturbActivity : Hilt_NotDisturbActivity<NotDisturbViewModel, ActivityDeviceNotDisturbBinding>() {

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.enableLiveData?.observe(this) { isChecked ->
            viewBinding.switchEnable.isChecked = isChecked
            // When the flag is off, both time rows are hidden, so neither time can be edited until
            // the switch is turned on.
            viewBinding.startTimeLayout.isVisible = isChecked
            viewBinding.stopTimeLayout.isVisible = isChecked
        }
        viewModel?.startTimeLiveData?.observe(this) { startTime ->
            viewBinding.tvStartTime.text = startTime
        }
        viewModel?.endTimeLiveData?.observe(this) { endTime ->
            viewBinding.tvStopTime.text = endTime
        }
    }

    override fun inflateBinding(): ActivityDeviceNotDisturbBinding {
        return ActivityDeviceNotDisturbBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.toolbar.setToolbarTitle(R.string.device_not_disturb_set)
        // 开关状态变化监听
        viewBinding.switchEnable.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                // Only presses by the user reach here; when the observer sets isChecked from
                // LiveData the view is not pressed, so no second setEnable call is made.
                viewModel?.setEnable(isChecked)
            }
        }
        // 开始时间点击事件
        viewBinding.startTimeLayout.setOnClickListener {
            // This is null until the view model has set a start time, and it is passed to
            // setSelected unchanged.
            val selected = viewModel?.startTimeLiveData?.value
            PickerTimeDialog.newInstance()
                .setOnSelectedListener { strTime -> viewModel?.setStartTime(strTime) }
                .setTitle(getString(R.string.label_start_time))
                .setSelected(selected)
                .show(supportFragmentManager)
        }
        // 结束时间点击事件
        viewBinding.stopTimeLayout.setOnClickListener {
            val selected = viewModel?.endTimeLiveData?.value
            PickerTimeDialog.newInstance()
                .setOnSelectedListener { strTime -> viewModel?.setEndTime(strTime) }
                .setTitle(getString(R.string.label_stop_time))
                .setSelected(selected)
                .show(supportFragmentManager)
        }
        // 保存按钮点击事件
        viewBinding.tvSave.setDebouncedClickListener {
            viewModel?.save { isSuccess ->
                if (isSuccess) {
                    // On failure the page stays open with the user's edits still shown.
                    finish()
                }
            }
        }
    }
}

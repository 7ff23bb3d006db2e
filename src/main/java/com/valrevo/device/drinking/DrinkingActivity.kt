/*
 * Edits a device's drinking-reminder settings: on/off, a start and stop time, the reminder
 * interval, and an optional noon break with its own time window. initView links each row to a
 * switch or picker dialog, and the result goes straight into a DrinkingViewModel setter. initData
 * observes that view model's LiveData and writes each value back into the views, so the screen
 * shows only what the view model holds. Noon-break rows are shown or hidden based on the device
 * checks and the two switches. The save button, the toolbar back action and system back all go
 * through the view model's save.
 */
package com.valrevo.device.drinking

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceDrinkingBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerIntervalDialog
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.isNoNoonBreakDevice
import app.prompt.isLongIntervalDevice
@Route(path = "/device/drinking/activity")
@AndroidEntryPoint
class DrinkingActivity : Hilt_DrinkingActivity<DrinkingViewModel, ActivityDeviceDrinkingBinding>() {

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            onBackPressed()
        }
        viewBinding.toolbar.setToolbarTitle(R.string.device_remind_drinking_title)
        // The isPressed check passes on only user taps. The observers in initData set isChecked in
        // code, and without this check each LiveData update would be sent back to the view model
        // as a new setting.
        viewBinding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel?.setEnable(isChecked)
            }
        }
        viewBinding.startTimeLayout.setOnClickListener {
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setStartTime(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_start_time))
                .setSelected(viewModel?.startTimeLiveData?.value)
            dialog.show(supportFragmentManager)
        }
        viewBinding.stopTimeLayout.setOnClickListener {
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setEndTime(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_stop_time))
                .setSelected(viewModel?.endTimeLiveData?.value)
            dialog.show(supportFragmentManager)
        }
        viewBinding.intervalLayout.setOnClickListener {
            var intervalTime = viewModel?.intervalLiveData?.value!!
            val dialog = PickerIntervalDialog.newInstance().setOnSelectedListener {
                // The picker returns its selection untyped, and it is cast to Int to match the Int
                // lists given to setRangeList.
                viewModel?.setInterval(it as Int)
            }
            // these devices only offer whole-hour intervals, so 90 falls back to 60
            val strValueList = if (isLongIntervalDevice()) {
                // The change affects only the dialog's preselection. A stored 90 shows as 60 in
                // the 60 to 240 list, and the view model keeps 90 until the user picks a value.
                if (intervalTime == 90) {
                    intervalTime = 60
                }
                arrayListOf(60, 120, 180, 240)
            } else {
                arrayListOf(15, 30, 60, 90, 120)
            }
            dialog.setTitle(getString(R.string.label_remind_interval))
                .setSubfix(getString(R.string.unit_minute))
                .setRangeList(strValueList).setSelected(intervalTime)
                .show(supportFragmentManager)
        }
        // This uses the same isPressed guard as the main switch, so the noon-break observer's
        // isChecked writes are not echoed back.
        viewBinding.enableNoonBreakSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                viewModel?.setNoonBreakEnable(isChecked)
            }
        }
        viewBinding.noonBreakStartTimeLayout.setOnClickListener {
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setNoonStart(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_start_time))
                .setSelected(viewModel?.noonStartLiveData?.value)
            dialog.show(supportFragmentManager)
        }
        viewBinding.noonBreakStopTimeLayout.setOnClickListener {
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setNoonEnd(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_stop_time))
                .setSelected(viewModel?.noonEndLiveData?.value)
            dialog.show(supportFragmentManager)
        }
        viewBinding.tvSave.setOnClickListener {
            // The screen closes only when save reports true. On false the user stays here with the
            // edits in place.
            viewModel?.save {
                if (it) {
                    finish()
                }
            }
        }
        // This sets the first visibility from the switches' current state, before any LiveData has
        // emitted. The enable observer runs it again later.
        updateSwitchVisibility()
    }

    override fun initData(savedInstanceState: Bundle?) {
        viewModel?.enableLiveData?.observe(this) {
            // isChecked must be set before updateSwitchVisibility runs, because that method reads
            // the switch state, not the emitted value.
            viewBinding.enableSwitch.isChecked = it
            updateSwitchVisibility()
        }
        viewModel?.startTimeLiveData?.observe(this) {
            viewBinding.startTimeText.text = it
        }
        viewModel?.endTimeLiveData?.observe(this) {
            viewBinding.stopTimeText.text = it
        }
        viewModel?.intervalLiveData?.observe(this) {
            // The interval in minutes fills the format string's argument, for example 30.
            viewBinding.intervalText.text = getString(R.string.device_drinking_interval_format, it)
        }
        viewModel?.noonBreakEnableLiveData?.observe(this) {
            viewBinding.enableNoonBreakSwitch.isChecked = it
            // On long-interval or no-noon-break devices, or while the main switch is off, these
            // rows stay hidden, as updateSwitchVisibility left them. Noon break must not reveal them.
            if (!isLongIntervalDevice() && !isNoNoonBreakDevice() && viewBinding.enableSwitch.isChecked) {
                // Unlike updateSwitchVisibility, this changes only the two time rows. The divider
                // and the noon-break switch row keep whatever the main switch last set.
                viewBinding.noonBreakStartTimeLayout.visibility = if (it) View.VISIBLE else View.GONE
                viewBinding.noonBreakStopTimeLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        viewModel?.noonStartLiveData?.observe(this) {
            viewBinding.noonBreakStartTimeText.text = it
        }
        viewModel?.noonEndLiveData?.observe(this) {
            viewBinding.noonBreakStopTimeText.text = it
        }
    }

    // noon break settings are hidden on devices that do not support them
    private fun updateSwitchVisibility() {
        if (isLongIntervalDevice() || isNoNoonBreakDevice()) {
            viewBinding.divider.visibility = View.GONE
            viewBinding.enableNoonBreakLayout.visibility = View.GONE
            viewBinding.noonBreakStartTimeLayout.visibility = View.GONE
            viewBinding.noonBreakStopTimeLayout.visibility = View.GONE
        } else {
            // With reminders on, the divider and the noon-break switch row show, and the two time
            // rows follow the noon-break switch. With reminders off, everything below is hidden,
            // whatever the noon-break switch says.
            if (viewBinding.enableSwitch.isChecked) {
                viewBinding.divider.visibility = View.VISIBLE
                viewBinding.enableNoonBreakLayout.visibility = View.VISIBLE
                if (viewBinding.enableNoonBreakSwitch.isChecked) {
                    viewBinding.noonBreakStartTimeLayout.visibility = View.VISIBLE
                    viewBinding.noonBreakStopTimeLayout.visibility = View.VISIBLE
                } else {
                    viewBinding.noonBreakStartTimeLayout.visibility = View.GONE
                    viewBinding.noonBreakStopTimeLayout.visibility = View.GONE
                }
            } else {
                viewBinding.divider.visibility = View.GONE
                viewBinding.enableNoonBreakLayout.visibility = View.GONE
                viewBinding.noonBreakStartTimeLayout.visibility = View.GONE
                viewBinding.noonBreakStopTimeLayout.visibility = View.GONE
            }
        }
    }

    override fun inflateBinding() = ActivityDeviceDrinkingBinding.inflate(layoutInflater)

    override fun onBackPressed() {
        // Back always saves first and then leaves inside the save callback, whatever the result.
        // The save button, by contrast, stays on failure. The toolbar back action also comes
        // through here.
        viewModel?.save {
            super.onBackPressed()
        }
    }
}

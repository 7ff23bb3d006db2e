/*
 * Runs the sedentary-reminder settings screen. Its two switches, four time rows and save button
 * pass edits to the view model, and the view model's LiveData is shown back in the views. Each
 * time picker returns a string that is split on ":" and passed as two ints to the matching setter.
 * Which time rows show depends on both switches, but on OEM or Magic devices the sedentary time
 * row, its divider and both noon rows stay hidden. Leaving by back or by the save button goes
 * through viewModel.save, whose callback decides whether the screen closes.
 */
package com.valrevo.device.sedentary

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceSedentaryBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import app.prompt.isOemDevice
import app.prompt.isMagicDevice

@AndroidEntryPoint
@Route(path = "/device/sedentary/activity")
class SedentaryActivity : Hilt_SedentaryActivity<SedentaryViewModel, ActivityDeviceSedentaryBinding>() {
    override fun inflateBinding() =
        ActivityDeviceSedentaryBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction {
            onBackPressed()
        }
        viewBinding.toolbar.setToolbarTitle(R.string.device_remind_sedentary_title)

        // The change is forwarded only when the user pressed the switch. The enable observer sets
        // isChecked from code, which also fires this listener but without a press, so this check
        // keeps that update from being sent back to the view model.
        viewBinding.switchRemind.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) viewModel?.changeEnable(isChecked)
        }

        viewBinding.startTimeRow.setOnClickListener {
            // For a picked "08:30" the split yields 8 and 30 for setStartTime. The dialog opens
            // preselected with the current startTime, which is null if nothing has been posted
            // yet.
            PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setStartTime(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_start_time))
                .setSelected(viewModel?.startTime?.value).show(supportFragmentManager)
        }
        viewBinding.endTimeRow.setOnClickListener {
            PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setEndTime(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_stop_time))
                .setSelected(viewModel?.endTime?.value).show(supportFragmentManager)
        }

        viewBinding.switchNoonBreak.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) viewModel?.changeNoonBreakEnable(isChecked)
        }

        // The noon rows repeat the start and end pattern for the midday break window.
        viewBinding.noonStartRow.setOnClickListener {
            PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setNoonStart(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_start_time))
                .setSelected(viewModel?.noonStart?.value).show(supportFragmentManager)
        }
        viewBinding.noonEndRow.setOnClickListener {
            PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    viewModel?.setNoonEnd(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_stop_time))
                .setSelected(viewModel?.noonEnd?.value).show(supportFragmentManager)
        }

        // The screen closes only when save reports true; a false result keeps it open.
        viewBinding.saveButton.setOnClickListener {
            viewModel?.save {
                if (it) finish()
            }
        }

        // Sets the first row visibility from the switches' current state; the enable observer runs
        // this again on every change.
        updateVisibility()
    }

    fun updateVisibility() {
        // The early return hides these rows whatever the switches say.
        if (this.isOemDevice() || this.isMagicDevice()) {
            viewBinding.sedentaryTimeRow.visibility = View.GONE
            viewBinding.sedentaryTimeDivider.visibility = View.GONE
            viewBinding.noonStartRow.visibility = View.GONE
            viewBinding.noonEndRow.visibility = View.GONE
            return
        }

        // Noon rows show only when both switches are on. With remind on and noon break off, the
        // sedentary row and divider show but both noon rows are hidden.
        if (viewBinding.switchRemind.isChecked) {
            viewBinding.sedentaryTimeRow.visibility = View.VISIBLE
            viewBinding.sedentaryTimeDivider.visibility = View.VISIBLE
            if (viewBinding.switchNoonBreak.isChecked) {
                viewBinding.noonStartRow.visibility = View.VISIBLE
                viewBinding.noonEndRow.visibility = View.VISIBLE
            } else {
                viewBinding.noonStartRow.visibility = View.GONE
                viewBinding.noonEndRow.visibility = View.GONE
            }
        } else {
            viewBinding.sedentaryTimeRow.visibility = View.GONE
            viewBinding.sedentaryTimeDivider.visibility = View.GONE
            viewBinding.noonStartRow.visibility = View.GONE
            viewBinding.noonEndRow.visibility = View.GONE
        }
    }

    override fun initData(bundle: Bundle?) {
        viewModel?.enable?.observe(this) {
            viewBinding.switchRemind.isChecked = it
            updateVisibility()
        }

        viewModel?.startTime?.observe(this) {
            viewBinding.startTimeText.text = it
        }
        viewModel?.endTime?.observe(this) {
            viewBinding.endTimeText.text = it
        }
        viewModel?.noonBreakEnable?.observe(this) {
            viewBinding.switchNoonBreak.isChecked = it

            // Redoes only the noon part of updateVisibility, with the same device check so these
            // rows stay hidden on OEM or Magic devices.
            if (!this.isOemDevice() && !this.isMagicDevice()) {
                viewBinding.noonStartRow.visibility = if (it && viewBinding.switchRemind.isChecked) View.VISIBLE else View.GONE
                viewBinding.noonEndRow.visibility = if (it && viewBinding.switchRemind.isChecked) View.VISIBLE else View.GONE
            }
        }
        viewModel?.noonStart?.observe(this) {
            viewBinding.noonStartText.text = it
        }
        viewModel?.noonEnd?.observe(this) {
            viewBinding.noonEndText.text = it
        }
    }

    /**
     * Back goes through save. super.onBackPressed runs inside the callback whatever boolean it
     * receives, so the screen closes only once save calls back.
     */
    override fun onBackPressed() {
        viewModel?.save {
            super.onBackPressed()
        }
    }
}

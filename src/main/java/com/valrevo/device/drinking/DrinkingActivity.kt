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
import helper.DeviceHelper

@Route(path = "/device/drinking/activity")
@AndroidEntryPoint
class DrinkingActivity : BaseActivity<ActivityDeviceDrinkingBinding, DrinkingViewModel>() {

    override fun initView() {
        // Toolbar back goes through onBackPressed, so it saves first, the same as the system back
        // button.
        mViewBinding.toolbar.setBackAction {
            onBackPressed()
        }
        mViewBinding.toolbar.setToolbarTitle(R.string.device_remind_drinking_title)
        // The isPressed guard passes only user taps to the view model. The observers below also
        // set isChecked, which fires this listener, and without the guard each update would be
        // written back.
        mViewBinding.enableSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mViewModel?.setEnable(isChecked)
            }
        }
        mViewBinding.startTimeLayout.setOnClickListener {
            // The picker must return "H:mm"-style text. Anything without a numeric part on each
            // side of the colon makes toInt or the index throw.
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    mViewModel?.setStartTime(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_start_time))
                .setSelected(mViewModel?.getStartTimeLiveData()?.value)
            dialog.show(supportFragmentManager)
        }
        mViewBinding.stopTimeLayout.setOnClickListener {
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    mViewModel?.setEndTime(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_stop_time))
                .setSelected(mViewModel?.getEndTimeLiveData()?.value)
            dialog.show(supportFragmentManager)
        }
        mViewBinding.intervalLayout.setOnClickListener {
            // This throws if the interval LiveData has no value yet. Only this local copy is
            // changed below, so the stored interval stays the same until the user picks one.
            var intervalTime = mViewModel?.getIntervalLiveData()?.value!!
            val dialog = PickerIntervalDialog.newInstance().setOnSelectedListener {
                // The cast relies on the range lists below holding only Int values.
                mViewModel?.setInterval(it as Int)
            }
            // these devices only offer whole-hour intervals, so 90 falls back to 60
            val strValueList = if (DeviceHelper.isLongIntervalDevice(this)) {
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
        mViewBinding.enableNoonBreakSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                mViewModel?.setNoonBreakEnable(isChecked)
            }
        }
        mViewBinding.noonBreakStartTimeLayout.setOnClickListener {
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    mViewModel?.setNoonStart(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_start_time))
                .setSelected(mViewModel?.getNoonStartLiveData()?.value)
            dialog.show(supportFragmentManager)
        }
        mViewBinding.noonBreakStopTimeLayout.setOnClickListener {
            val dialog = PickerTimeDialog.newInstance().setOnSelectedListener { strTime ->
                strTime.split(":").apply {
                    mViewModel?.setNoonEnd(this[0].toInt(), this[1].toInt())
                }
            }.setTitle(getString(R.string.label_stop_time))
                .setSelected(mViewModel?.getNoonEndLiveData()?.value)
            dialog.show(supportFragmentManager)
        }
        mViewBinding.saveText.setOnClickListener {
            // The screen stays open when save reports failure, so the user can retry.
            mViewModel?.save {
                if (it) {
                    finish()
                }
            }
        }
        // This sets visibility for the current switch states before the observers deliver values.
        // The enable observer calls it again on each change.
        updateSwitchVisibility()
    }

    override fun onCreate5(savedInstanceState: Bundle?) {
        mViewModel?.getEnableLiveData()?.observe(this) {
            mViewBinding.enableSwitch.isChecked = it
            // The noon break rows depend on the main switch, so visibility is recomputed whenever
            // the switch changes.
            updateSwitchVisibility()
        }
        mViewModel?.getStartTimeLiveData()?.observe(this) {
            mViewBinding.startTimeText.text = it
        }
        mViewModel?.getEndTimeLiveData()?.observe(this) {
            mViewBinding.stopTimeText.text = it
        }
        mViewModel?.getIntervalLiveData()?.observe(this) {
            mViewBinding.intervalText.text = getString(R.string.device_drinking_interval_format, it)
        }
        mViewModel?.getNoonBreakEnableLiveData()?.observe(this) {
            mViewBinding.enableNoonBreakSwitch.isChecked = it
            // On long-interval or no-noon-break devices these rows stay hidden, as
            // updateSwitchVisibility left them. Toggling noon break must not reveal them.
            if (!DeviceHelper.isLongIntervalDevice(this) && !DeviceHelper.isNoNoonBreakDevice(this)) {
                mViewBinding.noonBreakStartTimeLayout.visibility = if (it) View.VISIBLE else View.GONE
                mViewBinding.noonBreakStopTimeLayout.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        mViewModel?.getNoonStartLiveData()?.observe(this) {
            mViewBinding.noonBreakStartTimeText.text = it
        }
        mViewModel?.getNoonEndLiveData()?.observe(this) {
            mViewBinding.noonBreakStopTimeText.text = it
        }
    }

    // noon break settings are hidden on devices that do not support them
    private fun updateSwitchVisibility() {
        if (DeviceHelper.isLongIntervalDevice(this) || DeviceHelper.isNoNoonBreakDevice(this)) {
            mViewBinding.divider.visibility = View.GONE
            mViewBinding.enableNoonBreakLayout.visibility = View.GONE
            mViewBinding.noonBreakStartTimeLayout.visibility = View.GONE
            mViewBinding.noonBreakStopTimeLayout.visibility = View.GONE
        } else {
            if (mViewBinding.enableSwitch.isChecked) {
                mViewBinding.divider.visibility = View.VISIBLE
                mViewBinding.enableNoonBreakLayout.visibility = View.VISIBLE
                if (mViewBinding.enableNoonBreakSwitch.isChecked) {
                    mViewBinding.noonBreakStartTimeLayout.visibility = View.VISIBLE
                    mViewBinding.noonBreakStopTimeLayout.visibility = View.VISIBLE
                } else {
                    mViewBinding.noonBreakStartTimeLayout.visibility = View.GONE
                    mViewBinding.noonBreakStopTimeLayout.visibility = View.GONE
                }
            } else {
                mViewBinding.divider.visibility = View.GONE
                mViewBinding.enableNoonBreakLayout.visibility = View.GONE
                mViewBinding.noonBreakStartTimeLayout.visibility = View.GONE
                mViewBinding.noonBreakStopTimeLayout.visibility = View.GONE
            }
        }
    }

    override fun createBinding() = ActivityDeviceDrinkingBinding.inflate(layoutInflater)

    /**
     * Leaving waits until save invokes its callback and ignores the result passed. The save
     * button, by contrast, finishes only when save reports success.
     */
    override fun onBackPressed() {
        mViewModel?.save {
            super.onBackPressed()
        }
    }
}

/*
 * Screen for adding or editing an alarm. initView reads an existing alarm from the launching
 * intent, sets up the hour, minute and optional AM/PM NumberPickers, and ticks the weekday
 * checkboxes from the repeat bitmask. User checkbox taps update repeatMask in place. The save
 * button turns the picker values back into a 24-hour HH:mm string and returns id, time, repeat and
 * type to the caller through setResult before finishing. An id of -1, the default when the intent
 * carries none, marks a new alarm; the pickers then start at 09:00 and repeatMask keeps its
 * initial value.
 */
package com.valrevo.device.alarm

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceEditAlarmBinding
import com.valrevo.mvvm.base.widget.toolbar.TouchelxToolbar
import picker.PickerStyle
import dagger.hilt.android.AndroidEntryPoint
import com.valrevo.mvvm.base.BaseViewModel

/**
 * 编辑或新增闹钟的界面：配置时间与重复规则。
 */
@Route(path = "/device/alarm/add/activity")
@AndroidEntryPoint
class EditAlarmActivity : Hilt_EditAlarmActivity<BaseViewModel<*>, ActivityDeviceEditAlarmBinding>() {

    /**
     * Indexed by the AM/PM picker value: 0 is morning, 1 is afternoon.
     */
    private val labelResIds = intArrayOf(R.string.morning, R.string.afternoon)
    private val repeatCheckBoxes = ArrayList<CheckBox>()

    private var alarmId = 0
    private var initialTime: String? = null
    /**
     * Starts at 1, so bit 0, the enable flag the list rows read, is set for a new alarm.
     * onRepeatChanged only touches bits 0x02 to 0x80, so this bit passes through unchanged to the
     * result.
     */
    private var repeatMask = 1
    /**
     * Copied from the intent and returned as-is in the result; nothing on this screen changes it.
     */
    private var alarmType = 0
    private var is24HourFormat = true

    private fun amPmLabel(index: Int): String = getString(labelResIds[index])

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun inflateBinding(): ActivityDeviceEditAlarmBinding = ActivityDeviceEditAlarmBinding.inflate(layoutInflater)

    override fun initView() {
        // Only a non-negative id loads time, repeat and type; otherwise the field defaults above
        // stay.
        alarmId = intent.getIntExtra("id", -1)
        if (alarmId >= 0) {
            initialTime = intent.getStringExtra("time")
            repeatMask = intent.getIntExtra("repeat", 0)
            alarmType = intent.getIntExtra("type", 0)
        }

        val toolbar = findViewById<TouchelxToolbar>(R.id.toolbar)!!
        toolbar.setToolbarTitle(R.string.device_alarm_add)
        toolbar.setBackAction { onBackClicked() }

        val amPmPicker = findViewById<NumberPicker>(R.id.picker_am_pm)!!
        amPmPicker.minValue = 0
        amPmPicker.maxValue = 1
        amPmPicker.setFormatter { amPmLabel(it) }
        // Blocks focus on the picker's inner text field, so values are chosen by scrolling rather
        // than typed.
        amPmPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        PickerStyle.applyDividerDrawable(
            amPmPicker,
            ColorDrawable(resources.getColor(android.R.color.transparent, null))
        )
        PickerStyle.applyDefaults(amPmPicker)
        if (is24HourFormat) {
            amPmPicker.visibility = View.GONE
        }

        val hourPicker = findViewById<NumberPicker>(R.id.picker_hour)!!
        // In 12-hour mode the picker holds 1 to 12 with zero-padded labels 01 to 12; in 24-hour
        // mode it holds 0 to 23, formatted by formatHour.
        if (!is24HourFormat) {
            hourPicker.minValue = 1
            hourPicker.maxValue = 12
            val values = ArrayList<String>()
            for (i in 1..12) {
                values.add(String.format("%02d", i))
            }
            hourPicker.displayedValues = values.toTypedArray()
        } else {
            hourPicker.minValue = 0
            hourPicker.maxValue = 23
            hourPicker.setFormatter { formatHour(it) }
        }
        hourPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        PickerStyle.applyDividerDrawable(
            hourPicker,
            ColorDrawable(resources.getColor(android.R.color.transparent, null))
        )
        PickerStyle.applyDefaults(hourPicker)

        val minutePicker = findViewById<NumberPicker>(R.id.picker_minute)!!
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        minutePicker.setFormatter { formatMinute(it) }
        minutePicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        PickerStyle.applyDividerDrawable(
            minutePicker,
            ColorDrawable(resources.getColor(android.R.color.transparent, null))
        )
        PickerStyle.applyDefaults(minutePicker)

        val initTime = initialTime
        if (alarmId >= 0 && initTime != null) {
            // Expects initialTime as HH:mm, with a numeric hour before the colon and a numeric
            // minute after it; a missing colon or a non-number throws here.
            val parts = initTime.split(":")
            if (is24HourFormat) {
                hourPicker.value = parts[0].toInt()
            } else {
                val hour = parts[0].toInt()
                amPmPicker.value = if (hour >= 12) 1 else 0
                // Maps 24-hour to 12-hour time: 0 becomes 12 AM, 13 becomes 1 PM, and 12 stays 12
                // and is PM because hour >= 12.
                hourPicker.value = when {
                    hour == 0 -> 12
                    hour > 12 -> hour - 12
                    else -> hour
                }
            }
            minutePicker.value = parts[1].toInt()
        } else {
            if (is24HourFormat) {
                hourPicker.value = 9
            } else {
                amPmPicker.value = 0
                hourPicker.value = 9
            }
            minutePicker.value = 0
        }

        repeatCheckBoxes.add(findViewById<CheckBox>(R.id.cb0)!!)
        repeatCheckBoxes.add(findViewById<CheckBox>(R.id.cb1)!!)
        repeatCheckBoxes.add(findViewById<CheckBox>(R.id.cb2)!!)
        repeatCheckBoxes.add(findViewById<CheckBox>(R.id.cb3)!!)
        repeatCheckBoxes.add(findViewById<CheckBox>(R.id.cb4)!!)
        repeatCheckBoxes.add(findViewById<CheckBox>(R.id.cb5)!!)
        repeatCheckBoxes.add(findViewById<CheckBox>(R.id.cb6)!!)
        for (cb in repeatCheckBoxes) {
            // The listener is attached before the boxes are ticked below, so those programmatic
            // changes reach onRepeatChanged, which ignores them because the box is not pressed.
            cb.setOnCheckedChangeListener { btn, checked -> onRepeatChanged(btn, checked) }
            if (alarmId >= 0) {
                val checked = when (cb.id) {
                    // cb0 reads bit 0x80 and cb1 to cb6 read 0x02 to 0x40. In the list rows, bit
                    // 0x80 is the last day name (sunday) and 0x02 the first (monday).
                    R.id.cb0 -> repeatMask and 0x80 == 0x80
                    R.id.cb1 -> repeatMask and 0x02 == 0x02
                    R.id.cb2 -> repeatMask and 0x04 == 0x04
                    R.id.cb3 -> repeatMask and 0x08 == 0x08
                    R.id.cb4 -> repeatMask and 0x10 == 0x10
                    R.id.cb5 -> repeatMask and 0x20 == 0x20
                    R.id.cb6 -> repeatMask and 0x40 == 0x40
                    else -> false
                }
                cb.isChecked = checked
            }
        }

        val saveButton = findViewById<TextView>(R.id.tv_save)!!
        saveButton.setOnClickListener {
            onSaveClicked(amPmPicker, hourPicker, minutePicker)
        }
    }

    private fun formatHour(value: Int): String = String.format("%02d", value)

    private fun formatMinute(value: Int): String = String.format("%02d", value)

    private fun onBackClicked() {
        finish()
    }

    /**
     * 保存时将界面配置通过结果返回给上层。
     */
    private fun onSaveClicked(amPmPicker: NumberPicker, hourPicker: NumberPicker, minutePicker: NumberPicker) {
        val resultIntent = Intent()
        // Reverses the load mapping for 12-hour mode: PM with 3 gives 15, PM with 12 stays 12, and
        // AM with 12 gives 0. 24-hour values pass through unchanged.
        var hour = if (!is24HourFormat && amPmPicker.value == 1 && hourPicker.value < 12) {
            hourPicker.value + 12
        } else if (!is24HourFormat && amPmPicker.value == 0 && hourPicker.value == 12) {
            0
        } else {
            hourPicker.value
        }
        val minute = minutePicker.value
        // Returns the incoming id unchanged, so a new alarm comes back with id -1.
        resultIntent.putExtra("id", alarmId)
        resultIntent.putExtra("time", String.format("%02d:%02d", hour, minute))
        resultIntent.putExtra("repeat", repeatMask)
        resultIntent.putExtra("type", alarmType)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    private fun onRepeatChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed limits changes to user taps. Each box sets or clears exactly one bit; for
        // example, ticking cb2 on mask 0x01 yields 0x05.
        if (buttonView.isPressed) {
            when (buttonView.id) {
                R.id.cb0 -> repeatMask = if (isChecked) repeatMask or 0x80 else repeatMask and 0x80.inv()
                R.id.cb1 -> repeatMask = if (isChecked) repeatMask or 0x02 else repeatMask and 0x02.inv()
                R.id.cb2 -> repeatMask = if (isChecked) repeatMask or 0x04 else repeatMask and 0x04.inv()
                R.id.cb3 -> repeatMask = if (isChecked) repeatMask or 0x08 else repeatMask and 0x08.inv()
                R.id.cb4 -> repeatMask = if (isChecked) repeatMask or 0x10 else repeatMask and 0x10.inv()
                R.id.cb5 -> repeatMask = if (isChecked) repeatMask or 0x20 else repeatMask and 0x20.inv()
                R.id.cb6 -> repeatMask = if (isChecked) repeatMask or 0x40 else repeatMask and 0x40.inv()
                else -> {
                }
            }
        }
    }

    companion object
}

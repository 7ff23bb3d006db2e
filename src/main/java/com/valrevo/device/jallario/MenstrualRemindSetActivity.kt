/*
 * Lets the user choose how many days ahead a menstrual reminder and an ovulation reminder fire (1,
 * 2, 3 or none) and the time of day they fire, using picker dialogs. The router fills
 * womenHealthData, and initData passes it to the view model. initView reads the view model's
 * current values to fill the labels, and each picker's listener writes the new choice back to the
 * view model and refreshes the matching label. When the user goes back, womenHealthData is
 * returned to the caller as the result extra.
 */
package com.valrevo.device.jallario

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.contrarywind.bean.NoneLabel
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityMenstrualRemindSetBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.widget.PickerDayDialog
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper as RouterHolder
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.show
import app.prompt.isRemindDaysUnsupported

/**
 * 生理周期提醒设置
 */
@AndroidEntryPoint
@Route(path = "/menstrual_remind_set/activity")
class MenstrualRemindSetActivity : Hilt_MenstrualRemindSetActivity<WonmanHealthViewModel, ActivityMenstrualRemindSetBinding>() {

    /**
     * Filled by the router's inject call in initData from the extra keyed "woman_health_data";
     * stays null if that extra is absent.
     */
    @JvmField
    @Autowired(name = "woman_health_data")
    var womenHealthData: WomenHealData? = null

    override fun initData(savedInstanceState: Bundle?) {
        // Injection must come before setHealthData, otherwise the view model is handed null.
        RouterHolder.getInstance().inject(this)
        viewModel?.setHealthData(womenHealthData)
    }

    override fun inflateBinding() = ActivityMenstrualRemindSetBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initView() {
        viewBinding.apply {
            titleBar.setBackAction { onBackPressed() }
            val menstrualRemindDay = viewModel?.menstrualRemindDay()
            val ovulationRemindDay = viewModel?.ovulationRemindDay()
            // A var because it is trimmed below and reassigned by the time picker's listener, so
            // the picker reopens at the last chosen time.
            var remindTime = viewModel?.remindTime()
            // Only a positive count means a reminder is set; null or 0 shows the no-remind text
            // and hides the detail line.
            if (menstrualRemindDay != null && menstrualRemindDay > 0) {
                tvMenstrualRemindDays.text = String.format(getString(R.string.day_in_advance), menstrualRemindDay)
                updateMenstrualRemindText()
            } else {
                tvMenstrualRemindDays.text = getString(R.string.no_remind)
                showMenstrualRemindNone()
            }
            if (ovulationRemindDay != null && ovulationRemindDay > 0) {
                tvOvulationDayRemindDays.text = String.format(getString(R.string.day_in_advance), ovulationRemindDay)
                updateOvulationRemindText()
            } else {
                tvOvulationDayRemindDays.text = getString(R.string.no_remind)
                showOvulationRemindNone()
            }
            // Strip the seconds from an HH:mm:ss value
            val time = remindTime
            // Example: "08:30:00" has two colons, lastIndexOf gives 5, and the value becomes
            // "08:30"; "08:30" has one colon and is left as is.
            if (time != null && time.count { it == ':' } == 2) {
                val lastIndex = time.lastIndexOf(":")
                remindTime = time.substring(0, lastIndex)
            }
            // Null or empty shows the placeholder "--:--".
            tvRemindTime.text = if (!remindTime.isNullOrEmpty()) remindTime else "--:--"

            tvMenstrualRemindDays.setDebouncedClickListener {
                val noneLabel = NoneLabel(getString(R.string.no_remind))
                // The list mixes Int values with a NoneLabel; the listener below tells them apart
                // by type, not by value.
                val list = arrayListOf(1, 2, 3, noneLabel)
                val remindDay = viewModel?.menstrualRemindDay() ?: 0
                // A stored 0 preselects the none entry; a stored 2 preselects 2.
                val selected: Any = remindDay.takeIf { it > 0 } ?: noneLabel
                PickerDayDialog.newInstance().setOnSelectedListener {
                    // Numeric picks come from the Int entries of the list, so the cast holds; the
                    // day is stored before updateMenstrualRemindText so the detail text reads the
                    // new value.
                    if (it is Number) {
                        tvMenstrualRemindDays.text = String.format(getString(R.string.day_in_advance), it)
                        viewModel?.setMenstrualRemindDay(it as Int)
                        updateMenstrualRemindText()
                    } else {
                        tvMenstrualRemindDays.text = it.toString()
                        // "None" is stored as 0, which the > 0 checks in initView and above read
                        // back as no reminder.
                        viewModel?.setMenstrualRemindDay(0)
                        showMenstrualRemindNone()
                    }
                }.setTitle(getString(R.string.menstrual_remind))
                    .setSubfix(getString(R.string.woman_health_day))
                    .setRangeList(list)
                    .setSelected(selected)
                    .show(supportFragmentManager)
            }

            tvOvulationDayRemindDays.setDebouncedClickListener {
                val noneLabel = NoneLabel(getString(R.string.no_remind))
                val list = arrayListOf(1, 2, 3, noneLabel)
                val remindDay = viewModel?.ovulationRemindDay() ?: 0
                val selected: Any = remindDay.takeIf { it > 0 } ?: noneLabel
                PickerDayDialog.newInstance().setOnSelectedListener {
                    if (it is Number) {
                        tvOvulationDayRemindDays.text = String.format(getString(R.string.day_in_advance), it)
                        // Same pattern as the menstrual picker: store the day first, then refresh
                        // the detail text from the view model.
                        viewModel?.setOvulationRemindDay(it as Int)
                        updateOvulationRemindText()
                    } else {
                        tvOvulationDayRemindDays.text = it.toString()
                        viewModel?.setOvulationRemindDay(0)
                        showOvulationRemindNone()
                    }
                }.setTitle(getString(R.string.ovulation_day_remind))
                    .setSubfix(getString(R.string.woman_health_day))
                    .setRangeList(list)
                    .setSelected(selected)
                    .show(supportFragmentManager)
            }

            tvRemindTime.setDebouncedClickListener {
                PickerTimeDialog.newInstance()
                    .setOnSelectedListener {
                        // Updating the captured remindTime makes the next opening of the picker
                        // preselect this choice.
                        remindTime = it
                        tvRemindTime.text = it
                        viewModel?.setRemindTime(it)
                    }
                    .setSelected(remindTime)
                    .show(supportFragmentManager)
            }
            // Only the six day-related views are hidden; the remind-time row stays usable.
            if (this@MenstrualRemindSetActivity.isRemindDaysUnsupported()) {
                tvMenstrualRemindTitle.hide()
                tvMenstrualRemind.hide()
                tvMenstrualRemindDays.hide()
                tvOvulationDayRemindTitle.hide()
                tvOvulationDayRemind.hide()
                tvOvulationDayRemindDays.hide()
            }
        }
    }


    /**
     * Hides only the detail line; the days label keeps its no-remind text.
     */
    private fun showMenstrualRemindNone() {
        viewBinding.tvMenstrualRemind.hide()
    }

    private fun showOvulationRemindNone() {
        viewBinding.tvOvulationDayRemind.hide()
    }

    private fun updateMenstrualRemindText() {
        val time = viewModel?.menstrualRemindTimeText()
        // The text is read from the view model after its setter has run, so it reflects the latest
        // day count.
        viewBinding.tvMenstrualRemind.text = String.format(getString(R.string.menstrual_remind_time), time)
        viewBinding.tvMenstrualRemind.show()
    }

    private fun updateOvulationRemindText() {
        val time = viewModel?.ovulationRemindTimeText()
        // Uses the same menstrual_remind_time format string as the menstrual line.
        viewBinding.tvOvulationDayRemind.text = String.format(getString(R.string.menstrual_remind_time), time)
        viewBinding.tvOvulationDayRemind.show()
    }

    override fun onBackPressed() {
        val intent = Intent().apply {
            putExtra("woman_health_data", womenHealthData)
        }
        // The result, with code 3 and womenHealthData as the extra, is set before
        // super.onBackPressed finishes the activity, so the caller receives it.
        setResult(3, intent)
        super.onBackPressed()
    }

}

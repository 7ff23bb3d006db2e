/*
 * Edits the period length, cycle length and reminder settings for the record passed in as
 * "woman_health_data". initData injects that extra and hands it to the view model, and initView
 * then reads every displayed value back from the view model. Each picker writes its choice both to
 * its label and to the view model. Two capability checks decide which reminder rows are shown.
 * Pressing back saves through the view model and only then returns healthData with result code 3.
 */
package com.valrevo.device.jallario.v2

import android.content.Intent
import android.os.Bundle
import router.RouterHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.contrarywind.bean.NoneLabel
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityJallaRioV2SetBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.widget.PickerDayDialog
import com.valrevo.widget.PickerTimeDialog
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.invisible
import app.prompt.isRemindSettingsUnsupported
import app.prompt.isRemindDaysUnsupported

/**
 * 配置提醒
 */
@Route(path = "/woman_health_set/activity/v2")
@AndroidEntryPoint
class WomenHealthSetActivity : Hilt_WomenHealthSetActivity<WomenHealthViewModel_v2, ActivityJallaRioV2SetBinding>() {

    @Autowired(name = "woman_health_data")
    @JvmField
    var healthData: WomenHealData? = null

    override fun inflateBinding(): ActivityJallaRioV2SetBinding {
        return ActivityJallaRioV2SetBinding.inflate(layoutInflater)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Injection must run before the next line, otherwise healthData is still null when it
        // reaches the view model.
        RouterHelper.getInstance().inject(this)
        viewModel?.initData(healthData)
    }

    override fun initView() {
        viewBinding.mCommonTitle.setBackAction { onBackPressed() }
        val menstruationLength = viewModel?.getMenstrualDuration()
        val menstruationCycle = viewModel?.getCycleTime()
        viewBinding.tvMenstrualLenValue.text = String.format(getString(R.string.num_day), menstruationLength)
        viewBinding.tvMenstrualCycleValue.text = String.format(getString(R.string.num_day), menstruationCycle)
        viewBinding.tvMenstrualLenValue.setDebouncedClickListener {
            // The period length can be 2 to 8 days, and the listener casts the pick to Int, so
            // this list must hold only Ints.
            val list = arrayListOf(2, 3, 4, 5, 6, 7, 8)
            PickerDayDialog.newInstance().setOnSelectedListener {
                viewBinding.tvMenstrualLenValue.text = String.format(getString(R.string.num_day), it)
                viewModel?.setMenstrualDuration(it as Int)
            }.setTitle(getString(R.string.menstrual_duration))
                .setRangeList(list)
                .setSubfix(getString(R.string.woman_health_day))
                .setSelected(viewModel?.getMenstrualDuration())
                .show(supportFragmentManager)
        }
        //经期周期
        viewBinding.tvMenstrualCycleValue.setDebouncedClickListener {
            // The cycle length can be 25 to 35 days inclusive, which gives 11 entries.
            val list = arrayListOf<Int>().apply {
                for (i in 25..35) {
                    add(i)
                }
            }
            PickerDayDialog.newInstance().setOnSelectedListener {
                viewBinding.tvMenstrualCycleValue.text = String.format(getString(R.string.num_day), it)
                viewModel?.setCycleTime(it as Int)
            }.setTitle(getString(R.string.cycle_time))
                .setSubfix(getString(R.string.woman_health_day))
                .setRangeList(list)
                .setSelected(viewModel?.getCycleTime())
                .show(supportFragmentManager)
        }
        // A null view model shows the switch as off.
        val enabled = viewModel?.isRemindEnabled() ?: false
        // The checked state is set before the listener is attached, so this initial value is not
        // written back to the view model.
        viewBinding.scRemindSet.isChecked = enabled
        viewBinding.scRemindSet.setOnCheckedChangeListener { _, isChecked ->
            viewModel?.setRemindEnabled(isChecked)
        }
        val menstrualRemindDays = viewModel?.getMenstrualRemindDays()
        val ovulationRemindDays = viewModel?.getOvulationRemindDays()
        // This is a var because the time picker's listener reassigns it, so reopening the picker
        // preselects the latest choice.
        var remindTime: String? = viewModel?.getRemindTime()
        // For example, "08:30:00" has two colons and becomes "08:30", while "08:30" has one colon
        // and is kept as is.
        if (!remindTime.isNullOrEmpty()){
            // drop the seconds part of "HH:mm:ss"
            val count = remindTime!!.count { it == ':' }
            if (count==2){
                remindTime = remindTime!!.substringBeforeLast(":")
            }
        }
        // Null, zero and negative values all show the no-reminder text instead of a day count.
        if ((menstrualRemindDays ?: 0) > 0) {
            viewBinding.tvMenstrualRemindAdvanceValue.text =
                String.format(getString(R.string.day_in_advance), menstrualRemindDays)
        } else {
            viewBinding.tvMenstrualRemindAdvanceValue.text = getString(R.string.no_remind)
        }
        if ((ovulationRemindDays ?: 0) > 0) {
            viewBinding.tvOvulationDayRemindValue.text =
                String.format(getString(R.string.day_in_advance), ovulationRemindDays)
        } else {
            viewBinding.tvOvulationDayRemindValue.text = getString(R.string.no_remind)
        }

        if (remindTime.isNullOrEmpty()) {
            // The placeholder is shown when no reminder time is stored.
            viewBinding.tvRemindTime.text = "--:--"
        } else {
            viewBinding.tvRemindTime.text = remindTime
        }

        viewBinding.tvMenstrualRemindAdvanceValue.setDebouncedClickListener {
            val noRemind = NoneLabel(getString(R.string.no_remind))
            // The list mixes the Ints 1 to 3 with a NoneLabel entry, and that label stands for a
            // stored value of 0.
            val list = arrayListOf<Any>(1, 2, 3, noRemind)
            val currentSelectedDay = viewModel?.getMenstrualRemindDays() ?: 0
            // A stored 0 preselects this same label instance, which is also the one placed in the
            // list.
            val selectedObj: Any = if (currentSelectedDay > 0) currentSelectedDay else noRemind

            PickerDayDialog.newInstance().setOnSelectedListener {
                // A numeric pick is formatted and cast to Int. Any other pick, here the NoneLabel,
                // shows its text and stores 0.
                if (it is Number){
                    viewBinding.tvMenstrualRemindAdvanceValue.text =
                        String.format(getString(R.string.day_in_advance), it)
                    //经期提前天数
                    viewModel?.setMenstrualRemindDays(it as Int)
                }else{
                    viewBinding.tvMenstrualRemindAdvanceValue.text = it.toString()
                    viewModel?.setMenstrualRemindDays(0)
                }
            }
                .setTitle(getString(R.string.menstrual_remind))
                .setSubfix(getString(R.string.woman_health_day))
                .setRangeList(list)
                .setSelected(selectedObj)
                .show(supportFragmentManager)
        }
        // This mirrors the period reminder picker but reads and writes the ovulation reminder
        // days.
        viewBinding.tvOvulationDayRemindValue.setDebouncedClickListener {
            val noRemind = NoneLabel(getString(R.string.no_remind))
            val list = arrayListOf<Any>(1, 2, 3, noRemind)
            val currentSelectedDay = viewModel?.getOvulationRemindDays() ?: 0
            val selectedObj: Any = if (currentSelectedDay > 0) currentSelectedDay else noRemind

            PickerDayDialog.newInstance().setOnSelectedListener {
                if (it is Number){
                    //排卵提前天数
                    viewBinding.tvOvulationDayRemindValue.text =
                        String.format(getString(R.string.day_in_advance), it)
                    //排卵提前天数
                    viewModel?.setOvulationRemindDays(it as Int)
                }else{
                    viewBinding.tvOvulationDayRemindValue.text = it.toString()
                    viewModel?.setOvulationRemindDays(0)
                }
            }
                .setTitle(getString(R.string.ovulation_day_remind))
                .setSubfix(getString(R.string.woman_health_day))
                .setRangeList(list)
                .setSelected(selectedObj)
                .show(supportFragmentManager)
        }

        viewBinding.tvRemindTime.setDebouncedClickListener {
            // The picked time string is shown and stored exactly as the dialog returns it, without
            // the colon trimming applied at load.
            PickerTimeDialog.newInstance()
                .setOnSelectedListener {
                    remindTime = it
                    viewBinding.tvRemindTime.text = it
                    viewModel?.setRemindTime(it)
                }
                .setSelected(remindTime)
                .show(supportFragmentManager)
        }
        // The two checks are exclusive: when reminder days are unsupported, the settings check is
        // never reached, so the reminder title, advanced block and time row stay visible.
        if (this.isRemindDaysUnsupported()){
            // The divider is made invisible rather than hidden, so it still takes up its space in
            // the layout.
            viewBinding.dividerSwitch.invisible()
            viewBinding.tvMenstrualRemindTitle.hide()
            viewBinding.tvMenstrualRemindDesc.hide()
            viewBinding.tvMenstrualRemindAdvanceValue.hide()
            viewBinding.dividerMenstrualRemind.hide()
            viewBinding.tvOvulationDayRemindTitle.hide()
            viewBinding.tvOvulationDayRemindDesc.hide()
            viewBinding.tvOvulationDayRemindValue.hide()
        }else if (this.isRemindSettingsUnsupported()){
            viewBinding.tvRemindSetTitle.hide()
            viewBinding.clRemindSetAdvanced.hide()
            viewBinding.llRemindTimeSet.hide()
        }
    }


    /**
     * Back does not leave the screen right away. super.onBackPressed runs only inside the saveData
     * callback, so the screen stays open unless that callback is invoked.
     */
    override fun onBackPressed() {
        // The title bar's back action also routes here, so both exits go through the save.
        viewModel?.saveData {
            val intent = Intent()
            intent.putExtra("woman_health_data", healthData)
            // Callers must compare against the literal result code 3 to receive the returned
            // healthData.
            setResult(3, intent)
            super.onBackPressed()
        }
    }


}

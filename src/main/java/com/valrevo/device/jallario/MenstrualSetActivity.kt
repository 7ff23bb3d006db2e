/*
 * Lets the user set period duration, cycle length and the date of the last period, showing the
 * view model's current values and writing each new choice back through it. initData fills
 * healthData from the router and hands it to the view model, which initView then queries for the
 * displayed values. The date picker is built once in initView and only shown on later taps.
 * Leaving the screen returns healthData under the same extra key with result code 3.
 */
package com.valrevo.device.jallario

import router.RouterHelper as RouterHolder

import pickerbuilder.DatePickerBuilder

import pickerview.PickerDialog

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityMenstrualPeriodsSetBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.widget.PickerDayDialog

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import app.ui.ext.setDebouncedClickListener
import logging.Logger
import date.DateUtils

@AndroidEntryPoint
@Route(path = "/menstrual_set/activity")
class MenstrualSetActivity : Hilt_MenstrualSetActivity<WonmanHealthViewModel, ActivityMenstrualPeriodsSetBinding>(){
    /**
     * Built by showDatePicker and reused on every tap; the finish and cancel buttons inside its
     * layout reach the dialog through this field.
     */
    private var pickerDialog: PickerDialog? = null

    /**
     * Filled by the router inject call in initData from the extra with this key, and sent back
     * under the same key in onBackPressed.
     */
    @Autowired(name = "woman_health_data")
    @JvmField
    var healthData: WomenHealData? = null

    override fun initData(savedInstanceState: Bundle?) {
        RouterHolder.getInstance().inject(this)
        viewModel?.apply {
            setHealthData(healthData)
        }
    }

    /**
     * Preselects lastDate when it parses; on empty or unparseable input the picker opens on today,
     * and a parse error is only logged.
     */
    fun showDatePicker(lastDate: String?) {
        val selectedDate = Calendar.getInstance()
        if (!TextUtils.isEmpty(lastDate)) {
            try {
             val  parseTime = DateUtils.parseDate(lastDate!!)
                selectedDate.time = parseTime
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }

        //时间选择器
        val startDate = Calendar.getInstance()
        // Only year and day change, so the start keeps the current month: opened in June, the
        // earliest selectable date is 1 June 1990.
        startDate[Calendar.YEAR] = 1990
        startDate[Calendar.DAY_OF_MONTH] = 1
        // The range ends now, so a future date cannot be picked.
        val endDate = Calendar.getInstance()
        pickerDialog = DatePickerBuilder(this) { date, _ ->
            val time = DateUtils.formatDate(date, "yyyy-MM-dd")
            viewBinding.tvMenstrualRecentTime.text = time
            // The same formatted string goes to the label and the view model, so both hold the
            // same value.
            viewModel?.saveLastDate(time)
        }
            .setDate(selectedDate)
            .setRange(startDate, endDate)
            .setLayout(R.layout.dialog_custom_pickerdate) { v ->
                val mBtnFinish = v.findViewById<TextView>(R.id.tv_finish)!!
                val mIvBack = v.findViewById<TextView>(R.id.iv_cancel)!!
                val mTvTime = v.findViewById<TextView>(R.id.tvTitle)!!
                val mTimePicker = v.findViewById<LinearLayout>(R.id.timepicker)!!
                mTvTime.text = getString(R.string.last_menstruation)
                mTimePicker.setBackgroundResource(R.color.transparent)
                mBtnFinish.setOnClickListener {
                    // submit hands the wheel's current date to the builder callback above, which
                    // updates the label and saves, before the dialog closes.
                    pickerDialog?.submit()
                    pickerDialog?.dismiss()
                }
                mIvBack.setOnClickListener {
                    pickerDialog?.dismiss()
                }
            }
            .setItemsVisible(24)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setLabels(
                getString(R.string.birthday_activity_year), getString(R.string.birthday_activity_month),
                getString(
                    R.string.birthday_activity_day
                ),
                getString(R.string.hour),
                getString(R.string.minute),
                getString(R.string.second)
            )
            .setLineSpacing(3f)
            .setOffsets(0, 0, 0, 40, 0, -40)
            .setCyclic(true)
            .setItemPadding(resources.getDimensionPixelSize(R.dimen.dp_32))
            .build()
    }

    override fun initView() {
        viewBinding.titleBar.apply {
            setBackAction {
                onBackPressed()
            }
        }

        val menstrualDuration = viewModel?.getMenstrualDuration()
        val cycleTime = viewModel?.getCycleTime()
        val lastDate = viewModel?.getLastDate()
        // Both labels use the num_day format string; if viewModel is null, null is passed to the
        // format.
        viewBinding.tvMenstrualDays.text = String.format(getString(R.string.num_day), menstrualDuration)
        viewBinding.tvMenstrualCycleTime.text = String.format(getString(R.string.num_day), cycleTime)
        viewBinding.tvMenstrualRecentTime.text = lastDate

        viewBinding.tvMenstrualDays.setDebouncedClickListener {
            // Offers durations of 2 to 8 days.
            val days = arrayListOf(2, 3, 4, 5, 6, 7, 8)
            PickerDayDialog
                .newInstance()
                .setOnSelectedListener { duration ->
                    viewBinding.tvMenstrualDays.text =
                        String.format(getString(R.string.num_day), duration)
                    // The cast holds because the listed values are all Ints.
                    viewModel?.setMenstrualDuration(duration as Int)
                }
                .setTitle(getString(R.string.menstrual_duration))
                .setRangeList(days)
                .setSubfix(getString(R.string.woman_health_day))
                .setSelected(viewModel?.getMenstrualDuration())
                .show(supportFragmentManager)
        }
        viewBinding.tvMenstrualCycleTime.setDebouncedClickListener {
            // The test reads idx before the increment, so idx - 1 is the tested value: idx 25 adds
            // 25, and idx 35 adds 35, giving the 11 cycle lengths 25 to 35.
            var idx = 25;
            val days: ArrayList<Any> = ArrayList()
            while (idx++ <= 35) {
                days.add(idx - 1)
            }
            PickerDayDialog
                .newInstance()
                .setOnSelectedListener { cycle ->
                    viewBinding.tvMenstrualCycleTime.text =
                        String.format(getString(R.string.num_day), cycle)
                    viewModel?.setCycleTime(cycle as Int)
                }
                .setTitle(getString(R.string.cycle_time))
                .setSubfix(getString(R.string.woman_health_day))
                .setRangeList(days)
                .setSelected(viewModel?.getCycleTime())
                .show(supportFragmentManager)
        }

        // The dialog preselects lastDate as it was when the screen opened; later picks update the
        // label but do not rebuild the dialog.
        showDatePicker(lastDate)
        viewBinding.tvMenstrualRecentTime.apply {
            setDebouncedClickListener {
                pickerDialog?.show()
            }
        }

    }

    override fun inflateBinding(): ActivityMenstrualPeriodsSetBinding {
        return ActivityMenstrualPeriodsSetBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("woman_health_data", healthData)
        // Result code 3 is used instead of a standard result constant, so the caller must check
        // for 3.
        setResult(3, intent)
        super.onBackPressed()
    }
}

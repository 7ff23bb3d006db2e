/*
 * Lets the user pick a per-sport exercise target on scroll wheels and saves the chosen duration in
 * SPUtils as total minutes. initData must run before initView. It injects sportType from the
 * launching intent, and sportType is part of every preference key. It also fills the calorie list
 * that the calorie wheel's adapter wraps. initView builds the three wheels, restores saved
 * selections, and then wires the duration/calorie radio group and the completion button, which
 * turns hour and minute back into minutes. The minute list is shared mutable state: a leading 0 is
 * inserted or removed depending on the hour, and each change rebuilds the minute adapter.
 */
package com.valrevo.sport.target

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.contrarywind.adapter.ArrayWheelAdapter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivitySetTargetBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import logging.Logger

@AndroidEntryPoint
@Route(path = "/setsporttarget/activity")
class SetTargetActivity : Hilt_SetTargetActivity<SetTargetViewModel, ActivitySetTargetBinding>() {

    /**
     * Set by ARouter.inject in initData and appended to each preference key; it stays 0 when the
     * intent has no such extra.
     */
    @Autowired(name = "sport_type")
    @JvmField
    var sportType: Int = 0

    /**
     * Each hour's position equals its value, so indexOf(hour) during restore returns the hour
     * itself.
     */
    private val hourOptions = arrayListOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
    /**
     * Minute choices start at 10; a leading 0 is added only while the hour is above zero, or when
     * a saved target is a whole number of hours.
     */
    private val minuteOptions = arrayListOf(10, 20, 30, 40, 50)
    private val calorieOptions = arrayListOf<Int>()


    override fun inflateBinding(): ActivitySetTargetBinding {
        return ActivitySetTargetBinding.inflate(layoutInflater)
    }

    override fun initData(bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        // Produces twenty values: 50, 100, … 1000. The list starts empty, so this runs once per
        // activity creation.
        for (i in 1..20) {
            calorieOptions.add(i * 50)
        }
    }

    override fun initView() {
        setupHourWheel()
        setupMinuteWheel()
        setupCalorieWheel()
        viewBinding.rbSetTargetSportCalorie.setVisibleOrGone(false)
        viewBinding.llSetTargetCalorie.setVisibleOrGone(false)
        // The key is per sport: for example, sportType 3 reads sport_target_time_3. Any value not
        // above zero falls through to the first wheel entries.
        val sportTargetTime = SPUtils.getInstance().getInt("sport_target_time_" + sportType)
        if (sportTargetTime > 0) {
            // Reverses the save step: 90 gives hour 1, minute 30, and 120 gives hour 2, minute 0.
            val hour = sportTargetTime / 60
            val minute = sportTargetTime % 60
            viewBinding.hourWheel.setCurrentItem(hourOptions.indexOf(hour))
            // Minute 0 is not in the default list, so 0 is inserted and the adapter rebuilt before
            // indexOf looks it up; the guard stops a second 0.
            if (minute == 0) {
                if (minuteOptions[0] != 0) {
                    minuteOptions.add(0, 0)
                    viewBinding.minuteWheel.adapter = ArrayWheelAdapter(minuteOptions)
                }
            }
            viewBinding.minuteWheel.setCurrentItem(minuteOptions.indexOf(minute))
        } else {
            viewBinding.hourWheel.setCurrentItem(0)
            viewBinding.minuteWheel.setCurrentItem(0)
        }
        val sportTargetCalorie = SPUtils.getInstance().getInt("sport_target_calorie_" + sportType)
        if (sportTargetCalorie > 0) {
            viewBinding.calorieWheel.setCurrentItem(calorieOptions.indexOf(sportTargetCalorie))
        } else {
            viewBinding.calorieWheel.setCurrentItem(0)
        }
        setupModeRadio()
        setStatusBarColor(R.color.touchelx_toobar_bg)
        viewBinding.toolbar.setBackAction(this::onBackClick)
        viewBinding.btnSetTargetComplete.setDebouncedClickListener {
            // Values are read through the adapters rather than taken as raw positions, because a
            // leading 0 shifts every minute position by one.
            val hourPos = viewBinding.hourWheel.adapter.getItem(viewBinding.hourWheel.currentItem) as Int
            val minutePos = viewBinding.minuteWheel.adapter.getItem(viewBinding.minuteWheel.currentItem) as Int
            val calorie = viewBinding.calorieWheel.adapter.getItem(viewBinding.calorieWheel.currentItem) as Int
            // Hour 1 and minute 30 store 90, the same form that initView splits back apart.
            val totalMinutes = hourPos * 60 + minutePos
            SPUtils.getInstance().put("sport_target_time_" + sportType, totalMinutes)
            finish()
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }


    private fun setupModeRadio() {
        viewBinding.hourWheel.setTextColorCenter(resources.getColor(R.color.dominant_color))
        viewBinding.minuteWheel.setTextColorCenter(resources.getColor(R.color.dominant_color))
        viewBinding.targetRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            onModeChanged(group, checkedId)
        }
        // The listener is attached first, so this check runs onModeChanged and shows the duration
        // panel at startup.
        viewBinding.targetRadioGroup.check(viewBinding.sportDurationRadio.id)
    }

    /**
     * Swaps the visible panel between time and calorie; any other id leaves visibility unchanged.
     */
    private fun onModeChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            viewBinding.sportDurationRadio.id -> {
                viewBinding.llSetTargetCalorie.hide()
                viewBinding.llSetTargetTime.show()
            }

            viewBinding.rbSetTargetSportCalorie.id -> {
                viewBinding.llSetTargetCalorie.show()
                viewBinding.llSetTargetTime.hide()
            }
        }
    }

    private fun setupCalorieWheel() {
        // Wraps calorieOptions, which initData must already have filled, or the wheel would have
        // no entries.
        viewBinding.calorieWheel.adapter = ArrayWheelAdapter(calorieOptions)
        viewBinding.calorieWheel.setLabel(getString(R.string.kcalorie))
        viewBinding.calorieWheel.isCenterLabel(true)
        viewBinding.calorieWheel.setCyclic(false)
        viewBinding.calorieWheel.setItemsVisibleCount(5)
        viewBinding.calorieWheel.setLineSpacingMultiplier(1.8f)
        viewBinding.calorieWheel.setOnItemSelectedListener { position ->
            onCalorieSelected(position)
        }
    }

    private fun onCalorieSelected(position: Int) {
        val selected = viewBinding.calorieWheel.adapter.getItem(position)
        // Only logs the value; the completion button reads the selection from the wheel again.
        Logger.info("$selected\u5343\u5361")
    }

    private fun setupHourWheel() {
        viewBinding.hourWheel.adapter = ArrayWheelAdapter(hourOptions)
        viewBinding.hourWheel.setLabel(getString(R.string.hour))
        viewBinding.hourWheel.isCenterLabel(true)
        viewBinding.hourWheel.setCyclic(false)
        viewBinding.hourWheel.setItemsVisibleCount(5)
        viewBinding.hourWheel.setLineSpacingMultiplier(1.8f)
        viewBinding.hourWheel.setOnItemSelectedListener { position ->
            onHourSelected(position)
        }
    }

    // A zero-minute option is only offered while at least one hour is selected.
    private fun onHourSelected(position: Int) {
        val selected = viewBinding.hourWheel.adapter.getItem(position)
        if (selected as Int > 0) {
            // This guard keeps at most one 0 in the list as the hour moves between non-zero
            // values.
            if (minuteOptions[0] != 0) {
                val currentMinuteItem = viewBinding.minuteWheel.currentItem
                minuteOptions.add(0, 0)
                viewBinding.minuteWheel.adapter = ArrayWheelAdapter(minuteOptions)
                // Entries shift right by one after the insertion, so the selection follows them.
                viewBinding.minuteWheel.setCurrentItem(currentMinuteItem + 1)
            }
        } else {
            if (minuteOptions[0] == 0) {
                // Drops the leading 0 and resets to the first entry, 10 minutes, because the old
                // position no longer maps to the same value.
                minuteOptions.remove(0)
                viewBinding.minuteWheel.adapter = ArrayWheelAdapter(minuteOptions)
                viewBinding.minuteWheel.setCurrentItem(0)
            }
        }
        Logger.info("$selected\u5c0f\u65f6")
    }

    private fun setupMinuteWheel() {
        viewBinding.minuteWheel.adapter = ArrayWheelAdapter(minuteOptions)
        viewBinding.minuteWheel.setLabel(getString(R.string.minute))
        viewBinding.minuteWheel.isCenterLabel(true)
        viewBinding.minuteWheel.setCyclic(false)
        viewBinding.minuteWheel.setItemsVisibleCount(5)
        viewBinding.minuteWheel.setLineSpacingMultiplier(1.8f)
        viewBinding.minuteWheel.setOnItemSelectedListener { position ->
            onMinuteSelected(position)
        }
    }

    private fun onMinuteSelected(position: Int) {
        val selected = viewBinding.minuteWheel.adapter.getItem(position)
        Logger.info("$selected\u5206\u949f")
    }

}

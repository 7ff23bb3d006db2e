/*
 * Drives the older women's health screen from two view model streams. Health data switches between
 * the setup form and the calendar, and the date-type map colours each calendar day and gives the
 * line about today. Each setup picker writes its value to the view model and saves once all three
 * values are set. The settings screen is opened through a result launcher, and the data it returns
 * is set and saved. The calendar spans January of last year to December of next year, and the
 * month title follows scrolling.
 */
package com.valrevo.device.jallario

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.ext.hide
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityJallaRioBinding
import com.valrevo.databinding.ExampleCalendarDayBinding
import com.valrevo.databinding.LayoutJallaRioBinding
import com.valrevo.databinding.LayoutJallaRioInitBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.device.jallario.v2.DateType
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay
import com.valrevo.mvvm.base.widget.calendarview.model.DayOwner
import com.valrevo.mvvm.base.widget.calendarview.ui.DayBinder
import com.valrevo.mvvm.base.widget.calendarview.ui.ViewContainer
import com.valrevo.widget.PickerDayDialog
import dagger.hilt.android.AndroidEntryPoint
import router.RouterHelper
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.SortedMap
import java.util.TreeMap

/**
 * 女性健康（旧版）：第一次使用时填写经期天数、周期和最近一次经期；之后显示推算出的经期、
 * 易孕期和排卵日日历，“设置”进入经期设置。
 */
@AndroidEntryPoint
@Route(path = "/woman_health/activity")
class JallaRioActivity : Hilt_JallaRioActivity<WonmanHealthViewModel, ActivityJallaRioBinding>() {

    /**
     * Both bindings wrap the same root view and are bound in initData. initView reads them, so
     * initData has to run first.
     */
    private lateinit var binding: LayoutJallaRioBinding
    private lateinit var initBinding: LayoutJallaRioInitBinding

    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy.MM")
    /**
     * Fixed when the activity is created, so a screen left open past midnight still treats the
     * earlier day as today.
     */
    private val today: LocalDate = LocalDate.now()
    /**
     * Moved by the calendar's scroll listener and used by the arrows and the date-type observer to
     * find the month on screen.
     */
    private var currentMonth: YearMonth = YearMonth.now()
    /**
     * Kept sorted so todayText can walk the days from today onward in date order through tailMap.
     */
    private var dateTypes: SortedMap<LocalDate, DateType> = TreeMap()
    private var settingLauncher: ActivityResultLauncher<Intent>? = null

    override fun inflateBinding(): ActivityJallaRioBinding = ActivityJallaRioBinding.inflate(layoutInflater)

    override fun isImmersive(): Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        // 经期设置页面返回 3 和修改后的数据
        settingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != 3) return@registerForActivityResult
            // Android 13 added the typed getParcelableExtra, and older versions use the deprecated
            // untyped one.
            val data: WomenHealData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.data?.getParcelableExtra("woman_health_data", WomenHealData::class.java)
            } else {
                @Suppress("DEPRECATION")
                result.data?.getParcelableExtra("woman_health_data")
            }
            // A missing extra leaves the current data as it is.
            data?.let {
                viewModel?.setHealthData(it)
                viewModel?.saveHealthData()
            }
        }
        initBinding = LayoutJallaRioInitBinding.bind(viewBinding.root)
        binding = LayoutJallaRioBinding.bind(viewBinding.root)

        // Null data means setup is not finished, so the form shows and the calendar hides;
        // otherwise it is the reverse. The form labels are refreshed in both cases.
        viewModel?.healthDataLiveData?.observe(this) { data ->
            initBinding.initLayout.setVisibleOrGone(data == null)
            binding.rootLayout.setVisibleOrGone(data != null)
            showSettings()
        }
        viewModel?.dateTypesLiveData?.observe(this) {
            // The whole map is replaced, then only the current month is redrawn and the line about
            // today is recomputed.
            dateTypes = it
            binding.exCalendar.notifyMonthChanged(currentMonth)
            binding.menstrualDayTxt.text = todayText()
        }
    }

    override fun initView() {
        viewBinding.titleBar.setToolbarIcon(R.mipmap.ic_back)
        viewBinding.titleBar.setTitleColor(Color.WHITE)
        viewBinding.titleBar.setBackAction { finish() }

        // The cast throws if the dialog hands back anything other than an Int. The choices run
        // from 2 to 8 days, and each pick goes through settingChanged.
        initBinding.llMenstrualDays.setDebouncedClickListener {
            PickerDayDialog.newInstance()
                .setOnSelectedListener { days ->
                    viewModel?.setMenstrualDuration(days as Int)
                    settingChanged()
                }
                .setTitle(getString(R.string.menstrual_duration))
                .setRangeList((2..8).toList())
                .setSubfix(getString(R.string.woman_health_day))
                .setSelected(viewModel?.getMenstrualDuration())
                .show(supportFragmentManager)
        }
        // Works the same way as the duration picker, over cycles of 25 to 35 days.
        initBinding.llMenstrualCycleTime.setDebouncedClickListener {
            PickerDayDialog.newInstance()
                .setOnSelectedListener { days ->
                    viewModel?.setCycleTime(days as Int)
                    settingChanged()
                }
                .setTitle(getString(R.string.cycle_time))
                .setRangeList((25..35).toList())
                .setSubfix(getString(R.string.woman_health_day))
                .setSelected(viewModel?.getCycleTime())
                .show(supportFragmentManager)
        }
        initBinding.llMenstrualRecentTime.setDebouncedClickListener { showLastDatePicker() }

        binding.tvSetting.setDebouncedClickListener { openSettings() }
        binding.llJallaRioDesc.setDebouncedClickListener {
            RouterHelper.getInstance().build("/internal_web/activity").withInt("web_type", 1).navigation()
        }
        // 旧版不在日历上记录经期
        binding.svMenstrualPeriods.hide()
        binding.tvMenstrualPeriodsState.hide()
        // Set up before the data load, so the date-type observer has a configured calendar to
        // redraw.
        initCalendar()

        viewModel?.loadHealthData()
    }

    /** Once all three settings are given they are saved and the calendar shows. */
    private fun settingChanged() {
        showSettings()
        // Saving waits for isComplete, so partial setup values are not saved yet.
        if (viewModel?.isComplete() == true) viewModel?.saveHealthData()
    }

    private fun showSettings() {
        val vm = viewModel ?: return
        initBinding.tvMenstrualDays.text = String.format(getString(R.string.num_day), vm.getMenstrualDuration())
        initBinding.tvMenstrualCycleTime.text = String.format(getString(R.string.num_day), vm.getCycleTime())
        // An unset last date shows as empty text.
        initBinding.tvMenstrualRecentTime.text = vm.getLastDate() ?: ""
    }

    /** 最近一次经期：1990 年至今天 */
    private fun showLastDatePicker() {
        // Only the first ten characters are parsed, as an ISO year-month-day. A missing or
        // unparsable value opens the picker at today.
        val initial = viewModel?.getLastDate()?.let {
            try {
                LocalDate.parse(it.take(10))
            } catch (e: Exception) {
                null
            }
        } ?: today
        // The picker's months are 0-based, so 1 is added when saving and 1 is taken off when
        // opening. LocalDate.toString writes the ISO form that the parse above reads back.
        val dialog = DatePickerDialog(this, { _, year, month, day ->
            viewModel?.saveLastDate(LocalDate.of(year, month + 1, day).toString())
            settingChanged()
        }, initial.year, initial.monthValue - 1, initial.dayOfMonth)
        // Future days cannot be picked.
        dialog.datePicker.maxDate = System.currentTimeMillis()
        dialog.datePicker.minDate = Calendar.getInstance().apply { set(1990, Calendar.JANUARY, 1) }.timeInMillis
        dialog.setTitle(R.string.last_menstruation)
        dialog.show()
    }

    private fun openSettings() {
        // completion resolves the route to its activity class, so the page can be started through
        // the result launcher instead of ARouter navigation.
        val postcard = RouterHelper.getInstance().build("/menstrual_set/activity")
            .withParcelable("woman_health_data", viewModel?.currentHealthData())
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        intent.putExtras(postcard.extras)
        settingLauncher?.launch(intent)
    }

    /** What today is: a day of the period or fertile window, the ovulation day, or the days until the next period. */
    private fun todayText(): String {
        // Today's own type picks the text. Predicted days count as period days and show their
        // dayInPeriod.
        val type = dateTypes[today]
        return when (type?.type) {
            DateType.Type.MENSTRUAL_PERIOD_START, DateType.Type.MENSTRUAL_PERIOD, DateType.Type.PREDICT_PERIOD ->
                String.format(getString(R.string.day_of_the_menstrual_period), type.dayInPeriod)
            DateType.Type.MENSTRUAL_PERIOD_END -> getString(R.string.menstrual_period_ends_today)
            DateType.Type.OVULATION_DAY -> getString(R.string.today_is_ovulation_day)
            DateType.Type.FERTILE_PERIOD -> String.format(getString(R.string.day_of_the_fertile_period), type.dayInPeriod)
            else -> {
                // tailMap includes today. If today is epoch day 100 and the next predicted or
                // started period is day 112, the text says 12 days. With no later period the text
                // is empty.
                val next = dateTypes.tailMap(today).entries.firstOrNull {
                    it.value.type == DateType.Type.PREDICT_PERIOD || it.value.type == DateType.Type.MENSTRUAL_PERIOD_START
                }?.key
                if (next == null) "" else String.format(getString(R.string.days_until_period), next.toEpochDay() - today.toEpochDay())
            }
        }
    }

    private fun initCalendar() {
        // The arrows step relative to currentMonth, which the scroll listener keeps current.
        binding.lastImg.setDebouncedClickListener { binding.exCalendar.scrollToMonth(currentMonth.minusMonths(1)) }
        binding.nextImg.setDebouncedClickListener { binding.exCalendar.scrollToMonth(currentMonth.plusMonths(1)) }

        // 周一开始
        val daysOfWeek = (0 until 7).map { DayOfWeek.MONDAY.plus(it.toLong()) }
        // From January of the previous year to December of the next, 36 months in all; scrolling
        // beyond that range is not possible.
        binding.exCalendar.setup(currentMonth.minusYears(1).withMonth(1), currentMonth.plusYears(1).withMonth(12), daysOfWeek)
        binding.exCalendar.scrollToMonth(currentMonth)
        binding.monthTitle.text = monthFormatter.format(currentMonth)

        // Keeps the day cell's binding, so bind reuses it instead of looking up views every time.
        class DayContainer(view: View) : ViewContainer(view) {
            val dayBinding: ExampleCalendarDayBinding = ExampleCalendarDayBinding.bind(view)
        }

        binding.exCalendar.dayBinder = object : DayBinder<DayContainer> {
            override fun create(view: View) = DayContainer(view)

            override fun bind(container: DayContainer, day: CalendarDay) {
                val text = container.dayBinding.exDayText
                val dot = container.dayBinding.exDotView
                text.text = day.date.dayOfMonth.toString()
                // Cells are recycled, so the background and dot are reset before every bind.
                text.background = null
                dot.hide()
                // Days belonging to neighbouring months are dimmed and get no marks.
                if (day.owner != DayOwner.THIS_MONTH) {
                    text.setTextColor(getColor(R.color.white_4DFFFFFF))
                    return
                }
                text.setTextColor(getColor(R.color.text_common_color))
                when (dateTypes[day.date]?.type) {
                    // Start and end days share the period look and add a dot whose icon shows
                    // which end it is.
                    DateType.Type.MENSTRUAL_PERIOD_START, DateType.Type.MENSTRUAL_PERIOD_END -> {
                        text.setTextColor(getColor(R.color.wh_menstrual_period_color))
                        text.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                        dot.setBackgroundResource(
                            if (dateTypes[day.date]?.type == DateType.Type.MENSTRUAL_PERIOD_START) R.drawable.ic_day_start_4
                            else R.drawable.ic_day_end_4
                        )
                        dot.show()
                    }
                    DateType.Type.MENSTRUAL_PERIOD -> {
                        text.setTextColor(getColor(R.color.wh_menstrual_period_color))
                        text.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                    }
                    DateType.Type.PREDICT_PERIOD -> {
                        text.setTextColor(getColor(R.color.wh_predict_period_color))
                        text.setBackgroundResource(R.drawable.wh_day_predict_period_bg)
                    }
                    DateType.Type.FERTILE_PERIOD -> {
                        text.setTextColor(getColor(R.color.wh_fertile_period_color))
                        text.setBackgroundResource(R.drawable.wh_day_fertile_period_bg)
                    }
                    DateType.Type.OVULATION_DAY -> {
                        text.setTextColor(getColor(R.color.wh_ovulation_day_color))
                        text.setBackgroundResource(R.drawable.wh_day_ovulation_day_bg)
                    }
                    else -> if (day.date == today) text.setBackgroundResource(R.drawable.wh_day_selected_bg)
                }
            }
        }

        // Keeps currentMonth and the title in step with the month scrolled to.
        binding.exCalendar.monthScrollListener = {
            currentMonth = it.yearMonth
            binding.monthTitle.text = monthFormatter.format(it.yearMonth)
        }
    }
}

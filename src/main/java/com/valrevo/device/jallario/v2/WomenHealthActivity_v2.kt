/*
 * Runs a menstrual-tracking screen with two layouts on one root: a setup form that collects last
 * period date, period length and cycle length, and a calendar that colors each day by its
 * DateType. initData wires view-model LiveData to the views: null health data shows the setup
 * form, new date types redraw the month, and the load state toggles the reload view. initView then
 * installs click handlers, builds the date picker and calendar, and starts the first load.
 * Selecting a day loads the month's period records and sets the two-item segmented control from
 * the record whose start is nearest that day. Tapping the control adds, moves, ends or deletes
 * that record, then refreshes the view model.
 */
package com.valrevo.device.jallario.v2

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityJallaRioV2Binding
import com.valrevo.databinding.ExampleCalendarDayBinding
import com.valrevo.databinding.LayoutJallaRioBinding
import com.valrevo.databinding.LayoutJallaRioInitBinding
import com.valrevo.device.jallario.bean.WomenHealData
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay
import com.valrevo.mvvm.base.widget.calendarview.model.DayOwner
import com.valrevo.mvvm.base.widget.calendarview.ui.DayBinder
import com.valrevo.mvvm.base.widget.calendarview.ui.ViewContainer
import com.valrevo.mvvm.base.widget.calendarview.utils.next
import com.valrevo.mvvm.base.widget.calendarview.utils.previous
import com.valrevo.mvvm.base.widget.segmented.SegmentedControlItem
import com.valrevo.mvvm.base.widget.segmented.SegmentedControlView
import com.valrevo.widget.PickerDayDialog
import com.alibaba.android.arouter.core.LogisticsCenter
import router.RouterHelper
import app.calendar.CalendarSettings
import pickerbuilder.DatePickerBuilder
import pickerview.DatePickerView
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale
import java.util.SortedMap
import kotlin.math.abs
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import logging.Logger
import app.prompt.getWeekDaysStartingFromLocale
import date.DateUtils
import app.ui.ext.setTextColorCompat

@Route(path = "/woman_health/activity/v2")
class WomenHealthActivity_v2 : Hilt_WomenHealthActivity_v2<WomenHealthViewModel_v2, ActivityJallaRioV2Binding>() {

    /**
     * Calendar layout binding and initBinding both bind viewBinding.root, so they look up views in
     * the same hierarchy, and only their visibility decides which one the user sees.
     */
    private lateinit var binding: LayoutJallaRioBinding
    private lateinit var initBinding: LayoutJallaRioInitBinding

    /**
     * Formats the month title as a four-digit year and two-digit month separated by a dot.
     */
    private val monthFormatter = DateTimeFormatter.ofPattern("yyyy.MM")

    /**
     * Month currently shown by the calendar; initCalendar sets it, and the scroll listener updates
     * it. The dateTypes observer dereferences it with !!, so it must be set before that observer
     * fires.
     */
    private var currentMonth: YearMonth? = null

    /**
     * Null until the post in initCalendar selects today; the day binder compares each cell to it
     * to draw the highlight.
     */
    private var selectedDate: LocalDate? = null

    /**
     * Day-to-type map from the view model; each emission replaces the whole map and the day binder
     * reads it.
     */
    private var dateTypes: SortedMap<LocalDate, DateType> = sortedMapOf()

    /**
     * Created first thing in initData; navigateTo launches through it so results reach
     * registerResultLauncher.
     */
    var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Built once by showBirthdayPicker and shown by the last-period row of the setup form.
     */
    private var datePicker: DatePickerView? = null

    /**
     * Fixed when the activity is created; every future-day check and the today-state load compare
     * against this value.
     */
    private val today: LocalDate = LocalDate.now()


    /**
     * registerForActivityResult must be called before the activity is started, which is why the
     * launcher is created before anything else here.
     */
    override fun initData(savedInstanceState: Bundle?) {
        resultLauncher = registerResultLauncher()
        // 初始化 ViewBinding
        initBinding =
            LayoutJallaRioInitBinding.bind(viewBinding.root)
        // 绑定视图
        binding = LayoutJallaRioBinding.bind(viewBinding.root)

        // 观察 LiveData 变化
        viewModel?.healthDataLiveData?.observe(this) { data ->
            if (data == null) {
                // 若为空，显示初始化布局
                initBinding.initLayout.show()
                binding.rootLayout.hide()
            } else {
                // 若不为空，隐藏初始化布局，显示根布局
                initBinding.initLayout.hide()
                binding.rootLayout.show()
                viewModel?.saveHealthData(data)
            }
        }

        // 观察日期类型变化
        viewModel?.dateTypesLiveData?.observe(this) {
            dateTypes = it
            binding.exCalendar.post {
                binding.exCalendar.notifyMonthChanged(currentMonth!!)
            }
            viewModel?.loadWomenHealthState(this, today)
        }

        viewModel?.todayStateLiveData?.observe(this) {
            binding.menstrualDayTxt.setText(it.state)
        }

        // Only 1 and 2 change the reload view; any other value leaves its visibility as it is.
        viewModel?.loadStateLiveData?.observe(this) {
            when (it) {
                1 -> viewBinding.reload.root.hide()
                2 -> viewBinding.reload.root.show()
            }
        }
    }

    /**
     * 检查经期参数，补齐后切换到日历布局
     */
    private fun checkMenstrualParams() {
        // Returns unless the check reports exactly true; a null viewModel also returns here. It is
        // called after each of the three setup pickers, so the layout switches once the last
        // missing value is supplied.
        if (viewModel?.needsMenstrualCheck() != true) return

        // The callback ignores its Boolean argument: it always swaps to the calendar layout and
        // saves the current data if there is any.
        viewModel?.ensureMenstrualParams(object : (Boolean) -> Unit {
            override fun invoke(result: Boolean) {
                initBinding.initLayout.setVisibleOrGone(false)
                binding.rootLayout.setVisibleOrGone(true)
                viewModel?.currentHealthData()?.let {
                    viewModel?.saveHealthData(it)
                }
            }
        })
    }

    override fun initView() {
        viewBinding.titleBar.setToolbarIcon(R.mipmap.ic_back)
        viewBinding.titleBar.setTitleColor(Color.WHITE)
        viewBinding.titleBar.setBackAction {
            onBackPressed()
        }

        // Retries the full data load; loadStateLiveData then hides the reload view once it reports
        // 1.
        viewBinding.reload.btnReload.setDebouncedClickListener {
            viewModel?.loadData()
        }

        initBinding.llMenstrualRecentTime.setDebouncedClickListener {
            datePicker?.show()
        }

        // The range 2..8 is inclusive, so the picker offers seven choices; the preselected value
        // falls back to 7 when the view model has none.
        initBinding.llMenstrualDays.setDebouncedClickListener {
            val rangeList = 2..8
            PickerDayDialog.newInstance()
                .setOnSelectedListener { duration ->
                    initBinding.tvMenstrualDays.text =
                        String.format(getString(R.string.num_day), duration)
                    // The listener hands back Any; the cast holds because every entry in the range
                    // is an Int.
                    viewModel?.setMenstrualDuration(duration as Int)        // 记录进 VM
                    checkMenstrualParams()                            // 再检查一次，是否还有缺省
                }
                .setTitle(getString(R.string.menstrual_duration))
                .setRangeList(rangeList.toCollection(ArrayList()))
                .setSubfix(getString(R.string.woman_health_day))
                .setSelected(getPeriodDays())
                .show(supportFragmentManager)
        }

        initBinding.llMenstrualCycleTime.setDebouncedClickListener {
            val rangeList = ArrayList<Any>()
            // The do-while adds 25 before it tests the condition and stops after 35, giving eleven
            // Int values, 25 through 35.
            var day = 25
            do rangeList.add(day++) while (day <= 35)

            PickerDayDialog.newInstance()
                .setOnSelectedListener { cycle ->
                    initBinding.tvMenstrualCycleTime.text =
                        String.format(getString(R.string.num_day), cycle)
                    viewModel?.setCycleTime(cycle as Int)        // 记录进 VM
                    checkMenstrualParams()
                }
                .setTitle(getString(R.string.cycle_time))
                .setSubfix(getString(R.string.woman_health_day))
                .setRangeList(rangeList)
                .setSelected(getCycleDays())
                .show(supportFragmentManager)
        }

        // With null text nothing is parsed, so the picker opens on the current date.
        showBirthdayPicker(null)

        initCalendar()

        // Loaded last, after the calendar exists, so the observers in initData have views to
        // update.
        viewModel?.loadData()
    }

    override fun inflateBinding(): ActivityJallaRioV2Binding {
        return ActivityJallaRioV2Binding.inflate(layoutInflater)
    }

    /**
     * Completion resolves the destination class from the path, and the intent is launched through
     * resultLauncher rather than the router, so the result comes back to registerResultLauncher.
     * Nothing is launched while resultLauncher is null.
     */
    private fun navigateTo(path: String) {
        val postcard = RouterHelper.getInstance().build(path)
        postcard.withParcelable("woman_health_data", viewModel?.currentHealthData())
        LogisticsCenter.completion(postcard)
        val intent = Intent(this, postcard.destination)
        intent.putExtras(postcard.extras)
        resultLauncher?.launch(intent)
    }

    private fun selectDate(date: LocalDate) {
        // Reselecting the same day does nothing. Otherwise both the old and the new cell are
        // redrawn so the highlight moves.
        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date
            oldDate?.let { binding.exCalendar.notifyDateChanged(it) }
            binding.exCalendar.notifyDateChanged(date)
            viewModel?.loadRecords(currentMonth) { periods ->
                var prePeriod: CalendarSettings? = null
                // Walks periods in list order; if any period starts fewer than 5 days after the
                // previous one's end, the callback returns without touching the control. For
                // example, an end on epoch day 100 followed by a start on day 103 gives a gap of
                // 3, so the method returns. A pair is only checked when the earlier period has an
                // endDate.
                for (period in periods) {
                    if (prePeriod?.endDate != null) {
                        if (period.startDate!!.toEpochDay() - prePeriod.endDate!!.toEpochDay() < 5) {
                            return@loadRecords
                        }
                    }
                    prePeriod = period
                }
                // The control shows item 0 only when the day is the nearest record's start; every
                // other case selects item 1, and the text varies as traced below.
                val record = findNearestRecord(periods)
                if (record.startDate != null) {
                    if (date.isEqual(record.startDate)) {
                        binding.svMenstrualPeriods.setSelectedItem(0)
                        binding.tvMenstrualPeriodsState.setText(R.string.has_your_period_started)
                    } else {
                        if (date.isBefore(record.startDate)) {
                            binding.svMenstrualPeriods.setSelectedItem(1)
                            binding.tvMenstrualPeriodsState.setText(R.string.has_your_period_started)
                        } else {
                            // The window is strictly after the start and strictly before start
                            // plus period days plus 5. With a start on epoch day 10 and a period
                            // of 7, days 11 to 21 show the period-end text, and day 22 onward
                            // falls to the started text.
                            if (date.isAfter(record.startDate) && date.isBefore(
                                    record.startDate!!.plusDays(
                                        getPeriodDays().plus(
                                            5
                                        )
                                    )
                                )
                            ) {
                                binding.svMenstrualPeriods.setSelectedItem(1)
                                binding.tvMenstrualPeriodsState.setText(R.string.has_your_period_end)
                            } else {
                                binding.svMenstrualPeriods.setSelectedItem(1)
                                binding.tvMenstrualPeriodsState.setText(R.string.has_your_period_started)
                            }
                        }
                    }
                } else {
                    // Without a nearest start, whether from an empty list or a start-less record,
                    // the control resets to item 1.
                    binding.svMenstrualPeriods.setSelectedItem(1)
                    binding.tvMenstrualPeriodsState.setText(R.string.has_your_period_started)
                }
            }
        }
    }

    /**
     * Picks the record whose start is the fewest days from selectedDate, counted either way.
     * Starts on epoch days 45 and 56 against a selection on day 50 give distances 5 and 6, so 45
     * wins. Because the comparison is strict, an earlier record keeps a tie. A record with no
     * start counts as distance 0, and a null selectedDate is measured as epoch day 0. An empty
     * list yields a new record with only displayMonth set.
     */
    private fun findNearestRecord(periods: List<CalendarSettings>): CalendarSettings {
        var period: CalendarSettings? = null
        var minDistance: Long = Long.MAX_VALUE
        for (p in periods) {
            val currentDistance = p.startDate?.let {
                it.toEpochDay() - (selectedDate?.toEpochDay() ?: 0)
            } ?: 0
            val distance = abs(currentDistance)
            if (minDistance > distance) {
                period = p
                minDistance = distance
            }
        }
        return period ?: CalendarSettings().apply {
            displayMonth = currentMonth
        }
    }

    /**
     * Falls back to 28 when the view model has no cycle time.
     */
    private fun getCycleDays(): Long = viewModel?.getCycleTime()?.toLong() ?: 28

    /**
     * Falls back to 7 when the view model has no duration; both fallbacks feed the pickers and the
     * period window.
     */
    private fun getPeriodDays(): Long = viewModel?.getMenstrualDuration()?.toLong() ?: 7

    /**
     * 最近一次月经日期选择器
     */
    private fun showBirthdayPicker(textDate: String?) {
        // 可选范围：1990 年至今
        val calendar = Calendar.getInstance()
        // A parse failure is only logged, and the picker then opens on the current date.
        if (!TextUtils.isEmpty(textDate)) {
            try {
                calendar.time = DateUtils.parseDate(textDate!!)
            } catch (e: Exception) {
                Logger.logError(e)
            }
        }
        // Only the year and the day of month are set, so the earliest choice is the first day of
        // the current month in 1990, with the time fields taken from now.
        val startDate = Calendar.getInstance()
        startDate.set(Calendar.YEAR, 1990)
        startDate.set(Calendar.DATE, 1)

        // Latest selectable date is the current moment.
        val endDate = Calendar.getInstance()
        // On confirm, the date is formatted as yyyy-MM-dd, shown in the form, sent to
        // updateBirthday, and the setup check runs again.
        datePicker = DatePickerBuilder(this)
        { date, v ->
            val updateDate = DateUtils.formatDate(date, "yyyy-MM-dd")
            initBinding.tvMenstrualRecentTime.text = updateDate
            viewModel?.updateBirthday(updateDate)
            checkMenstrualParams()
        }
            .setDate(calendar)
            .setRangeDate(startDate, endDate)
            .setLayoutRes(R.layout.dialog_custom_pickerdate) {
                val tvFinish: TextView = it.findViewById<TextView>(R.id.tv_finish)!!
                val ivCancel: TextView = it.findViewById<TextView>(R.id.iv_cancel)!!
                val title: TextView = it.findViewById<TextView>(R.id.tvTitle)!!
                title.text = getString(R.string.last_menstruation)
                // Finish calls returnData, which delivers the wheel selection to the callback
                // above, then closes; cancel closes without delivering anything.
                tvFinish.setOnClickListener {
                    datePicker?.returnData()
                    datePicker?.dismiss()
                }
                ivCancel.setOnClickListener { datePicker?.dismiss() }
            }
            .setItemVisibleCount(24)
            .setType(booleanArrayOf(true, true, true, false, false, false)) //只显示年月日
            .setLabel(
                getString(R.string.birthday_activity_year), getString(R.string.birthday_activity_month), getString(
                    R.string.birthday_activity_day
                ), getString(R.string.hour), getString(R.string.minute), getString(R.string.second)
            )
            .setLineSpacingMultiplier(3f)
            .setTextOffsets(0, 0, 0, 40, 0, -40)
            .setCyclic(true)
            .setItemSpacing(resources.getDimensionPixelSize(R.dimen.dp_32))
            .setBackgroundColor(getColor(R.color.transparent))
            .setTextColor(getColor(R.color.dominant_color))
            .build()
    }

    private fun initCalendar() {
        // The arrows only scroll the calendar; the scroll listener then updates currentMonth and
        // the title. At either end of the range, previous or next may give null, and then nothing
        // happens.
        binding.lastImg.setDebouncedClickListener {
            currentMonth?.previous?.let {
                binding.exCalendar.scrollToMonth(it)
            }
        }
        binding.nextImg.setDebouncedClickListener {
            currentMonth?.next?.let {
                binding.exCalendar.scrollToMonth(it)
            }
        }

        binding.tvSetting.setDebouncedClickListener {
            navigateTo("/woman_health_set/activity/v2")
        }

        // Opens the internal web screen with web_type 1 through the router, with no result
        // expected.
        binding.llJallaRioDesc.setDebouncedClickListener {
            RouterHelper.getInstance().build("/internal_web/activity")
                .withInt("web_type", 1)
                .navigation()
        }

        val daysOfWeek = getWeekDaysStartingFromLocale()
        // Each legend child is assumed to be a TextView; child i takes the i-th weekday, shortened
        // and uppercased in English.
        binding.legendLayout.root.children.forEachIndexed { index, view ->
            val tv = view as TextView
            tv.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
                .uppercase(Locale.ENGLISH)
            tv.setTextColorCompat(R.color.subtitle_color)
        }

        // This local shadows the field, which is assigned right after, so later code that needs
        // the live month must go through this@.
        val currentMonth = YearMonth.now()
        this.currentMonth = currentMonth
        // The range runs from January of last year to December of next year, 36 months in all.
        val startMonth = currentMonth.minusYears(1).withMonth(1)
        val endMonth = currentMonth.plusYears(1).withMonth(12)
        binding.exCalendar.setup(startMonth, endMonth, daysOfWeek.toList())
        binding.exCalendar.scrollToMonth(currentMonth)

        // 初始化的時候設置選中當天的日期
        binding.exCalendar.post {
            selectDate(today)
        }

        class DayContainer(view: View) : ViewContainer(view) {
            val binding: ExampleCalendarDayBinding = ExampleCalendarDayBinding.bind(view)
            lateinit var day: CalendarDay // Will be set when this container is bound.

            init {
                view.setOnClickListener {
                    // Clicks only act on days of the shown month that are not after today; padding
                    // days from adjacent months and future days are ignored.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        // 不能选择今天之后的日期
                        if (day.date.isAfter(today)) {
                            return@setOnClickListener
                        }
                        selectDate(day.date)
                    }
                }
            }
        }

        // Order of checks: days outside the month are dimmed; the selected day gets the selected
        // background plus a dot only for a start or end; every other day is colored by its type in
        // dateTypes.
        binding.exCalendar.dayBinder = object : DayBinder<DayContainer> {
            override fun create(view: View) = DayContainer(view)

            override fun bind(container: DayContainer, day: CalendarDay) {
                container.day = day
                val textView = container.binding.exDayText
                val exDotView = container.binding.exDotView
                textView.text = day.date.dayOfMonth.toString()

                if (day.owner == DayOwner.THIS_MONTH) {
                    if (day.date == selectedDate) {
                        textView.setTextColorCompat(R.color.text_dominant_color)
                        textView.setBackgroundResource(R.drawable.wh_day_selected_bg)
                        when (dateTypes[day.date]?.type) {
                            DateType.Type.MENSTRUAL_PERIOD_START -> {
                                exDotView.setBackgroundResource(R.drawable.ic_day_start_4)
                                exDotView.show()
                            }

                            DateType.Type.MENSTRUAL_PERIOD_END -> {
                                exDotView.setBackgroundResource(R.drawable.ic_day_end_4)
                                exDotView.show()
                            }

                            else -> exDotView.hide()
                        }
                    } else {
                        // A day in the map with an unlisted type is drawn the same as a day not in
                        // the map at all.
                        if (dateTypes.keys.contains(day.date)) {
                            when (dateTypes[day.date]?.type) {
                                DateType.Type.MENSTRUAL_PERIOD_START -> {
                                    textView.setTextColorCompat(R.color.wh_menstrual_period_color)
                                    textView.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                                    exDotView.setBackgroundResource(R.drawable.ic_day_start_4)
                                    exDotView.show()
                                }

                                DateType.Type.MENSTRUAL_PERIOD_END -> {
                                    textView.setTextColorCompat(R.color.wh_menstrual_period_color)
                                    textView.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                                    exDotView.setBackgroundResource(R.drawable.ic_day_end_4)
                                    exDotView.show()
                                }

                                DateType.Type.MENSTRUAL_PERIOD -> {
                                    textView.setTextColorCompat(R.color.wh_menstrual_period_color)
                                    textView.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                                    exDotView.hide()
                                }

                                DateType.Type.PREDICT_PERIOD -> {
                                    textView.setTextColorCompat(R.color.wh_predict_period_color)
                                    textView.setBackgroundResource(R.drawable.wh_day_predict_period_bg)
                                    exDotView.hide()
                                }

                                DateType.Type.FERTILE_PERIOD -> {
                                    textView.setTextColorCompat(R.color.wh_fertile_period_color)
                                    textView.setBackgroundResource(R.drawable.wh_day_fertile_period_bg)
                                    exDotView.hide()
                                }

                                DateType.Type.OVULATION_DAY -> {
                                    textView.setTextColorCompat(R.color.wh_ovulation_day_color)
                                    textView.setBackgroundResource(R.drawable.wh_day_ovulation_day_bg)
                                    exDotView.hide()
                                }

                                else -> {
                                    textView.setTextColorCompat(R.color.text_common_color)
                                    textView.background = null
                                    exDotView.hide()
                                }
                            }
                        } else {
                            textView.setTextColorCompat(R.color.text_common_color)
                            textView.background = null
                            exDotView.hide()
                        }
                    }
                } else {
                    textView.setTextColorCompat(R.color.white_4DFFFFFF)
                    textView.background = null
                    exDotView.hide()
                }
            }
        }

        // 监听当前滚动的月份
        binding.exCalendar.monthScrollListener = {
            binding.monthTitle.text = monthFormatter.format(it.yearMonth)
            this.currentMonth = it.yearMonth
            binding.exCalendar.notifyMonthChanged(it.yearMonth)
        }

        binding.monthTitle.setDebouncedClickListener {
            // Passes the live month, or the initial month if it is still null; choosing a month
            // scrolls there, and the scroll listener then updates the title.
            viewModel?.loadMonthRange(startMonth, endMonth, this@WomenHealthActivity_v2.currentMonth ?: currentMonth) {
                JallaRioMonthDialog.newInstance()
                    .setMonthList(it)
                    .setOnMonthSelectListener { dialog, month ->
                        binding.exCalendar.scrollToMonth(month.yearMonth)
                        dialog.dismiss()
                    }
                    .show(supportFragmentManager)
            }
        }

        // Item order matters: selectDate selects 0 when the day is the nearest record's start and
        // 1 otherwise, and the click handler treats position 0 as marking and 1 as clearing.
        binding.svMenstrualPeriods.addItems(buildSegmentItems())
        binding.svMenstrualPeriods.setOnSegItemClickListener(object :
            SegmentedControlView.OnSegItemClickListener {
            override fun onItemClick(
                item: SegmentedControlItem,
                position: Int
            ) {
                // No selection or a future day resets the control to item 1 and changes no data.
                if (selectedDate == null || selectedDate!!.isAfter(today)) {
                    binding.svMenstrualPeriods.setSelectedItem(1)
                    return
                }
                viewModel?.loadRecords(this@WomenHealthActivity_v2.currentMonth) { periods ->
                    val record = findNearestRecord(periods)
                    if (position == 0) {
                        // A new record starts on the selected day with no end, and selectedDate is
                        // start plus cycle minus 14: with a 28-day cycle that is start plus 14
                        // days. pageLength takes the cycle and weekLength the period length.
                        if (record.startDate == null) {
                            record.startDate = selectedDate
                            record.endDate = null
                            record.selectedDate =
                                record.startDate?.plusDays(getCycleDays().toLong())
                                    ?.minusDays(14L)
                            record.pageLength = getCycleDays().toLong()
                            record.weekLength = getPeriodDays()
                            viewModel?.addRecord(record)
                        } else {
                            // Moving the start earlier passes the old start as a string, so the
                            // view model gets the record's previous start along with the changed
                            // record.
                            if (selectedDate?.isBefore(record.startDate) == true) {
                                val startDate = record.startDate
                                record.startDate = selectedDate
                                record.selectedDate =
                                    record.startDate?.plusDays(getCycleDays().toLong())
                                        ?.minusDays(14L)
                                viewModel?.updateRecord(record, startDate.toString())
                            } else {
                                // Inside the same window used by selectDate, the day becomes the
                                // record's end while its start stays.
                                if (selectedDate?.isAfter(record.startDate) == true && selectedDate?.isBefore(
                                        record.startDate!!.plusDays(
                                            getPeriodDays().plus(5)
                                        )
                                    ) == true
                                ) {
                                    record.endDate = selectedDate
                                    record.selectedDate =
                                        record.startDate?.plusDays(getCycleDays().toLong())
                                            ?.minusDays(14L)
                                    viewModel?.updateRecord(record, record.startDate.toString())
                                } else {
                                    // Outside the window, the nearest record object is reused as a
                                    // new record starting on the selected day; its other fields
                                    // keep their values.
                                    record.startDate = selectedDate
                                    record.endDate = null
                                    record.selectedDate =
                                        record.startDate?.plusDays(getCycleDays().toLong())
                                            ?.minusDays(14L)
                                    viewModel?.addRecord(record)
                                }
                            }
                        }
                    } else {
                        // Clearing only deletes when the selected day is exactly the nearest
                        // start; otherwise nothing is deleted.
                        if (record.startDate == selectedDate) {
                            viewModel?.deleteRecord(record)
                            record.startDate = null
                            record.endDate = null
                            record.selectedDate = null
                        }
                    }
                    // Every branch ends with a refresh so the date types and the calendar reload.
                    viewModel?.refresh()
                }
            }
        })
    }

    private fun buildSegmentItems(): List<SegmentedControlItem> {
        val data: MutableList<SegmentedControlItem> = ArrayList()
        data.add(SegmentedControlItem(resources.getString(R.string.feedback_activity_right_dialog)))
        data.add(SegmentedControlItem(resources.getString(R.string.feedback_activity_left_dialog)))
        return data
    }

    /**
     * Tells the base class to draw this screen immersively.
     */
    override fun isImmersive(): Boolean {
        return true
    }

    override fun onBackPressed() {
        // Back goes through confirmBack; only its doExit path sets result code 8 and finishes.
        viewModel?.confirmBack(doExit = {
            setResult(8)
            finish()
        })
    }

    private fun registerResultLauncher(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            // Only result code 3 with a non-null health extra is applied; the data is updated in
            // the view model and then saved, and every other result is ignored.
            if (resultCode == 3) {
                val data = result.data
                if (data != null) {
                    val healthData =
                        data.getParcelableExtra<WomenHealData>("woman_health_data")
                    if (healthData != null) {
                        viewModel?.updateHealthData(healthData)
                        viewModel?.saveHealthData(healthData)
                    }
                }
            }
        }
    }
}

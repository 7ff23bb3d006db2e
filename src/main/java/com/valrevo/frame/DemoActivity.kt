/*
 * Demo screen that wires buttons to a welcome message and to routed screens, and shows a month
 * calendar marking a selected day and the seven days after it. updateSelectedDate stores the
 * selection, rebuilds the seven-day window and notifies the calendar, and the day binder then
 * restyles each notified cell by reading those two fields. Today is selected once initView has
 * returned, and the month title changes format as months scroll.
 */
package com.valrevo.frame

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import app.mvvm.base.LoadingView
import app.ui.ext.hide
import app.ui.ext.setTextColorCompat
import app.ui.ext.setVisibleOrGone
import app.ui.ext.show
import com.alibaba.android.arouter.launcher.ARouter
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDemoBinding
import com.valrevo.mvvm.base.BaseActivity
import com.valrevo.mvvm.base.widget.calendarview.model.CalendarDay
import com.valrevo.mvvm.base.widget.calendarview.model.DayOwner
import com.valrevo.mvvm.base.widget.calendarview.ui.DayBinder
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale
import app.prompt.getWeekDaysStartingFromLocale

@AndroidEntryPoint
class DemoActivity : Hilt_DemoActivity<DemoViewModel, ActivityDemoBinding>() {
    /**
     * Null until the posted selectToday runs; the day binder treats null as no selection.
     */
    private var selectedDate: LocalDate? = null
    /**
     * Fixed when the activity is created, so it is not refreshed if the activity outlives the day.
     */
    private val today = LocalDate.now()
    private val monthFormatter = DateTimeFormatter.ofPattern("MMMM")
    private val monthYearFormatter = DateTimeFormatter.ofPattern("MMM yyyy")
    /**
     * The seven days after selectedDate in ascending order, so first() and last() are the window
     * ends; selecting 10 Mar gives 11 to 17 Mar.
     */
    private val selectedDates = mutableListOf<LocalDate>()
    private val formatter = DateTimeFormatter.ofPattern("d MMM yyyy")

    override fun inflateBinding(): ActivityDemoBinding {
        return ActivityDemoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.demoButton.setOnClickListener {
            onDemoButtonClick(it)
        }

        viewBinding.imageButton.setOnClickListener {
            onImageClick(it)
        }

        viewBinding.toolbarButton.setOnClickListener {
            onToolbarClick(it)
        }

        viewBinding.mainButton.setOnClickListener {
            onMainClick(it)
        }

        viewBinding.calendarButton.setOnClickListener {
            onCalendarClick(it)
        }

        viewBinding.mockView.mockData()

        viewBinding.noOpButton.setOnClickListener(::onNoOpClick)

        // The same order feeds both the legend labels and the calendar setup, so the column
        // headers line up with the day cells.
        val daysOfWeek = getWeekDaysStartingFromLocale()

        // The legend must hold only TextViews and no more children than daysOfWeek has entries, or
        // the cast or the index fails.
        viewBinding.legendLayout.root.children.forEachIndexed { index, view ->
            val label = view as TextView
            label.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.ENGLISH).uppercase(Locale.ENGLISH)
            label.setTextColorCompat(R.color.gray_666666)
        }

        val currentMonth = YearMonth.now()
        viewBinding.exCalendar.apply {
            // Allows 21 months around the current one; for June 2024 that is Aug 2023 through Apr
            // 2025.
            setup(currentMonth.minusMonths(10), currentMonth.plusMonths(10), daysOfWeek.toList())
            scrollToMonth(currentMonth)
        }

        // Posting defers the selection until after initView returns, so the dayBinder assigned
        // below is already set when the dates are notified.
        viewBinding.exCalendar.post {
            selectToday()
        }

        viewBinding.exCalendar.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(this@DemoActivity, view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val dateText = container.binding.exDayText
                val dotView = container.binding.exDotView
                dateText.text = day.date.dayOfMonth.toString()

                // Days from adjacent months are dimmed and never show the selection or the window
                // styling.
                if (day.owner == DayOwner.THIS_MONTH) {
                    // 当前日期
                    if (day.date == today && day.date != selectedDate) {
                        dateText.setTextColorCompat(R.color.black)
                        dateText.background = null
                        dotView.hide()
                    } else if (day.date == selectedDate) {
                        dateText.setTextColorCompat(R.color.text_dominant_color)
                        dateText.setBackgroundResource(R.drawable.wh_day_selected_bg)
                        dotView.setVisibleOrGone(
                            selectedDates.contains(selectedDate) && (selectedDate == selectedDates.first() || selectedDate == selectedDates.last())
                        )
                    } else if (selectedDates.contains(day.date)) {
                        dateText.setTextColorCompat(R.color.wh_menstrual_period_color)
                        dateText.setBackgroundResource(R.drawable.wh_day_menstrual_period_bg)
                        dotView.hide()

                        if (day.date == selectedDates.first()) {
                            dotView.setBackgroundResource(R.drawable.ic_day_start_4)
                            dotView.show()
                        } else if (day.date == selectedDates.last()) {
                            dotView.setBackgroundResource(R.drawable.ic_day_end_4)
                            dotView.show()
                        } else {
                            dotView.hide()
                        }
                    } else {
                        dateText.setTextColorCompat(R.color.black)
                        dateText.background = null
                        dotView.hide()
                    }
                } else {
                    dateText.setTextColorCompat(R.color.white_4DFFFFFF)
                    dateText.background = null
                    dotView.hide()
                }
            }
        }

        viewBinding.exCalendar.monthScrollListener = { calendar ->
            viewBinding.monthText.text = if (calendar.year == today.year) {
                monthFormatter.format(calendar.yearMonth)
            } else {
                monthYearFormatter.format(calendar.yearMonth)
            }
        }
    }

    override fun initData(bundle: Bundle?) {
        // With no view model there is no observer, and the word text never changes.
        viewModel?.wordLiveData?.observe(this) { word ->
            setWordText(word)
        }
    }

    private fun setWordText(word: String?) {
        viewBinding.wordText.text = word
    }

    private fun onNoOpClick(view: View) {

    }

    private fun onDemoButtonClick(view: View?) {
        // The greeting reaches the screen through the observer set up in initData, not by direct
        // assignment here.
        viewModel?.postWelcomeMessage()
        LoadingView.hide(this)
    }

    private fun onImageClick(view: View) {
        // These paths must match routes registered through RouterHelper.init, or navigation finds
        // no target.
        ARouter.getInstance().build("/image/activity").navigation(this)
    }

    private fun onToolbarClick(view: View) {
        ARouter.getInstance().build("/toolbar/activity").navigation(this)
    }

    private fun onMainClick(view: View) {
        ARouter.getInstance().build("/main/activity").navigation(this)
    }

    private fun onCalendarClick(view: View) {
        ARouter.getInstance().build("/calendar/activity").navigation(this)
    }

    private fun selectToday() {
        updateSelectedDate(today)
    }

    /**
     * Selecting the date that is already selected does nothing. Otherwise every cell whose look
     * may change, namely the old window, the old date, the new date and the new window, is
     * notified so the binder restyles it.
     */
    fun updateSelectedDate(date: LocalDate) {
        if (selectedDate != date) {
            val oldDate = selectedDate
            selectedDate = date
            // The old window has to be notified before clear(), because afterwards those dates are
            // no longer known.
            selectedDates.forEach { viewBinding.exCalendar.notifyDateChanged(it) }
            selectedDates.clear()
            // 选中日期之后的7天
            for (i in 1..7) {
                selectedDates.add(date.plusDays(i.toLong()))
            }
            oldDate?.let { viewBinding.exCalendar.notifyDateChanged(it) }
            viewBinding.exCalendar.notifyDateChanged(date)
            selectedDates.forEach { viewBinding.exCalendar.notifyDateChanged(it) }
        }
    }
}

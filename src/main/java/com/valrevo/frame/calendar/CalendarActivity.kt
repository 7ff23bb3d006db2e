/*
 * Shows a day picker that runs from one year before now through the current month, shows today's
 * date above it, and hands the tapped day back to the calling screen. initView sets up the back
 * action and the date text, then installs a DayPickerController. getMinDate and getMonthCount set
 * the range the picker offers, and setSelectedDate returns the result and closes the screen.
 * refresh() is called only after setController, so the range is already in place when it runs.
 */
package com.valrevo.frame.calendar

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.valrevo.calendarview.DayPickerController
import com.valrevo.calendarview.SimpleMonthAdapter
import com.valrevo.databinding.ActivityCalendarBinding
import com.valrevo.mvvm.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import date.DateUtils

/**
 * <pre>
 *     desc   : 日历
 * </pre>
 */
@Route(path = "/calendar/activity")
@AndroidEntryPoint
class CalendarActivity : Hilt_CalendarActivity<CalendarViewModel, ActivityCalendarBinding>() {

    override fun inflateBinding() = ActivityCalendarBinding.inflate(layoutInflater)

    override fun initView() {
        viewBinding.toolbar.setBackAction { finish() }
        viewBinding.todayText.text = DateUtils.currentDate()
        viewBinding.calendarView.setController(object : DayPickerController {
            override fun getMinDate(): Calendar = Calendar.getInstance().apply {
                add(Calendar.YEAR, -1)
            }

            // Counts months inclusively from the minimum date to now. When both instants fall in
            // the same calendar month, the year gap is 1 and the month gap is 0, giving 1*12 + 0 +
            // 1 = 13. Calendar.MONTH is zero-based, but only differences are used, so the offset
            // cancels.
            override fun getMonthCount(): Int {
                val now = Calendar.getInstance()
                val min = getMinDate()
                return (now.get(Calendar.YEAR) - min.get(Calendar.YEAR)) * 12 +
                    now.get(Calendar.MONTH) - min.get(Calendar.MONTH) + 1
            }

            override fun onDaysSelected(selectedDays: SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay>) {

            }

            // year, moth and day go to DateUtils.toDate unchanged, and no offset is applied to the
            // month here.
            override fun setSelectedDate(year: Int, moth: Int, day: Int) {
                val date = DateUtils.toDate(year, moth, day)
                val intent = Intent()
                intent.putExtra("select_date", date)
                // The caller must match result code 2, which is neither RESULT_OK nor
                // RESULT_CANCELED, and read the date under "select_date".
                setResult(2, intent)
                finish()
            }
        })
        viewBinding.calendarView.refresh()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}

// The binding names the views after the layout's ids.
private val ActivityCalendarBinding.todayText get() = todayTxt
private val ActivityCalendarBinding.calendarView get() = touchelxDayPicker

/*
 * Screen for adding or editing one event reminder. The launching intent says which mode applies
 * and, when editing, carries the current content, date, time and repeat type. initData reads those
 * extras, then initView fills the text, date, time and repeat rows, using today's date and the
 * current time when none were given. The date row opens a year-month-day picker that is built on
 * first use and rewrites date on selection; the time and repeat rows open dialogs that write
 * straight into the shown text. Saving copies everything back into the same intent and ends the
 * activity with result code 0 for add or 1 for edit.
 */
package com.valrevo.device.eventreminder

import pickerbuilder.DatePickerBuilder
import pickerview.DatePickerView
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityAddEventReminderBinding
import com.valrevo.frame.dialog.RepeatDialog
import com.valrevo.widget.PickerTimeDialog
import java.util.Calendar
import java.util.Date
import app.ui.ext.setDebouncedClickListener
import date.DateUtils
import android.text.InputFilter

@Route(path = "/device_add_event_reminder/activity")
class AddEventReminderActivity : Hilt_AddEventReminderActivity<AddEventReminderViewModel, ActivityAddEventReminderBinding>() {

    /**
     * True when adding a new reminder; it chooses the toolbar title and the result code.
     */
    private var addMode = false
    /**
     * Id of the reminder being edited; it is -100 when the intent carries none, and it is passed
     * back unchanged on save.
     */
    private var dataId = -100
    private var content = ""
    /**
     * Selected date as yyyy/MM/dd text; the date picker parses it to preselect a day and rewrites
     * it on selection.
     */
    private var date = ""
    private var time = ""

    /**
     *   0: NO_REPEAT,  1: DAILY, 2: WEEKLY, 3: MONTHLY, 4: YEARLY
     */
    private var repeatType = 0
    /**
     * Repeat type read from the intent; 100 means none was given, which shows as no repeat and
     * leaves repeatType at 0.
     */
    private var initialRepeatType = 100

    /**
     * Built on first use and then kept, so later opens only reset its selected date.
     */
    private var datePicker: DatePickerView? = null
    
    override fun inflateBinding() = ActivityAddEventReminderBinding.inflate(layoutInflater)

    override fun initData(bundle: Bundle?) {
        addMode = intent.getBooleanExtra("EVENT_ADD_TYPE", false)
        dataId = intent.getIntExtra("EVENT_REMINDER_DATA_ID", -100)
        // In add mode, content, date and time stay empty, so initView falls back to today and the
        // current time.
        if (!addMode) {
            content = intent.getStringExtra("EVENT_REMINDER_INFO_CONTENT").toString()
            date = intent.getStringExtra("EVENT_REMINDER_INFO_DATE").toString()
            time = intent.getStringExtra("EVENT_REMINDER_INFO_TIME").toString()
            initialRepeatType = intent.getIntExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", 100)
        }
    }

    override fun initView() {
        if (addMode) {
            viewBinding!!.toolbar.setToolbarTitle(R.string.event_reminder_add_new)
        } else {
            viewBinding!!.toolbar.setToolbarTitle(R.string.event_reminder_edit)
        }
        viewBinding!!.toolbar.setBackAction {
            finish()
        }
        // Saving does nothing while the content is empty. The incoming intent is reused, so each
        // extra written here replaces the one read at start.
        // The save action is the toolbar's right text.
        viewBinding!!.toolbar.setToolbarRightTitle(R.string.lt_save)
        viewBinding!!.toolbar.setRigthAction {
            val editContent = viewBinding!!.editEventReminder.text
            if (editContent.isNotEmpty()) {
                intent.putExtra("EVENT_REMINDER_DATA_ID", dataId)
                intent.putExtra("EVENT_REMINDER_INFO_CONTENT", viewBinding!!.editEventReminder.text.toString())
                intent.putExtra("EVENT_REMINDER_INFO_DATE", date)
                // The time is read from the shown text rather than the time field, because the
                // time dialog writes only to the text.
                intent.putExtra("EVENT_REMINDER_INFO_TIME", viewBinding!!.eventReminderTimeTxt.text.toString())
                intent.putExtra("EVENT_REMINDER_INFO_REPEAT_TYPE", repeatType)
                if (addMode) {
                    // The caller tells a new reminder from an edit by this result code.
                    setResult(0, intent)
                } else {
                    setResult(1, intent)
                }
                finish()
            }
        }
        if (content.isNotEmpty()) {
            viewBinding!!.editEventReminder.text = Editable.Factory.getInstance().newEditable(content)
        }
        // Caps the content at 48 characters; the filter is set after prefilling, so it governs
        // later edits.
        viewBinding!!.editEventReminder.filters = arrayOf(InputFilter.LengthFilter(48))
        
        if (date.isNotEmpty()) {
            val dateStr = date
            val week = DateUtils.getWeekday(dateStr)
            // Shown as the date, two spaces, then its weekday name from DateUtils.
            viewBinding!!.eventReminderDateTxt.text = "${dateStr}  $week"
        } else {
            // With no date given, today is used and stored in date, so saving returns it even if
            // the picker is never opened; a month of 3 and a day of 5 format as 03 and 05.
            val (year, month, day) = DateUtils.getYearMonthDay(Date())
            val dateStr = String.format("%04d/%02d/%02d", year, month, day)
            date = dateStr
            val week = DateUtils.getWeekday(dateStr)
            viewBinding!!.eventReminderDateTxt.text = "${dateStr}  $week"
        }
        viewBinding!!.eventReminderDateLayout.setDebouncedClickListener {
            showDatePicker()
        }
        if (time.isNotEmpty()) {
            viewBinding!!.eventReminderTimeTxt.text = time
        } else {
            // With no time given, the current hour and minute are shown as two digits each, so 9
            // and 5 become 09:05.
            val (hour, minute) = DateUtils.getHourMinute(Date())
            val time = String.format("%02d:%02d", hour, minute)
            viewBinding!!.eventReminderTimeTxt.text = time
        }
        viewBinding!!.eventReminderTimeLayout.setDebouncedClickListener {
            // The dialog opens preselected at the time currently shown.
            val timeStr = viewBinding!!.eventReminderTimeTxt.text.toString()
            PickerTimeDialog
                .newInstance()
                .setOnSelectedListener { strTime ->
                    viewBinding!!.eventReminderTimeTxt.text = strTime
                }
                .setTitle(getString(R.string.event_reminder_select_time)).setSelected(timeStr).show(supportFragmentManager)
        }
        // Shows the label for the incoming repeat type; any value other than 0 to 4 or 100 leaves
        // the layout's own text.
        when (initialRepeatType) {
            100 -> {
                viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_no_repeat)
            }
            0 -> {
                viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_no_repeat)
            }
            1 -> {
                viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_day)
            }
            2 -> {
                viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_week)
            }
            3 -> {
                viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_month)
            }
            4 -> {
                viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_year)
            }
        }
        // Keep the returned repeat type in step with the one shown when editing
        if (initialRepeatType in 0..4) {
            repeatType = initialRepeatType
        }
        viewBinding!!.eventReminderRepeatLayout.setDebouncedClickListener {

            // Re-derive repeatType from the shown label so the dialog opens on the choice
            // currently displayed; a label that matches none of these keeps the previous value.
            val repeatText = viewBinding!!.eventReminderRepeatTxt.text
            if (repeatText == getString(R.string.event_reminder_no_repeat)) {
                repeatType = 0
            } else if (repeatText == getString(R.string.event_reminder_day)) {
                repeatType = 1
            } else if (repeatText == getString(R.string.event_reminder_week)) {
                repeatType = 2
            } else if (repeatText == getString(R.string.event_reminder_month)) {
                repeatType = 3
            } else if (repeatText == getString(R.string.event_reminder_year)) {
                repeatType = 4
            }
            RepeatDialog
                .newInstance()
                .setSelectedRepeat(repeatType)
                .setOnSelectListener { repeat ->
                    when (repeat) {
                        0 -> {
                            viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_no_repeat)
                            repeatType = 0
                        }
                        1 -> {
                            viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_day)
                            repeatType = 1
                        }
                        2 -> {
                            viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_week)
                            repeatType = 2
                        }
                        3 -> {
                            viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_month)
                            repeatType = 3
                        }
                        4 -> {
                            viewBinding!!.eventReminderRepeatTxt.text = getString(R.string.event_reminder_year)
                            repeatType = 4
                        }
                    }
                }.show(supportFragmentManager)
        }
    }

    private fun showDatePicker() {
        // Create picker if null, else update date
        if (datePicker == null) {
            createDatePicker()
        } else {
            // Reset the reused picker to the stored date, or to now when the date does not parse.
            val selected = Calendar.getInstance()
            DateUtils.parseDate(date, "yyyy/MM/dd")?.let { selected.time = it }
            datePicker?.setDate(selected)
        }
        datePicker?.show()
    }

    private fun createDatePicker() {
        val selectedDate = Calendar.getInstance()
        // Preselect the stored date, or now when it does not parse.
        DateUtils.parseDate(date, "yyyy/MM/dd")?.let { selectedDate.time = it }
        val startDate = Calendar.getInstance()
        // The selectable range runs from today to thirty years ahead.
        val endDate = Calendar.getInstance().apply { add(Calendar.YEAR, 30) }

        datePicker = DatePickerBuilder(this) { date, view ->
            onDateSelected(date, view)
        }
            .setDate(selectedDate)
            .setRange(startDate, endDate)
            .setLayout(R.layout.dialog_custom_pickerdate) { view -> setupPickerView(view) }
            .setItemsVisibleCount(24)
            .setTypes(booleanArrayOf(true, true, true, false, false, false))
            .setLabels(getString(R.string.birthday_activity_year), getString(R.string.birthday_activity_month), getString(
                R.string.birthday_activity_day), getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
            .setLineSpacing(3f)
            .setOffsets(0,0,0,40,0,-40)
            .setCyclic(true)
            .setPadding(resources.getDimensionPixelSize(R.dimen.dp_32))
            .setBackgroundColor(getColor(R.color.transparent))
            .setTextColor(getColor(R.color.dominant_color))
            .build()
    }

    /**
     * Binds the custom layout's title, finish and cancel views; all three must be TextViews or the
     * casts throw.
     */
    private fun setupPickerView(view: android.view.View) {
        val tvFinish = view.findViewById<View>(R.id.tv_finish) as TextView
        val ivCancel = view.findViewById<View>(R.id.iv_cancel) as TextView
        val tvTitle = view.findViewById<View>(R.id.tvTitle) as TextView

        tvTitle.text = getString(R.string.event_reminder_select_date)
        tvFinish.setOnClickListener { confirmPicker(it) }
        ivCancel.setOnClickListener { dismissPicker(it) }
    }

    /**
     * Finish confirms the selection and then closes the picker, while cancel only closes it and
     * leaves date unchanged.
     */
    private fun confirmPicker(view: android.view.View) {
        datePicker?.confirm()
        datePicker?.dismiss()
    }

    private fun dismissPicker(view: android.view.View) {
        datePicker?.dismiss()
    }

    private fun onDateSelected(date: Date, view: android.view.View) {
        // Stores the pick in the same yyyy/MM/dd form the picker parses when it reopens, and shows
        // it with its weekday.
        val selectedDate = DateUtils.formatDate(date, "yyyy/MM/dd")
        this.date = selectedDate
        val selectedWeekDay = DateUtils.getWeekday(this.date)
        viewBinding!!.eventReminderDateTxt.text = "$selectedDate  $selectedWeekDay"
    }
}

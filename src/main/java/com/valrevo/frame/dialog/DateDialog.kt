/*
 * Shows a bottom dialog with year, month and day NumberPickers and reports the chosen date through
 * a callback. Callers chain setTitleText, setDate and setOnDateSetListener on the instance from
 * newInstance before showing it, because convertView reads those fields once when the view is
 * built. The month and year pickers' change listeners keep the day picker's upper bound in step
 * with month length and leap years, using isLeapYear and the two month tables. Confirm passes the
 * three picker values to the listener and dismisses; cancel runs the cancel action, if set, and
 * dismisses.
 */
package com.valrevo.frame.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.NumberPicker
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import java.util.Calendar
import picker.PickerStyle

class DateDialog : BaseDialog() {
    private lateinit var yearPicker: NumberPicker
    private lateinit var monthPicker: NumberPicker
    private lateinit var dayPicker: NumberPicker

    private var title: String? = null

    /**
     * Preset date from setDate, 0 until set; month is 1-based (1 = January), matching the month
     * picker's 1..12 range.
     */
    private var year = 0
    private var month = 0
    private var day = 0


    companion object {
        fun newInstance(): DateDialog {
            return DateDialog()
        }
    }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_event_reminder_date
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)
        yearPicker = holder.getView(R.id.picker_year)
        // Keeps the picker's inner text field from taking focus, so values are chosen by scrolling
        // rather than typed.
        yearPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        yearPicker.setFormatter { year -> "$year" }
        val today = Calendar.getInstance()
        val todayYear = today.get(Calendar.YEAR)
        // Selectable years run from the current year up to 2099, so a preset year outside that
        // range cannot be shown as is.
        yearPicker.maxValue = 2099
        yearPicker.minValue = todayYear
        yearPicker.wrapSelectorWheel = true

        // Only February depends on the year: moving from 2024 to 2023 while month is 2 lowers the
        // day limit from 29 to 28, and NumberPicker pulls a selected 29 down to the new maximum.
        yearPicker.setOnValueChangedListener { _, _, newYear ->
            if (monthPicker.value == 2) {
                dayPicker.maxValue = if (isLeapYear(newYear)) 29 else 28
            }
        }
        val dimension = yearPicker.context.resources.getDimension(R.dimen.dp_24)
        //设置picker的字体大小和透明分隔线
        PickerStyle.applyTextSize(yearPicker, dimension)
        PickerStyle.applyDividerDrawable(yearPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))

        PickerStyle.applyDefaults(yearPicker)

        monthPicker = holder.getView(R.id.picker_month)
        monthPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        monthPicker.setFormatter { month -> "$month" }
        // Every month change resets the day limit: 31 for thirtyOneDayMonths, 30 for
        // thirtyDayMonths, otherwise February with 29 or 28 depending on the year currently in
        // yearPicker.
        monthPicker.setOnValueChangedListener { _, _, month ->
            when (month) {
                in thirtyOneDayMonths -> dayPicker.maxValue = 31
                in thirtyDayMonths -> dayPicker.maxValue = 30
                else -> if (isLeapYear(yearPicker.value)) dayPicker.maxValue = 29 else dayPicker.maxValue = 28
            }
        }
        monthPicker.maxValue = 12
        monthPicker.minValue = 1
        monthPicker.wrapSelectorWheel = false

        PickerStyle.applyTextSize(monthPicker, dimension)
        PickerStyle.applyDividerDrawable(monthPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))
        PickerStyle.applyDefaults(monthPicker)

        dayPicker = holder.getView(R.id.picker_day)
        dayPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        dayPicker.setFormatter { day -> "$day" }
        // The day limit for the preset date comes from the stored month and year, not from the
        // pickers; month is coerced into 1..12 only for this lookup, so an unset month of 0 gives
        // 31. Example: setDate(2024, 2, 29) gives 29 because 2024 is a leap year.
        dayPicker.maxValue = when (month.coerceIn(1, 12)) {
            in thirtyOneDayMonths -> 31
            in thirtyDayMonths -> 30
            else -> if (isLeapYear(year)) 29 else 28
        }
        dayPicker.minValue = 1
        dayPicker.wrapSelectorWheel = false

        PickerStyle.applyTextSize(dayPicker, dimension)
        PickerStyle.applyDividerDrawable(dayPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))
        PickerStyle.applyDefaults(dayPicker)

        // Values are assigned only after every range is set; with wrapping off NumberPicker moves
        // a value below the minimum up to it, so a month or day of 0 shows as 1.
        yearPicker.value = year
        monthPicker.value = month
        dayPicker.value = day

        // Reads the pickers at the moment of confirmation; the listener call is skipped when none
        // is set.
        holder.setOnClickListener(R.id.tv_ok) {
            val selectedYear = yearPicker.value
            val selectedMonth = monthPicker.value
            val selectedDay = dayPicker.value
            onDateSetListener?.invoke(selectedYear, selectedMonth, selectedDay)
            dismiss()
        }
        holder.setOnClickListener(R.id.tv_cancel) {
            onDateCancelAction?.invoke()
            dismiss()
        }
    }

    /**
     * 是否是闰年
     */
    private fun isLeapYear(year: Int): Boolean {
        // && binds tighter than ||: divisible by 4 but not by 100, or divisible by 400, so 2024
        // and 2000 are leap years and 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0
    }

    /**
     * 用于对话框标题
     */
    fun setTitleText(title: String?) = apply {
        this.title = title
    }

    /**
     * 用于设置默认日期
     */
    fun setDate(year: Int, month: Int, day: Int) = apply {
        this.year = year
        this.month = month
        this.day = day
    }

    private var onDateSetListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    /**
     * 设置选中对话框选中值的监听
     */
    fun setOnDateSetListener(onDateSetListener: ((year: Int, month: Int, day: Int) -> Unit)?) = apply {
        this.onDateSetListener = onDateSetListener
    }

    private var onDateCancelAction: (() -> Unit)? = null

    /**
     * Together with thirtyDayMonths this covers every month but 2, so February is the fallback
     * branch in both day-limit lookups.
     */
    private val thirtyOneDayMonths = intArrayOf(1, 3, 5, 7, 8, 10, 12)

    private val thirtyDayMonths = intArrayOf(4, 6, 9, 11)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Margin and bottom placement are set on BaseDialog before delegating dialog creation to
        // it.
        setMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    private var onDismissListener: ((dialog: DialogInterface) -> Unit)? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dialog)
    }

    private var onCancelListener: ((dialog: DialogInterface) -> Unit)? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke(dialog)
    }
}

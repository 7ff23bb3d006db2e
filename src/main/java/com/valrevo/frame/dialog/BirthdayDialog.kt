/*
 * A bottom dialog where the user picks a birth year, month and day on three NumberPickers, with
 * the day range kept valid for the chosen month and leap year. Callers chain setDate, setTitle and
 * setOnConfirmListener to fill fields that convertView reads when it builds the pickers. The
 * confirm button passes the wheel values to the listener, then dismisses.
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

class BirthdayDialog : BaseDialog() {

    companion object {

        fun create(): BirthdayDialog {
            return BirthdayDialog()
        }

    }

    /**
     * Starting selection set by setDate. NumberPicker clamps out-of-range values when the wheel
     * doesn't wrap, so the zero defaults land on the lowest year, month 1 and day 1.
     */
    private var year: Int = 0

    private var month: Int = 0

    private var day: Int = 0

    private var title: String? = null

    private var onCancelListener: ((DialogInterface) -> Unit)? = null

    private var onDismissListener: ((DialogInterface) -> Unit)? = null

    private var onCancelClickListener: (() -> Unit)? = null

    /**
     * Gets the month as 1–12, straight from the month wheel.
     */
    private var onConfirmListener: ((year: Int, month: Int, day: Int) -> Unit)? = null

    private lateinit var yearPicker: NumberPicker

    private lateinit var monthPicker: NumberPicker

    private lateinit var dayPicker: NumberPicker

    /**
     * Months with 31 days. The two arrays leave out only February, which falls to the else
     * branches below.
     */
    private val daysWith31 = intArrayOf(1, 3, 5, 7, 8, 10, 12)
    private val daysWith30 = intArrayOf(4, 6, 9, 11)

    override fun setUpLayoutId(): Int = R.layout.dialog_user_fill_birthday


    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)
        //年
        yearPicker = holder.getView(R.id.picker_year)
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values can't be typed in.
        yearPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS


        //年格式化
        yearPicker.setFormatter {
            "$it"
        }

        val calendar = Calendar.getInstance()
        // The range is 100 to 16 years back from the current year, so a current year of N gives
        // N-100 to N-16.
        val minYear = calendar.get(Calendar.YEAR) - 100
        val maxYear = calendar.get(Calendar.YEAR) - 16


        yearPicker.maxValue = maxYear
        yearPicker.minValue = minYear
        yearPicker.wrapSelectorWheel = false
        // Only February depends on the year. Changing from a leap year to a non-leap year while
        // February 29 is shown drops the day to 28, because NumberPicker clamps its value when the
        // max shrinks.
        yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            //2月份时,如果选择的是闰年,则可以选择29号,不是的话只能选到28号
            if (monthPicker.value == 2) {
                if (isLeapYear(newVal)) {
                    dayPicker.maxValue = 29
                } else {
                    dayPicker.maxValue = 28
                }
            }

        }
        val size = yearPicker.context.resources.getDimension(R.dimen.dp_24)
        PickerStyle.applyTextSize(yearPicker, size)
        PickerStyle.applyDividerDrawable(yearPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))
        PickerStyle.applyDefaults(yearPicker)


        //月
        monthPicker = holder.getView(R.id.picker_month)
        monthPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        monthPicker.setFormatter { "$it" }
        // For example, moving from March 31 to April sets the max to 30, and the day wheel clamps
        // to 30.
        monthPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            when {
                //月份是31天的
                daysWith31.contains(newVal) -> {
                    dayPicker.maxValue = 31
                }
                //月份是30天的
                daysWith30.contains(newVal) -> {
                    dayPicker.maxValue = 30
                }
                //2月份,如果是闰年则是29天,不是则是28天
                else -> {
                    if (isLeapYear(yearPicker.value)) {
                        dayPicker.maxValue = 29
                    } else {
                        dayPicker.maxValue = 28
                    }
                }
            }
        }
        monthPicker.maxValue = 12
        monthPicker.minValue = 1
        monthPicker.wrapSelectorWheel = false
        PickerStyle.applyTextSize(monthPicker, size)
        PickerStyle.applyDividerDrawable(monthPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))
        PickerStyle.applyDefaults(monthPicker)

        //日
        dayPicker = holder.getView(R.id.picker_day)
        dayPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        dayPicker.setFormatter { "$it" }
        // Setting a value in code fires no change listener, so the first day range is worked out
        // here. coerceIn maps an unset month 0 to 1, which gives 31 days.
        dayPicker.maxValue = when {
            daysWith31.contains(month.coerceIn(1, 12)) -> 31
            daysWith30.contains(month.coerceIn(1, 12)) -> 30
            else -> {
                if (isLeapYear(year)) {
                    29
                } else {
                    28
                }
            }
        }
        dayPicker.minValue = 1
        dayPicker.wrapSelectorWheel = false
        PickerStyle.applyTextSize(dayPicker, size)
        PickerStyle.applyDividerDrawable(dayPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))
        PickerStyle.applyDefaults(dayPicker)

        // These are set only after every range is final, so clamping uses the right bounds.
        yearPicker.value = year
        monthPicker.value = month
        dayPicker.value = day


        // Reads the wheels at click time rather than the fields set by setDate.
        holder.setOnClickListener(R.id.tv_ok) {
            val year = yearPicker.value
            val month = monthPicker.value
            val day = dayPicker.value

            onConfirmListener?.invoke(year, month, day)
            dismiss()
        }

        holder.setOnClickListener(R.id.tv_cancel) {
            onCancelClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * onCancel fires only on back press or an outside touch. onDismiss below runs after every
     * close, including both buttons.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelListener?.invoke(dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(dialog)
    }


    /**
     * Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
     */
    private fun isLeapYear(year: Int): Boolean {
        return ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
    }

    /**
     * Only stores the fields. convertView reads them when the view is built, so call this before
     * showing.
     */
    fun setDate(year: Int, month: Int, day: Int): BirthdayDialog {
        this.year = year
        this.month = month
        this.day = day
        return this
    }

    fun setOnConfirmListener(onConfirmListener: ((Int, Int, Int) -> Unit)?): BirthdayDialog {
        this.onConfirmListener = onConfirmListener
        return this
    }

    fun setTitle(title: String?): BirthdayDialog {
        this.title = title
        return this
    }

}

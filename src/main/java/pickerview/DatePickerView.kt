/*
 * Shows a date-and-time picker as a bottom dialog, with one WheelView for each field whose type
 * flag is on, all inside the layout's timepicker container. The constructor builds the wheels and
 * their value lists from Options, then calls setDate to show options.date. Every wheel change
 * calls refreshDays, which rebuilds the day list so it fits the chosen year and month.
 * selectedDate reads the wheels back into a Calendar and keeps it inside the start and end bounds.
 * returnData passes that date and the root view to the builder's listener.
 */
package pickerview

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.renrolin.talbeto.R
import java.util.Calendar
import java.util.Date

/**
 * 日期选择弹窗：底部弹出，年、月、日（以及按 type 打开的时、分、秒）各一个滚轮，放在自定义布局的
 * timepicker 容器里。Built by pickerbuilder.DatePickerBuilder; returnData() hands the wheels' date
 * to the builder's listener.
 */
class DatePickerView internal constructor(
    private val context: Context,
    private val options: Options,
) {

    /**
     * What the builder collected.
     */
    internal class Options(val listener: (Date, View) -> Unit) {
        var date: Calendar = Calendar.getInstance()
        var start: Calendar? = null
        var end: Calendar? = null
        var layoutRes: Int = R.layout.dialog_custom_pickerdate
        var customListener: ((View) -> Unit)? = null
        var textSize: Int = 18
        /**
         * One flag per wheel, in the order year, month, day, hour, minute, second. The default
         * shows only the three date wheels. labels and xOffsets use the same indices.
         */
        var type: BooleanArray = booleanArrayOf(true, true, true, false, false, false)
        var labels: Array<String?> = arrayOfNulls(6)
        var lineSpacingMultiplier: Float = 1.6f
        var itemsVisible: Int = 7
        var xOffsets: IntArray = IntArray(6)
        var centerLabel: Boolean = true
        var dividerColor: Int = 0xFFd5d5d5.toInt()
        var itemHeight: Int = 0
        var bgColor: Int = 0xFFFFFFFF.toInt()
        var textColorCenter: Int = 0xFF2a2a2a.toInt()
        var cyclic: Boolean = false
        var padding: Int = 0
    }

    private val dialog = Dialog(context)
    private val root: View = LayoutInflater.from(context).inflate(options.layoutRes, null, false)
    /**
     * A slot stays null when its field's flag is off. Later code reaches the wheels only through
     * ?., so a missing wheel leaves its field untouched.
     */
    private val wheels = arrayOfNulls<WheelView>(6)

    // The wheels show these values; the year wheel runs over the allowed range.
    private val years: List<Int>
    /**
     * Uses the same indices as wheels. selectedDate writes each wheel's value into the field at
     * its index, except the month, which it shifts by one.
     */
    private val calendarFields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )

    init {
        val now = Calendar.getInstance().get(Calendar.YEAR)
        // With no start or end, the list runs from 100 years before the current year to 100 years
        // after it, 201 years in all. A start or end replaces that end of the list.
        val first = options.start?.get(Calendar.YEAR) ?: (now - 100)
        val last = options.end?.get(Calendar.YEAR) ?: (now + 100)
        years = (first..last).toList()
        // If the layout has no timepicker view, the inflated root itself holds the wheels. That
        // root must then be a ViewGroup, or the cast throws.
        val container = root.findViewById<LinearLayout>(R.id.timepicker) ?: (root as ViewGroup)
        container.setBackgroundColor(options.bgColor)
        container.setPadding(options.padding, container.paddingTop, options.padding, container.paddingBottom)
        for (i in 0 until 6) {
            if (!options.type[i]) continue
            val wheel = WheelView(context)
            wheel.setCyclic(options.cyclic)
            wheel.setItemsVisibleCount(options.itemsVisible)
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier)
            wheel.setDividerColor(options.dividerColor)
            wheel.setTextColorCenter(options.textColorCenter)
            wheel.setTextSize(options.textSize.toFloat())
            wheel.isCenterLabel(options.centerLabel)
            options.labels[i]?.let { wheel.setLabel(it) }
            wheel.translationX = options.xOffsets[i].toFloat()
            // Any wheel change rebuilds the day list, so changing the year or month corrects the
            // number of days.
            wheel.setOnItemSelectedListener { refreshDays() }
            // A width of zero with weight 1 gives every shown wheel an equal share of the row.
            container.addView(wheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            wheels[i] = wheel
        }
        // The day wheel gets no adapter here: refreshDays, reached through setDate below, builds
        // it. Month items run 1 to 12, so a month's item index equals its Calendar.MONTH value.
        // Hour, minute and second indices equal their values.
        wheels[0]?.setAdapter(ArrayWheelAdapter(years))
        wheels[1]?.setAdapter(ArrayWheelAdapter((1..12).toList()))
        wheels[3]?.setAdapter(ArrayWheelAdapter((0..23).toList()))
        wheels[4]?.setAdapter(ArrayWheelAdapter((0..59).toList()))
        wheels[5]?.setAdapter(ArrayWheelAdapter((0..59).toList()))
        options.customListener?.invoke(root)
        dialog.setContentView(root)
        dialog.window?.let {
            // A transparent window background lets the layout's own background show. The dialog
            // sits at the bottom at full width.
            it.setBackgroundDrawable(ColorDrawable(0))
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // This runs last, once every adapter exists.
        setDate(options.date)
    }

    /**
     * Moves the wheels to [calendar], kept inside the allowed range.
     */
    fun setDate(calendar: Calendar) {
        val date = clamp(calendar)
        // A year missing from the list gives indexOf -1, which is raised to 0, the first year.
        wheels[0]?.currentItem = years.indexOf(date.get(Calendar.YEAR)).coerceAtLeast(0)
        wheels[1]?.currentItem = date.get(Calendar.MONTH)
        // The day list is rebuilt for the new year and month before the day is set. That way, for
        // example, day 29 of a leap-year February has an item to land on.
        refreshDays()
        wheels[2]?.currentItem = date.get(Calendar.DAY_OF_MONTH) - 1
        wheels[3]?.currentItem = date.get(Calendar.HOUR_OF_DAY)
        wheels[4]?.currentItem = date.get(Calendar.MINUTE)
        wheels[5]?.currentItem = date.get(Calendar.SECOND)
    }

    /**
     * The date the wheels show, kept inside the allowed range.
     */
    fun selectedDate(): Date {
        val calendar = Calendar.getInstance()
        // The result starts as a copy of options.date. A field whose wheel is hidden keeps that
        // date's value, and options.date itself is not changed.
        calendar.timeInMillis = options.date.timeInMillis
        // Setting day 1 first stops the month change from rolling over. With the 31st still set
        // and the month wheel at 2, setting MONTH to 1 would land in March. Without a day wheel,
        // the day stays 1.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        for (i in 0 until 6) {
            val wheel = wheels[i] ?: continue
            val value = wheel.adapter.getItem(wheel.currentItem) as? Int ?: continue
            when (i) {
                // The month wheel shows 1 to 12 while Calendar months start at 0, so wheel value 3
                // becomes 2, which is March.
                1 -> calendar.set(Calendar.MONTH, value - 1)
                else -> calendar.set(calendarFields[i], value)
            }
        }
        return clamp(calendar).time
    }

    /**
     * 回调监听：gives the selected date to the builder's listener.
     */
    fun returnData() {
        // The root view goes along so the listener can read other views of the custom layout.
        options.listener(selectedDate(), root)
    }

    /**
     * The same as [returnData]: confirms the wheels' date.
     */
    fun confirm() = returnData()

    fun submit() = returnData()

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean = dialog.isShowing

    // The day wheel follows the month: 28 to 31 days.
    private fun refreshDays() {
        val dayWheel = wheels[2] ?: return
        val calendar = Calendar.getInstance()
        // After clear(), only the year and month set below matter, so getActualMaximum gives that
        // month's length, for example 28 or 29 for February depending on the year.
        calendar.clear()
        wheels[0]?.let { calendar.set(Calendar.YEAR, years[it.currentItem.coerceIn(0, years.lastIndex)]) }
        wheels[1]?.let { calendar.set(Calendar.MONTH, it.currentItem) }
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val current = dayWheel.currentItem
        dayWheel.setAdapter(ArrayWheelAdapter((1..days).toList()))
        // The old position is kept where it fits. If day 31 (index 30) was showing and the month
        // changes to one with 30 days, the index is lowered to 29, which is day 30.
        dayWheel.currentItem = current.coerceIn(0, days - 1)
    }

    private fun clamp(calendar: Calendar): Calendar {
        val start = options.start
        val end = options.end
        return when {
            // Out-of-range input gives back a clone of the bound, so callers that change the
            // result leave options.start and options.end alone. In-range input is returned as the
            // same object.
            start != null && calendar.before(start) -> start.clone() as Calendar
            end != null && calendar.after(end) -> end.clone() as Calendar
            else -> calendar
        }
    }
}

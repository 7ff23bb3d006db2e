package pickerbuilder

import android.content.Context
import android.view.View
import pickerview.DatePickerView
import java.util.Calendar
import java.util.Date

/**
 * 日期选择弹窗的构建器：collects the range, the custom layout and the look of the wheels, then
 * build() makes the DatePickerView. [listener] gets the selected date when the view's
 * returnData() runs.
 */
class DatePickerBuilder(private val context: Context, listener: (Date, View) -> Unit) {

    private val options = DatePickerView.Options(listener)

    fun setDate(date: Calendar) = apply { options.date = date }

    fun setRangeDate(start: Calendar?, end: Calendar?) = apply {
        options.start = start
        options.end = end
    }

    /**
     * The dialog's layout; it must hold a LinearLayout with the id timepicker for the wheels.
     * [customListener] gets the inflated view to wire its buttons.
     */
    fun setLayoutRes(res: Int, customListener: (View) -> Unit) = apply {
        options.layoutRes = res
        options.customListener = customListener
    }

    fun setContentTextSize(size: Int) = apply { options.textSize = size }

    /**
     * Which wheels show: year, month, day, hour, minute, second.
     */
    fun setType(type: BooleanArray) = apply { options.type = type }

    fun setLabel(year: String?, month: String?, day: String?, hours: String?, mins: String?, seconds: String?) = apply {
        options.labels = arrayOf(year, month, day, hours, mins, seconds)
    }

    fun setLineSpacingMultiplier(multiplier: Float) = apply { options.lineSpacingMultiplier = multiplier }

    fun setItemVisibleCount(count: Int) = apply { options.itemsVisible = count }

    fun setTextXOffset(year: Int, month: Int, day: Int, hours: Int, mins: Int, seconds: Int) = apply {
        options.xOffsets = intArrayOf(year, month, day, hours, mins, seconds)
    }

    fun setCenterLabel(centerLabel: Boolean) = apply { options.centerLabel = centerLabel }

    fun setDividerColor(color: Int) = apply { options.dividerColor = color }

    fun setItemHeight(height: Int) = apply { options.itemHeight = height }

    fun setBgColor(color: Int) = apply { options.bgColor = color }

    fun setTextColorCenter(color: Int) = apply { options.textColorCenter = color }

    /** Wheels wrap around at their ends. */
    fun setCyclic(cyclic: Boolean) = apply { options.cyclic = cyclic }

    /** Space left and right of the wheels, in pixels. */
    fun setPadding(padding: Int) = apply { options.padding = padding }

    fun setItemSpacing(padding: Int) = setPadding(padding)

    fun setItemPadding(padding: Int) = setPadding(padding)

    fun setRange(start: Calendar?, end: Calendar?) = setRangeDate(start, end)

    fun setLayout(res: Int, customListener: (View) -> Unit) = setLayoutRes(res, customListener)

    fun setItemsVisibleCount(count: Int) = setItemVisibleCount(count)

    fun setItemsVisible(count: Int) = setItemVisibleCount(count)

    fun setTypes(types: BooleanArray) = setType(types)

    fun setLabels(year: String?, month: String?, day: String?, hours: String?, mins: String?, seconds: String?) =
        setLabel(year, month, day, hours, mins, seconds)

    fun setLineSpacing(multiplier: Float) = setLineSpacingMultiplier(multiplier)

    fun setOffsets(year: Int, month: Int, day: Int, hours: Int, mins: Int, seconds: Int) =
        setTextXOffset(year, month, day, hours, mins, seconds)

    fun setTextOffsets(year: Int, month: Int, day: Int, hours: Int, mins: Int, seconds: Int) =
        setTextXOffset(year, month, day, hours, mins, seconds)

    fun setBackgroundColor(color: Int) = setBgColor(color)

    fun setTextColor(color: Int) = setTextColorCenter(color)

    fun build(): DatePickerView = DatePickerView(context, options)
}

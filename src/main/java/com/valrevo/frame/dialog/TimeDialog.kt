/*
 * Shows a bottom dialog with hour and minute NumberPickers and reports the chosen time through a
 * callback. Callers chain setTitleText, setTime and setOnTimeSetListener before showing it, since
 * convertView reads those fields once when the view is built. Hours range 0..23 and minutes 0..59,
 * and both wheels wrap, so scrolling past 59 comes back to 0. Confirm passes both picker values to
 * the listener and dismisses; cancel runs the optional cancel action and dismisses.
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
import picker.PickerStyle

class TimeDialog : BaseDialog() {
    private lateinit var hourPicker: NumberPicker
    private lateinit var minutePicker: NumberPicker

    private var title: String? = null

    /**
     * Preset time from setTime in 24-hour form; both default to 0, so a dialog opened without
     * setTime starts at hour 0, minute 0.
     */
    private var hour = 0
    private var minute = 0

    companion object {
        fun newInstance(): TimeDialog {
            return TimeDialog()
        }
    }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_event_reminder_time
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)
        hourPicker = holder.getView(R.id.picker_hour)
        // Keeps the inner text field from taking focus, so the hour is chosen by scrolling rather
        // than typed.
        hourPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        hourPicker.setFormatter { hour -> "$hour" }
        hourPicker.maxValue = 23
        hourPicker.minValue = 0
        hourPicker.wrapSelectorWheel = true
        val dimension = hourPicker.context.resources.getDimension(R.dimen.dp_24)
        //设置picker的字体大小和透明分隔线
        PickerStyle.applyTextSize(hourPicker, dimension)
        PickerStyle.applyDividerDrawable(hourPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))
        PickerStyle.applyDefaults(hourPicker)

        minutePicker = holder.getView(R.id.picker_minute)
        minutePicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Labels are plain decimals without padding: minute 5 is shown as 5, not 05.
        minutePicker.setFormatter { min -> "$min" }
        minutePicker.maxValue = 59
        minutePicker.minValue = 0
        minutePicker.wrapSelectorWheel = true
        PickerStyle.applyTextSize(minutePicker, dimension)
        PickerStyle.applyDividerDrawable(minutePicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))
        PickerStyle.applyDefaults(minutePicker)

        // Presets are applied after both ranges exist, so values within 0..23 and 0..59 show
        // unchanged.
        hourPicker.value = hour
        minutePicker.value = minute

        // Reads both pickers when confirmed, e.g. 14 and 5 for 14:05; the listener call is skipped
        // when none is set.
        holder.setOnClickListener(R.id.tv_ok) {
            val selectedHour = hourPicker.value
            val selectedMinute = minutePicker.value
            onTimeSetListener?.invoke(selectedHour, selectedMinute)
            dismiss()
        }
        holder.setOnClickListener(R.id.tv_cancel) {
            onCancelAction?.invoke()
            dismiss()
        }
    }

    /**
     * 用于对话框标题
     */
    fun setTitleText(title: String?) = apply {
        this.title = title
    }

    /**
     * 用于设置默认时间
     */
    fun setTime(hour: Int, minute: Int) = apply {
        this.hour = hour
        this.minute = minute
    }

    private var onTimeSetListener: ((hour: Int, minute: Int) -> Unit)? = null

    /**
     * 设置选中对话框选中值的监听
     */
    fun setOnTimeSetListener(onTimeSetListener: ((hour: Int, minute: Int) -> Unit)?) = apply {
        this.onTimeSetListener = onTimeSetListener
    }

    private var onCancelAction: (() -> Unit)? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Margin and bottom placement are set on BaseDialog before it creates the dialog.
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

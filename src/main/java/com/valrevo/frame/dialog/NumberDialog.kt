/*
 * Shows a bottom dialog with one NumberPicker for choosing one of the integers passed to setValues
 * and returns the choice through the confirm listener. The picker itself works on indexes
 * 0..values.size-1 and displays the values as labels, so confirming maps the selected index back
 * into values. setValues, setDefaultValue, setTitleText and setOnConfirmListener must be called
 * before the view is built, since convertView reads them then.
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

class NumberDialog : BaseDialog() {
    private var title: String? = null
    private var defaultValue = 0
    private var values = arrayListOf<Int>()
    private var onConfirmListener: ((Int) -> Unit)? = null
    private var onCancelAction: (() -> Unit)? = null

    companion object {
        fun newInstance(): NumberDialog {
            return NumberDialog()
        }
    }

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_normal_number
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)
        val numberPicker: NumberPicker = holder.getView(R.id.picker_number)
        numberPicker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // An empty list would give maxValue -1, which NumberPicker rejects, so values must hold at
        // least one item.
        numberPicker.maxValue = values.size - 1
        numberPicker.minValue = 0
        numberPicker.wrapSelectorWheel = false
        numberPicker.setFormatter { i -> "${values[i]}" }
        // Example: values [5, 10, 15] with default 10 selects index 1; when the default is absent,
        // indexOf gives -1 and NumberPicker, with wrapping off, sets the minimum, selecting the
        // first item.
        numberPicker.value = values.indexOf(defaultValue)
        numberPicker.wrapSelectorWheel = false

        // Displayed values take precedence over the formatter for the shown text; there is one
        // label per index of the 0..size-1 range.
        numberPicker.displayedValues = Array(values.size) { i ->
            "${values[i]}"
        }

        val dimension = numberPicker.context.resources.getDimension(R.dimen.dp_24)
        //设置picker的字体大小和透明分隔线
        PickerStyle.applyTextSize(numberPicker, dimension)

        PickerStyle.applyDividerDrawable(numberPicker, ColorDrawable(dialog.resources.getColor(android.R.color.transparent, null)))

        holder.setOnClickListener(R.id.tv_ok) {
            // Index 2 of [5, 10, 15] reports 15.
            onConfirmListener?.invoke(values[numberPicker.value])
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
     * 用于设置默认选中的值
     */
    fun setDefaultValue(defaultValue: Int) = apply {
        this.defaultValue = defaultValue
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes made to it before the view is built
     * are what the picker shows.
     */
    fun setValues(values: ArrayList<Int>) = apply {
        this.values = values
    }

    /**
     * 确定
     */
    fun setOnConfirmListener(onConfirmListener: ((Int) -> Unit)?) = apply {
        this.onConfirmListener = onConfirmListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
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

/*
 * The setters only store values and return the dialog for chaining. Nothing reaches the view until
 * convertView runs, so they must be called before the dialog is shown. convertView loads the
 * options into the wheel, picks the starting item and wires cancel and confirm. Both buttons
 * dismiss the dialog.
 */
package com.valrevo.widget

import android.widget.TextView
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

/**
 * 底部滚轮选择框：从 [setRangeList] 的选项中选一个，确定后把选中的那个对象交给
 * [setOnSelectedListener]。The wheel shows each option's text followed by [setSubfix]; it opens on
 * [setSelected] when that is one of the options (numbers match by value).
 */
open class PickerIntervalDialog : BaseDialog() {

    private var title: String? = null
    private var subfix: String? = null
    private var rangeList: List<Any> = emptyList()
    /**
     * This can be of any type; convertView matches it against the options by equality, or by value
     * when both are numbers.
     */
    private var selected: Any? = null
    private var onSelected: ((Any) -> Unit)? = null

    companion object {
        fun newInstance(): PickerIntervalDialog = PickerIntervalDialog().apply { setShowBottom(true) }
    }

    fun setTitle(title: String?): PickerIntervalDialog {
        this.title = title
        return this
    }

    /** Unit shown after the options, for example "min". */
    fun setSubfix(subfix: String?): PickerIntervalDialog {
        this.subfix = subfix
        return this
    }

    fun setRangeList(list: List<Any>): PickerIntervalDialog {
        rangeList = list
        return this
    }

    fun setSelected(selected: Any?): PickerIntervalDialog {
        this.selected = selected
        return this
    }

    fun setOnSelectedListener(listener: (Any) -> Unit): PickerIntervalDialog {
        onSelected = listener
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_interval_picker

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.getView<TextView>(R.id.tvTitle).text = title ?: ""
        val wheel = holder.getView<WheelView>(R.id.wheelView)
        wheel.setAdapter(ArrayWheelAdapter(rangeList))
        // Not cyclic, so scrolling stops at the first and last option.
        wheel.setCyclic(false)
        // A null unit leaves the wheel's label untouched.
        subfix?.let { wheel.setLabel(it) }
        // 数字按数值比较，所以 7L 也能选中选项 7
        val index = rangeList.indexOfFirst { it == selected || (it is Number && selected is Number && it.toLong() == (selected as Number).toLong()) }
        // A selection that isn't among the options, or is null, opens on the first one. For
        // example, 10 with the options 3 to 9 starts on 3.
        wheel.setCurrentItem(if (index >= 0) index else 0)
        holder.setOnClickListener(R.id.tvCancel) { dismiss() }
        holder.setOnClickListener(R.id.tvConfirm) {
            // The option is read at the wheel's position when the button is tapped. With an empty
            // list getOrNull gives null, so the listener isn't called, but the dialog still
            // closes.
            rangeList.getOrNull(wheel.currentItem)?.let { onSelected?.invoke(it) }
            dismiss()
        }
    }
}

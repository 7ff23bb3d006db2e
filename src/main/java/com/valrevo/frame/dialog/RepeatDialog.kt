/*
 * A bottom dialog offers five tappable text rows that choose a reminder repeat rule coded 0 to 4:
 * none, daily, weekly, monthly and yearly. Callers chain setSelectedRepeat and setOnSelectListener
 * before showing the dialog. convertView binds the rows, wires each click to a handler that
 * reports a fixed code and dismisses, and highlights the row for the stored code. There is no
 * confirm step, so a single tap is the choice.
 */
package com.valrevo.frame.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

/**
 * 重复设置对话框
 *
 * 用于选择提醒的重复规则。该对话框提供5种重复选项：
 * - 不重复 (None)
 * - 每天 (Daily)
 * - 每周 (Weekly)
 * - 每月 (Monthly)
 * - 每年 (Yearly)
 *
 * 选中项高亮显示。
 */
class RepeatDialog : BaseDialog() {

    companion object {
        fun newInstance() = RepeatDialog()
    }

    /** 选择回调，返回选择的重复类型 */
    private var selectCallback: ((Int) -> Unit)? = null

    /** 对话框关闭监听回调 */
    private var dismissListener: ((DialogInterface) -> Unit)? = null

    /** 当前选中的重复类型 */
    private var selectedRepeat: Int = 0

    /** 不重复文本视图 */
    private lateinit var noRepeatText: TextView

    /** 每天重复文本视图 */
    private lateinit var dayRepeatText: TextView

    /** 每周重复文本视图 */
    private lateinit var weekRepeatText: TextView

    /** 每月重复文本视图 */
    private lateinit var monthRepeatText: TextView

    /** 每年重复文本视图 */
    private lateinit var yearRepeatText: TextView

    /**
     * 点击不重复选项
     */
    private fun onNoRepeatClick(view: View) {
        // Each handler's code must match the branch for the same row in convertView's when
        // mapping, or the highlight and the reported value will differ.
        selectCallback?.invoke(0)
        dismiss()
    }

    /**
     * 点击每天重复选项
     */
    private fun onDayRepeatClick(view: View) {
        selectCallback?.invoke(1)
        dismiss()
    }

    /**
     * 点击每周重复选项
     */
    private fun onWeekRepeatClick(view: View) {
        selectCallback?.invoke(2)
        dismiss()
    }

    /**
     * 点击每年重复选项
     */
    private fun onYearRepeatClick(view: View) {
        // The yearly handler is declared before the monthly one but still reports 4, matching the
        // when branch for yearRepeatText.
        selectCallback?.invoke(4)
        dismiss()
    }

    /**
     * 点击每月重复选项
     */
    private fun onMonthRepeatClick(view: View) {
        selectCallback?.invoke(3)
        dismiss()
    }

    /**
     * 设置选择监听器
     *
     * @param listener 选择回调函数
     * @return 当前对话框实例（链式调用）
     */
    fun setOnSelectListener(listener: ((Int) -> Unit)?): RepeatDialog {
        // Passing null clears the callback; a tap still dismisses the dialog but reports nothing.
        this.selectCallback = listener
        return this
    }

    /**
     * 设置当前选中的重复类型
     *
     * @param repeat 重复类型标识
     * @return 当前对话框实例（链式调用）
     */
    fun setSelectedRepeat(repeat: Int): RepeatDialog {
        // The value is read only in convertView, so changing it after the view is bound does not
        // move the highlight.
        this.selectedRepeat = repeat
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_event_reminder_repeat

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        // 初始化各个重复选项视图
        this.noRepeatText = holder.getView(R.id.noRepeatTxt)
        this.noRepeatText.setOnClickListener { v -> onNoRepeatClick(v) }

        this.dayRepeatText = holder.getView(R.id.dayRepeatTxt)
        this.dayRepeatText.setOnClickListener { v -> onDayRepeatClick(v) }

        this.weekRepeatText = holder.getView(R.id.weekRepeatTxt)
        this.weekRepeatText.setOnClickListener { v -> onWeekRepeatClick(v) }

        this.monthRepeatText = holder.getView(R.id.monthRepeatTxt)
        this.monthRepeatText.setOnClickListener { v -> onMonthRepeatClick(v) }

        this.yearRepeatText = holder.getView(R.id.yearRepeatTxt)
        this.yearRepeatText.setOnClickListener { v -> onYearRepeatClick(v) }

        // 根据当前选中状态设置选项高亮显示
        val selectedView = when (selectedRepeat) {
            0 -> noRepeatText
            1 -> dayRepeatText
            2 -> weekRepeatText
            3 -> monthRepeatText
            4 -> yearRepeatText
            else -> null
        }
        // Only the matched row is changed; the other rows keep the state and colour they have in
        // the layout.
        selectedView?.setSelected(true)
        selectedView?.setTextColor(resources.getColor(R.color.dominant_color))
    }

    /**
     * 创建对话框
     *
     * @param savedInstanceState 对话框状态保存数据
     * @return 创建的Dialog实例
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The margin and bottom placement are set before super.onCreateDialog builds the Dialog.
        setMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * 对话框关闭时调用
     *
     * @param dialog Dialog实例
     */
    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, then the optional listener gets the same DialogInterface.
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }
}

/*
 * A bottom dialog lets the user pick a height in feet and inches on two wheel pickers. Callers
 * chain setters for the initial feet and inches, the title and the confirm callback before the
 * dialog is shown, because convertView reads these fields only when it binds the layout. On
 * confirm, the feet value is read through the foot adapter and the inches from the inch wheel's
 * index. Both go to the callback, and then the dialog dismisses. Cancel runs its own callback and
 * dismisses, and wheel scrolling only logs the picked value.
 */
package com.valrevo.frame.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import logging.Logger
/**
 * 英制身高选择弹窗
 * - 支持设置初始值
 * - 支持选择回调
 */
class ImperialHeightDialog : BaseDialog() {

    /**
     * Both factories return a new dialog with default fields: title null, 0 ft and 0 in, and no
     * callbacks.
     */
    companion object {
        fun newInstance() = ImperialHeightDialog()

        fun create() = ImperialHeightDialog()

        /**
         * Callers reach [newInstance] as ImperialHeightDialog.factory.newInstance().
         */
        val factory: Companion get() = this
    }

    /**
     * Both pickers are assigned only in convertView, so the setup and click handlers must not run
     * before the layout is bound.
     */
    private lateinit var footPicker: WheelView   // 英尺选择器
    private lateinit var inchPicker: WheelView   // 英寸选择器
    private var confirmCallback: ((Int, Int) -> Unit)? = null // 确认回调
    private var cancelListener: ((DialogInterface) -> Unit)? = null // 取消监听
    private var dismissListener: ((DialogInterface) -> Unit)? = null // 关闭监听
    private var cancelCallback: (() -> Unit)? = null // 取消回调
    /**
     * These hold height values, not wheel indices; the default 0 ft is not in the 1..7 list, so
     * the foot wheel falls back to its first row, 1 ft.
     */
    private var initialFoot: Int = 0 // 初始英尺
    private var initialInch: Int = 0 // 初始英寸
    private var title: String? = null // 标题

    /**
     * 点击确认
     */
    private fun onConfirmClick(view: View) {
        confirmCallback?.let {
            // Foot index 0 holds 1 ft, so the value comes from the adapter item; for example,
            // index 4 gives 5 ft.
            val foot = footPicker.adapter.getItem(footPicker.currentItem) as Int
            // 英寸取当前索引（0~11 与数值一致）
            it.invoke(foot, inchPicker.currentItem)
        }
        // The dialog dismisses whether or not a confirm callback was registered.
        dismiss()
    }

    /**
     * 点击取消
     */
    private fun onCancelClick(view: View) {
        cancelCallback?.invoke()
        dismiss()
    }

    /**
     * 英尺选择变化
     */
    private fun onFootSelected(index: Int) {
        // The adapter item is logged rather than the index, so index 0 logs 1 ft.
        Logger.info("${footPicker.adapter.getItem(index)}英尺")
    }

    /**
     * 英寸选择变化
     */
    private fun onInchSelected(index: Int) {
        Logger.info("${inchPicker.adapter.getItem(index)}英寸")
    }

    /**
     * 初始化英尺选择器
     */
    private fun setupFootPicker(selected: Int) {
        // Index is value minus one here, unlike the inch wheel.
        val data = (1..7).toList() // 英尺 1~7
        footPicker.adapter = ArrayWheelAdapter(data)
        footPicker.setDividerColor(Color.TRANSPARENT)
        footPicker.setCyclic(false)
        footPicker.setItemsVisibleCount(3)
        footPicker.setLineSpacingMultiplier(3.0f)
        footPicker.setLabel(getString(R.string.unit_foot)) // ft（自定义资源）

        footPicker.setOnItemSelectedListener { index -> onFootSelected(index) }

        // indexOf returns -1 for a value outside 1..7; for example, 8 selects index 0 (1 ft),
        // while 5 selects index 4.
        val selIdx = footPicker.adapter.indexOf(selected)
        if (selIdx > -1) {
            footPicker.currentItem = selIdx
        } else {
            footPicker.currentItem = 0
        }
    }

    /**
     * 初始化英寸选择器
     */
    private fun setupInchPicker(selected: Int) {
        // With 0..11 each index equals its inch value, which is why onConfirmClick passes
        // currentItem directly.
        val data = (0..11).toList() // 英寸 0~11
        inchPicker.adapter = ArrayWheelAdapter(data)
        inchPicker.setDividerColor(Color.TRANSPARENT)
        inchPicker.setCyclic(false)
        inchPicker.setItemsVisibleCount(3)
        inchPicker.setLineSpacingMultiplier(3.0f)
        inchPicker.setLabel(getString(R.string.unit_inch)) // in（自定义资源）

        inchPicker.setOnItemSelectedListener { index -> onInchSelected(index) }

        // An out-of-range inch such as 12 or -1 resets the wheel to index 0, which is 0 in.
        val selIdx = inchPicker.adapter.indexOf(selected)
        if (selIdx > -1) {
            inchPicker.currentItem = selIdx
        } else {
            inchPicker.currentItem = 0
        }
    }

    // region 辅助设置/回调注册
    /**
     * 设置初始值
     */
    fun setInitialHeight(foot: Int, inch: Int): ImperialHeightDialog {
        // Values are not checked here; values out of range are handled by the fallback in the
        // picker setup.
        this.initialFoot = foot
        this.initialInch = inch
        return this
    }

    /**
     * 设置确认回调
     */
    fun setOnConfirmListener(listener: ((Int, Int) -> Unit)?): ImperialHeightDialog {
        this.confirmCallback = listener
        return this
    }

    /**
     * 设置标题
     */
    fun setDialogTitle(title: String?): ImperialHeightDialog {
        this.title = title
        return this
    }

    /**
     * These aliases delegate to the setters above and return the same instance for chaining.
     */
    fun setTitle(title: String?): ImperialHeightDialog = setDialogTitle(title)

    fun setValue(foot: Int, inch: Int): ImperialHeightDialog = setInitialHeight(foot, inch)

    fun setOnSelectListener(listener: ((Int, Int) -> Unit)?): ImperialHeightDialog = setOnConfirmListener(listener)
    // endregion

    /**
     * 设置弹窗布局资源
     */
    override fun setUpLayoutId(): Int = R.layout.dialog_user_fill_height_imperial

    /**
     * 绑定视图和初始化数据
     */
    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)

        // Each picker must be assigned before its setup call, because the setup code dereferences
        // the field at once.
        footPicker = holder.getView(R.id.picker_height)
        setupFootPicker(initialFoot)

        inchPicker = holder.getView(R.id.picker_height2)
        setupInchPicker(initialInch)

        holder.setOnClickListener(R.id.tv_ok) { v -> onConfirmClick(v) }
        holder.setOnClickListener(R.id.tv_cancel) { v -> onCancelClick(v) }
    }

    /**
     * 取消监听
     */
    override fun onCancel(dialog: DialogInterface) {
        // The base handling runs first, then the optional listener gets the same DialogInterface.
        super.onCancel(dialog)
        cancelListener?.invoke(dialog)
    }

    /**
     * 创建对话框
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * 关闭对话框
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }
}

/*
 * Dialog that shows a non-cyclic wheel of integer heights with a unit label and returns the value
 * the user confirms. Callers first supply the list through setValues or setData, and the starting
 * height and unit through setHeightWithUnit or setValue. convertView then finds the wheel,
 * initView fills it from values and positions it on height, and OK passes values[currentItem] to
 * confirmListener before dismissing. The list and starting height are read only when the view is
 * built, so they must be set before the dialog is shown.
 */
package com.valrevo.frame.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import com.contrarywind.view.WheelView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.contrarywind.adapter.ArrayWheelAdapter
import logging.Logger

/**
 * <pre>
 *     desc   : 修改身高
 * </pre>
 */
class HeightDialog : BaseDialog() {

    /**
     * Matched against entries of values by value, not used as an index.
     */
    private var height: Int = 0
    private var values: ArrayList<Int> = arrayListOf()

    private var unit: String? = null
    private var title: String? = null

    private var confirmListener: ((height: Int) -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null
    private var cancelListener: ((DialogInterface) -> Unit)? = null
    private var dismissListener: ((DialogInterface) -> Unit)? = null

    // 视图对象
    private lateinit var wvHeight: WheelView

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_user_fill_height
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)
        // wvHeight must be assigned here before initView runs, because initView reads it and a
        // lateinit property throws if read unassigned.
        wvHeight = holder.getView(R.id.picker_height)
        initView()
        holder.setOnClickListener(R.id.tv_ok) {
            // The wheel index is mapped back through values, so values must be non-empty when OK
            // is tapped.
            confirmListener?.invoke(values[wvHeight.currentItem])
            dismiss()
        }
        holder.setOnClickListener(R.id.tv_cancel) {
            cancelAction?.invoke()
            dismiss()
        }
    }

    fun initView() {
        wvHeight.adapter = ArrayWheelAdapter(values)
        wvHeight.setDividerColor(Color.TRANSPARENT)
        wvHeight.setCyclic(false)
        //显示三个
        wvHeight.setItemsVisibleCount(3)
        // 间距
        wvHeight.setLineSpacingMultiplier(3f)
        wvHeight.setLabel(unit)
        // This listener only logs the value and unit. The returned result is read from currentItem
        // on OK, not from here.
        wvHeight.setOnItemSelectedListener {
            val value = values[it]
            Logger.info("$value$unit")
        }
        // Preselects by value. With values [150, 160, 170], a height of 160 gives index 1 and
        // starts on 160, while 155 gives -1 and falls back to index 0, which is 150.
        val index = wvHeight.adapter.indexOf(height)
        if (index > -1) {
            wvHeight.currentItem = index
        } else {
            wvHeight.currentItem = 0
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.invoke(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke(dialog)
    }

    /**
     * height is preselected only if it equals an entry in values. unit also becomes the wheel
     * label and the suffix in the log.
     */
    fun setHeightWithUnit(height: Int, unit: String): HeightDialog {
        this.height = height
        this.unit = unit
        return this
    }

    fun setConfirmListener(confirmListener: ((height: Int) -> Unit)?): HeightDialog {
        this.confirmListener = confirmListener
        return this
    }

    /**
     * Keeps the caller's ArrayList itself, while the List overload below first copies the entries
     * into a new ArrayList.
     */
    fun setValues(values: ArrayList<Int>): HeightDialog {
        this.values = values
        return this
    }

    fun setValues(values: List<Int>): HeightDialog = setValues(ArrayList(values))

    fun setTitle(title: String?): HeightDialog {
        this.title = title
        return this
    }

    fun setData(values: List<Int>): HeightDialog = setValues(values)

    fun setValue(height: Int, unit: String): HeightDialog = setHeightWithUnit(height, unit)

    fun setOnSelectListener(listener: ((height: Int) -> Unit)?): HeightDialog = setConfirmListener(listener)

    companion object {
        fun create(): HeightDialog {
            return HeightDialog()
        }

        fun newInstance(): HeightDialog = HeightDialog()

        /**
         * Callers reach [newInstance] as HeightDialog.factory.newInstance().
         */
        val factory: Companion get() = this
    }
}

/*
 * Dialog that lets the user pick a whole weight from a wheel. Callers chain the setters (title,
 * preset weight with unit, wheel values, confirm listener), then show it. convertView copies those
 * fields into the layout and wires the buttons: OK passes the value under the wheel to the
 * listener and closes, and Cancel only closes.
 */
package com.valrevo.frame.dialog

import android.app.Dialog
import android.os.Bundle
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder

/**
 * <pre>
 *     desc   : 修改体重
 * </pre>
 * A wheel of whole weights in the user's unit; OK reports the value under the wheel.
 */
class WeightDialog : BaseDialog() {

    /**
     * Preset weight, matched against values by value rather than by position.
     */
    private var weight: Int = 0
    /**
     * Wheel entries in display order; empty until setValues or setData is called.
     */
    private var values: List<Int> = emptyList()
    private var unit: String? = null
    private var title: String? = null
    private var confirmListener: ((weight: Int) -> Unit)? = null

    private lateinit var wvWeight: WheelView

    override fun setUpLayoutId(): Int {
        return R.layout.dialog_user_fill_weight
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Margin and bottom placement are set on the base class before it builds the dialog.
        setMargin(10).setShowBottom(true)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Reads the fields set by the chained setters, so the wheel takes their values as they stand
     * when this runs.
     */
    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.setText(R.id.tv_title, title)
        wvWeight = holder.getView(R.id.picker_weight)
        wvWeight.adapter = ArrayWheelAdapter(values)
        wvWeight.setCyclic(false)
        wvWeight.setItemsVisibleCount(3)
        wvWeight.setLineSpacingMultiplier(3f)
        wvWeight.setLabel(unit)
        // A preset weight outside the values starts the wheel at the first entry.
        wvWeight.currentItem = values.indexOf(weight).coerceAtLeast(0)
        holder.setOnClickListener(R.id.tv_ok) {
            // With no values the listener is skipped, because indexing values would throw; the
            // dialog still closes.
            if (values.isNotEmpty()) confirmListener?.invoke(values[wvWeight.currentItem])
            dismiss()
        }
        holder.setOnClickListener(R.id.tv_cancel) { dismiss() }
    }

    fun setTitle(title: String?): WeightDialog {
        this.title = title
        return this
    }

    /**
     * [unit] labels the wheel.
     */
    fun setWeightWithUnit(weight: Int, unit: String): WeightDialog {
        this.weight = weight
        this.unit = unit
        return this
    }

    /**
     * Alias of setWeightWithUnit with the same behaviour.
     */
    fun setValue(weight: Int, unit: String): WeightDialog = setWeightWithUnit(weight, unit)

    fun setValues(values: List<Int>): WeightDialog {
        this.values = values
        return this
    }

    /**
     * Alias of setValues.
     */
    fun setData(values: List<Int>): WeightDialog = setValues(values)

    fun setConfirmListener(confirmListener: ((weight: Int) -> Unit)?): WeightDialog {
        this.confirmListener = confirmListener
        return this
    }

    /**
     * Alias of setConfirmListener.
     */
    fun setOnSelectListener(listener: ((weight: Int) -> Unit)?): WeightDialog = setConfirmListener(listener)

    companion object {
        fun create(): WeightDialog = WeightDialog()

        // Same as create; both return a new, unconfigured dialog.
        fun newInstance(): WeightDialog = WeightDialog()

        /**
         * Callers reach [newInstance] as WeightDialog.factory.newInstance().
         */
        val factory: Companion get() = this
    }
}

/*
 * The setters only store the title, the start time and the listener. convertView builds two cyclic
 * wheels of zero-padded strings that start at 0, so an item's index equals its number. It places
 * the wheels on the parsed start time, and confirm joins the two chosen strings. Seconds in the
 * start time are dropped and never returned.
 */
package com.valrevo.widget

import android.widget.TextView
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.widget.dialog.BaseDialog
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import java.util.Locale

/**
 * 底部时间选择框：小时和分钟两个滚轮，确定后把 "HH:mm" 交给 [setOnSelectedListener]；
 * 打开时停在 [setSelected] 的时间（"HH:mm" 或 "HH:mm:ss"），没有时为 00:00。
 */
class PickerTimeDialog : BaseDialog() {

    private var title: String? = null
    private var selected: String? = null
    private var onSelected: ((String) -> Unit)? = null

    companion object {
        fun newInstance(): PickerTimeDialog = PickerTimeDialog().apply { setShowBottom(true) }
    }

    fun setTitle(title: String?): PickerTimeDialog {
        this.title = title
        return this
    }

    fun setSelected(time: String?): PickerTimeDialog {
        selected = time
        return this
    }

    fun setOnSelectedListener(listener: (String) -> Unit): PickerTimeDialog {
        onSelected = listener
        return this
    }

    override fun setUpLayoutId(): Int = R.layout.dialog_time_picker

    override fun convertView(holder: ViewHolder, dialog: BaseDialog) {
        holder.getView<TextView>(R.id.tvTitle).text = title ?: ""
        // Locale.ENGLISH keeps ASCII digits in any device language, so a result always looks like
        // "07:05".
        val hours = (0..23).map { String.format(Locale.ENGLISH, "%02d", it) }
        val minutes = (0..59).map { String.format(Locale.ENGLISH, "%02d", it) }
        val hourWheel = holder.getView<WheelView>(R.id.wheelHour)
        val minuteWheel = holder.getView<WheelView>(R.id.wheelMinute)
        hourWheel.setAdapter(ArrayWheelAdapter(hours))
        minuteWheel.setAdapter(ArrayWheelAdapter(minutes))
        hourWheel.setCyclic(true)
        minuteWheel.setCyclic(true)
        hourWheel.setLabel(getString(R.string.hour))
        minuteWheel.setLabel(getString(R.string.minute))
        // Only the first two colon-separated parts are read. A part that isn't a number becomes 0,
        // and values out of range are clamped. So "25:70" opens on 23:59, and "ab:05" opens on
        // 00:05.
        val parts = selected?.split(":").orEmpty()
        hourWheel.setCurrentItem(parts.getOrNull(0)?.trim()?.toIntOrNull()?.coerceIn(0, 23) ?: 0)
        minuteWheel.setCurrentItem(parts.getOrNull(1)?.trim()?.toIntOrNull()?.coerceIn(0, 59) ?: 0)
        holder.setOnClickListener(R.id.tvCancel) { dismiss() }
        holder.setOnClickListener(R.id.tvConfirm) {
            // Because index equals value, currentItem indexes straight into the string lists with
            // no conversion.
            onSelected?.invoke(hours[hourWheel.currentItem] + ":" + minutes[minuteWheel.currentItem])
            dismiss()
        }
    }
}

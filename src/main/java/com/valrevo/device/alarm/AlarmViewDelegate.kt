/*
 * Renders one alarm row for a RecyclerView through the multitype ItemViewDelegate contract.
 * onCreateViewHolder inflates the row and wires its listeners once. onBindViewHolder fills in the
 * time, the repeat text and the switch from an AlarmEntity, then stores that entity on the holder.
 * The integer repeat field packs bit 0 as the on/off state and bits 1 to 7 as the days, which
 * isEnabled and buildRepeatText decode. User taps go to AlarmActionListener with whatever alarm
 * the holder was last bound to.
 */
package com.valrevo.device.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.renrolin.talbeto.R
import com.valrevo.device.AlarmEntity

/**
 * 闹钟列表项视图代理，负责显示单个闹钟条目与处理交互事件。
 */
class AlarmViewDelegate(private val listener: AlarmActionListener) :
    ItemViewDelegate<AlarmEntity, AlarmViewDelegate.ViewHolder>() {

    interface AlarmActionListener {
        fun onSwitchChanged(alarmId: Int, state: Boolean)
        fun onItemClick(alarm: AlarmEntity)
    }

    /**
     * Listeners are attached once per holder and read the mutable alarm field when the event
     * fires, so a recycled holder reports its current item. A click before the first bind throws
     * on the !! check.
     */
    class ViewHolder(itemView: View, listener: AlarmActionListener) : RecyclerView.ViewHolder(itemView) {
        val enableSwitch: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.sc_enable)!!
        val timeView: TextView = itemView.findViewById<TextView>(R.id.tv_time)!!
        val repeatView: TextView = itemView.findViewById<TextView>(R.id.tv_label_repeat)!!
        var alarm: AlarmEntity? = null

        init {
            itemView.setOnClickListener { listener.onItemClick(alarm!!) }
            enableSwitch.setOnCheckedChangeListener { btn, state ->
                if (btn.isPressed) {
                    listener.onSwitchChanged(alarm?.sort!!, state)
                }
            }
        }
    }

    private val dayNameResIds = intArrayOf(
        R.string.device_alarm_monday,
        R.string.device_alarm_tuesday,
        R.string.device_alarm_wednesday,
        R.string.device_alarm_thursday,
        R.string.device_alarm_friday,
        R.string.device_alarm_saturday,
        R.string.device_alarm_sunday
    )

    /**
     * 构建重复信息描述。
     */
    fun buildRepeatText(context: Context, amPm: Int, repeat: Int): String {
        val builder = StringBuilder()
        // Shifting drops the enable bit, so mask holds only the seven day bits, and 0x7F means all
        // seven are set. Example: repeat 0x0B (binary 1011) is enabled, mask is 0x05, and the loop
        // yields bits 1 and 3, the Monday and Wednesday names joined by 、.
        val mask = repeat shr 1
        if (mask == 0) {
            builder.append(context.getString(R.string.device_alarm_no_repeat))
        } else if (mask == 0x7F) {
            builder.append(context.getString(R.string.device_alarm_everyday))
        } else {
            var shift = 1
            do {
                val includeDay = (repeat shr shift) and 0x01
                if (includeDay > 0) {
                    if (builder.isNotEmpty()) {
                        builder.append("、")
                    }
                    builder.append(context.getString(dayNameResIds[shift - 1]))
                }
                shift++
            } while (shift <= 7)
        }
        return builder.toString()
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AlarmEntity) {
        val enabled = isEnabled(item.repeat)
        holder.enableSwitch.isChecked = enabled
        holder.timeView.text = String.format("%02d:%02d", item.hour, item.minute)
        holder.repeatView.text = buildRepeatText(holder.itemView.context, item.type, item.repeat)
        holder.alarm = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.activity_device_alarm_list_item, parent, false)
        return ViewHolder(view, listener)
    }

    // 重复值的最低位表示闹钟开关状态
    fun isEnabled(repeat: Int): Boolean = (repeat and 0x01) == 0x01
}

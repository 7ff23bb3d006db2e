/*
 * Renders one alarm row in the deletion list through multitype's ItemViewDelegate. Each row shows
 * the time and a repeat summary decoded from the packed repeat field, and its delete icon is
 * routed to DeleteActionListener. onBindViewHolder stores the bound AlarmEntity on the holder, so
 * the single listener set in the holder's init acts on whatever alarm currently occupies the row.
 * Unlike the plain list delegate, it shows no enable switch.
 */
package com.valrevo.device.alarm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.renrolin.talbeto.R
import com.valrevo.device.AlarmEntity
import app.ui.ext.setDebouncedClickListener
/**
 * 闹钟删除列表项视图代理，负责显示单个闹钟条目与处理交互事件。
 */
class DeleteAlarmViewDelegate(private val listener: DeleteActionListener) :
    ItemViewDelegate<AlarmEntity, DeleteAlarmViewDelegate.ViewHolder>() {

    interface DeleteActionListener {
        fun onDeleteClick(alarm: AlarmEntity)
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

    class ViewHolder(itemView: View, listener: DeleteActionListener) : RecyclerView.ViewHolder(itemView) {
        val deleteIcon: ImageView = itemView.findViewById<ImageView>(R.id.iv_delete)!!
        val timeView: TextView = itemView.findViewById<TextView>(R.id.tv_time)!!
        val repeatView: TextView = itemView.findViewById<TextView>(R.id.tv_label_repeat)!!
        var alarm: AlarmEntity? = null

        init {
            // The click reads alarm when it fires, so it must come after a bind; before that the
            // !! check throws.
            deleteIcon.setDebouncedClickListener {
                listener.onDeleteClick(alarm!!)
            }
        }
    }

    /**
     * 构建重复信息描述。
     */
    fun buildRepeatText(context: Context, amPm: Int, repeat: Int): String {
        val builder = StringBuilder()
        // Bit 0 is the enable flag and is shifted out, and bits 1 to 7 map to dayNameResIds[0] to
        // [6]. Example: repeat 0xFE gives mask 0x7F and the everyday text, while 0x80 gives mask
        // 0x40 and only the seventh name, sunday.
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
        // %02d pads both parts, so hour 7 and minute 5 show as 07:05.
        holder.timeView.text = String.format("%02d:%02d", item.hour, item.minute)
        holder.repeatView.text = buildRepeatText(holder.itemView.context, item.type, item.repeat)
        holder.alarm = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.activity_device_alarm_list_delete_item, parent, false)
        return ViewHolder(view, listener)
    }
}

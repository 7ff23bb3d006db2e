/*
 * Binds MessageItem rows for a multitype RecyclerView adapter, each row showing a name and a
 * switch. A delegate-wide flag decides whether switches show each item's enable state. Because
 * setShowEnableState only changes that flag, the new value takes effect on rows bound after the
 * call, so the adapter must rebind to apply it. A switch toggled by the user reports the bound
 * item's package name and new state to the ItemCheckListener.
 */
package com.valrevo.device.message

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewDelegate
import com.renrolin.talbeto.R

class MessageViewDelegate(
    private val listener: ItemCheckListener
) : ItemViewDelegate<MessageItem, MessageViewDelegate.ViewHolder>() {
    private var showEnableState = false

    override fun onBindViewHolder(holder: ViewHolder, item: MessageItem) {
        holder.nameView.text = item.name
        // With the flag off, every switch binds unchecked, even for an item whose enable is true.
        holder.enableSwitch.isChecked = if (showEnableState) item.enable else false
        // The switch is set before the item is updated, and that programmatic change fires the
        // checked-change listener, but isPressed is false at that point, so nothing is reported.
        holder.item = item
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.activity_device_message_item, parent, false)
        return ViewHolder(view, listener)
    }

    fun setShowEnableState(stage: Boolean) {
        showEnableState = stage
    }

    interface ItemCheckListener {
        fun onCheckedChanged(packageName: String, isChecked: Boolean)
    }

    class ViewHolder(itemView: View, listener: ItemCheckListener) :
        RecyclerView.ViewHolder(itemView) {

        var item: MessageItem? = null
        /**
         * A layout without tv_name or sc_enable throws here, when the holder is created.
         */
        val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
        val enableSwitch: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.sc_enable)!!

        init {
            // Registered once per holder, so on a recycled row it reports whichever item was bound
            // to that holder last.
            enableSwitch.setOnCheckedChangeListener { view, isChecked ->
                // 只有用户操作触发，代码设置的不触发
                if (view.isPressed)
                    listener.onCheckedChanged(item?.packageName!!, isChecked)
            }
        }
    }
}

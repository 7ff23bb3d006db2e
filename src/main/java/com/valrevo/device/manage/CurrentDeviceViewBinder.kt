/*
 * Renders each CurrentDevice as a list row with name, status text, icon and an unbind action. A
 * new holder receives whatever listener was set at that moment. Binding first records the item on
 * the holder and then fills its views, so the unbind click reports the device currently shown.
 */
package com.valrevo.device.manage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceManageItemBinding
import com.valrevo.device.bean.CurrentDevice

import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.loadImageUrl

class CurrentDeviceViewBinder :
    ItemViewBinder<CurrentDevice, CurrentDeviceViewBinder.ViewHolder>() {
    /**
     * Read by the inner holder on every bind, so a change shows only after rows rebind.
     */
    var showOperation = false    //是否显示解绑按钮
    private var onItemClickListener: OnItemClickListener<CurrentDevice>? = null
    override fun onBindViewHolder(holder: ViewHolder, item: CurrentDevice) {
        // Stored before bind so a recycled holder's click handler reports this item, not the
        // previous one.
        holder.device = item
        holder.bind(item)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(
            ActivityDeviceManageItemBinding.inflate(inflater, parent, false),
            onItemClickListener
        )

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<CurrentDevice>?) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ViewHolder(val binding: ActivityDeviceManageItemBinding,listener: OnItemClickListener<CurrentDevice>?) :
        RecyclerView.ViewHolder(binding.root) {
        var device: CurrentDevice? = null

        init {
            // The listener is attached once per holder and looks up device only when clicked.
            binding.tvOperation.setDebouncedClickListener {
                device?.let {
                    listener?.onItemClick(it)
                }
            }
        }

        fun bind(model: CurrentDevice) {
            binding.tvName.text = model.name
            binding.tvShowText.text = model.showText
            binding.tvOperation.text = binding.root.context.getString(R.string.device_unbind)
            binding.tvOperation.setVisibleOrGone(showOperation)
            val imgUrl = model.imgUrl
            // A null or empty URL falls back to the bundled watch icon.
            if (imgUrl == null || imgUrl.isEmpty()) {
                binding.ivIcon.setImageResource(R.drawable.icon_device_watch)
            } else {
                binding.ivIcon.loadImageUrl(imgUrl)
            }
        }
    }
}

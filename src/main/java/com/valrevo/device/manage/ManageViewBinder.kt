/*
 * Shows each device record as a list row with its name, MAC address, an icon and one operation
 * button. The listener given to the binder passes to each holder when it is created, and taps
 * report the item last bound to that holder.
 */
package com.valrevo.device.manage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDeviceBean
import com.valrevo.databinding.ActivityDeviceManageItemBinding
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.loadImageUrl

class ManageViewBinder : ItemViewBinder<DBDeviceBean, ManageViewBinder.ViewHolder>() {

    /**
     * onCreateViewHolder copies this into each new holder, so set it before rows are created; a
     * later change reaches only holders created afterward.
     */
    private var itemClickListener: ItemClickListener<DBDeviceBean>? = null

    // When true the operation button shows "unbind" instead of "connect"
    var isUnbindMode: Boolean = false

    fun setOnItemClickListener(listener: ItemClickListener<DBDeviceBean>?) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DBDeviceBean) {
        // Kept so the click handler set once in init reports this row's current item after
        // recycling.
        holder.item = item
        holder.bindData(item)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ActivityDeviceManageItemBinding.inflate(inflater, parent, false),
            itemClickListener
        )
    }

    inner class ViewHolder(val binding: ActivityDeviceManageItemBinding, clickListenerCard: ItemClickListener<DBDeviceBean>?) :
        RecyclerView.ViewHolder(binding.root) {
        var item: DBDeviceBean? = null

        init {
            binding.tvOperation.setDebouncedClickListener {
                // Before the first bind item is null, so a tap does nothing.
                item?.let { clickListenerCard?.onItemClick(it) }
            }
        }

        fun bindData(model: DBDeviceBean) {
            binding.tvName.text = model.name
            binding.tvMac.text = model.mac
            binding.tvOperation.text = binding.root.context.getString(
                if (isUnbindMode) R.string.device_unbind else R.string.bind_search_connect)
            // A null or empty URL falls back to the bundled watch icon, which also keeps the
            // non-null assertion below from failing.
            if (model.imgUrl.isNullOrEmpty()) {
                binding.ivIcon.setImageResource(R.drawable.icon_device_watch)
            } else {
                binding.ivIcon.loadImageUrl(model.imgUrl!!)
            }
        }
    }
}

/*
 * Binds each scanned device entity into one list row: name and address as text, a picture chosen
 * from the entity, and a divider whose visibility depends on the row's position. The binder
 * inflates the row layout and gives every holder the binder's item-click listener. The holder then
 * fills the row in bindData.
 */
package com.valrevo.bind.devicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindDeviceListItemBinding
import com.valrevo.device.bean.DeviceEntity
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.loadImageUrl
import app.ui.ext.setVisibleOrInvisible

/**
 * One scanned watch: its product picture, name and address. The divider is hidden under the last
 * row.
 */
class DeviceViewDelegate<T : DeviceEntity> : BaseItemViewBinder<T, DeviceViewDelegate<T>.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ActivityBindDeviceListItemBinding.inflate(inflater, parent, false), mItemClickListener)

    inner class ViewHolder(
        private val binding: ActivityBindDeviceListItemBinding,
        listener: OnItemClickListener<T>?
    ) : BaseViewHolder<T>(binding.root, listener) {

        override fun bindData(model: T) {
            binding.tvName.text = model.name
            binding.tvAddress.text = model.address
            // The product's picture wins over the entity's own. If both are null or empty, the
            // bundled watch image is set directly and the loader is skipped. Otherwise the loader
            // gets the URL along with that same bundled image.
            val imgUrl = model.product?.imgUrl ?: model.imgUrl
            if (imgUrl.isNullOrEmpty()) {
                binding.ivIcon.setImageResource(R.mipmap.select_device_watch)
            } else {
                binding.ivIcon.loadImageUrl(imgUrl, R.mipmap.select_device_watch)
            }
            binding.divider.setVisibleOrInvisible(adapterPosition == adapterItems.lastIndex)
        }
    }
}

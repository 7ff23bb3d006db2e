/*
 * Renders one guide card by inflating the item layout and showing its icon and description. The
 * holder forwards icon taps to the listener held by the binder, passing the guide currently bound
 * to it.
 */
package com.valrevo.bind.permission.keepaliveguide

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.bind.permission.bean.KeepAliveGuide
import com.valrevo.databinding.ActivityBindKeepAliveGuideItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setDebouncedClickListener

class KeepAliveItemViewBinder :
    BaseItemViewBinder<KeepAliveGuide, KeepAliveItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ActivityBindKeepAliveGuideItemBinding.inflate(
                inflater,
                parent,
                false
            ), mItemClickListener
        )
    }

    class ViewHolder(
        private val binding: ActivityBindKeepAliveGuideItemBinding,
        itemClickListener: ItemClickListener<KeepAliveGuide>?
    ) : BaseViewHolder<KeepAliveGuide>(binding.root, null) {

        init {
            // The tap reaches the listener only when both a listener and a bound model are
            // present; taps elsewhere on the card are not handled here.
            binding.ivIco.setDebouncedClickListener {
                model?.let {
                    itemClickListener?.onItemClick(it)
                }
            }
        }

        /**
         * Both fields are resource ids, so the image and text are loaded from app resources.
         */
        override fun bindData(model: KeepAliveGuide) {
            binding.ivIco.setImageResource(model.iconRes)
            binding.tvDesc.setText(model.descRes)
        }
    }
}

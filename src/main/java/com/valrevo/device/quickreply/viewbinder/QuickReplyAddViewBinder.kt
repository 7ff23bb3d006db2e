/*
 * Supplies the list row for adding a quick reply. onCreateViewHolder inflates the add-item layout
 * and passes the root view and the binder's item click listener to BaseViewHolder.
 */
package com.valrevo.device.quickreply.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ActivityQuickReplyItemAddBinding
import com.valrevo.device.quickreply.bean.QuickReplyAdd
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
/**
 * @description : 快速回复添加
 */
class QuickReplyAddViewBinder :
    BaseItemViewBinder<QuickReplyAdd, QuickReplyAddViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): ViewHolder {
        val binding = ActivityQuickReplyItemAddBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(binding: ActivityQuickReplyItemAddBinding, listener: ItemClickListener<QuickReplyAdd>?) : BaseViewHolder<QuickReplyAdd>(
            binding.root, listener
    ) {

        /**
         * Nothing is bound, since no field of QuickReplyAdd reaches the layout; the row looks the
         * same for every item.
         */
        override fun bindData(model: QuickReplyAdd) {
        }

    }
}

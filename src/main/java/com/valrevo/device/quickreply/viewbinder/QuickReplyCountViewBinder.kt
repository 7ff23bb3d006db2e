/*
 * Shows the total number of quick replies as one list row. onCreateViewHolder inflates the count
 * layout and gives the holder the binder's item click listener. bindData then refills the text
 * from the QuickReplyCount each time the row is bound.
 */
package com.valrevo.device.quickreply.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityQuickReplyItemCountBinding
import com.valrevo.device.quickreply.bean.QuickReplyCount
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
/**
 * @description : 快速回复消息总数
 */
class QuickReplyCountViewBinder :
    BaseItemViewBinder<QuickReplyCount, QuickReplyCountViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
    ): ViewHolder {
        val binding = ActivityQuickReplyItemCountBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
            val binding: ActivityQuickReplyItemCountBinding,
            listener: ItemClickListener<QuickReplyCount>?,
    ) : BaseViewHolder<QuickReplyCount>(
            binding.root, listener
    ) {

        override fun bindData(model: QuickReplyCount) {
            // The reply_count string is used as a format pattern and count fills its placeholder,
            // so a count of 3 shows that text with 3 in its place.
            binding.tvReplyCount.text =
                String.format(itemView.context.getString(R.string.reply_count), model.count)
        }

    }
}

/*
 * Renders plain strings as single-text rows. onCreateViewHolder inflates the row and passes on the
 * inherited click listener, and bindData writes the string into itemText.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ViewdelegateFeedbackNewListItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class FeedbackListViewBinder : BaseItemViewBinder<String, FeedbackListViewBinder.ViewHolder>() {

    inner class ViewHolder(val binding: ViewdelegateFeedbackNewListItemBinding, listener: ItemClickListener<String>) : BaseItemViewBinder.BaseViewHolder<String>(binding.root, listener) {
        override fun bindData(model: String) {
            binding.itemText.text = model

        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedbackListViewBinder.ViewHolder {
        // attachToRoot is false because the parent only supplies layout params; the list adds the
        // row itself.
        val binding = ViewdelegateFeedbackNewListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
}

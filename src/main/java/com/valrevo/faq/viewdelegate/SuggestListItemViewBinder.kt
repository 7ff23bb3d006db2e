/*
 * Shows each string of the nested suggestion list as one text row. SuggestListViewBinder gives
 * every instance an ItemClickForwarder as its click listener.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ViewdelegateSuggestListItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class SuggestListItemViewBinder : BaseItemViewBinder<String, SuggestListItemViewBinder.ViewHolder>() {

    /**
     * Nested rather than inner, so a holder keeps no reference to its binder and gets everything
     * it needs through the constructor.
     */
    class ViewHolder(val binding: ViewdelegateSuggestListItemBinding, listener: ItemClickListener<String>) :
        BaseItemViewBinder.BaseViewHolder<String>(binding.root, listener) {
        override fun bindData(model: String) {
            binding.itemText.text = model
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ViewdelegateSuggestListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }
}

/*
 * Binds a plain String item by placing it directly in the suggestion text view, with no model
 * class or extra state.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ViewdelegateSuggestModelOneBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class SuggestModelOneViewBinder :
    BaseItemViewBinder<String, SuggestModelOneViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewdelegateSuggestModelOneBinding.inflate(inflater, parent, false), mItemClickListener)
    }

    /**
     * Nested rather than inner because it needs nothing from the binder; taps reach the listener
     * passed in at creation.
     */
    class ViewHolder(val viewBinding: ViewdelegateSuggestModelOneBinding,
                     itemClickListener: ItemClickListener<String>?) : BaseViewHolder<String>(viewBinding.root, itemClickListener) {

        override fun bindData(model: String) {
            viewBinding.suggestText.text = model

        }

    }
}

/*
 * Binds a SuggestModelThreeInfo item by showing its title. The holder receives the binder's item
 * click listener when it is created, so taps are handled through BaseViewHolder.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ViewdelegateSuggestModelThreeBinding
import com.valrevo.faq.bean.SuggestModelThreeInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class SuggestModelThreeViewBinder :
    BaseItemViewBinder<SuggestModelThreeInfo, SuggestModelThreeViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ViewdelegateSuggestModelThreeBinding.inflate(inflater, parent, false),
            mItemClickListener
        )
    }

    inner class ViewHolder(
        val viewBinding: ViewdelegateSuggestModelThreeBinding,
        itemClickListener: ItemClickListener<SuggestModelThreeInfo>?
    ) :
        BaseViewHolder<SuggestModelThreeInfo>(viewBinding.root, itemClickListener) {

        override fun bindData(model: SuggestModelThreeInfo) {
            // Only suggestTitle is read; any other field of the model has no effect on this row.
            viewBinding.titleText.text = model.suggestTitle
        }

    }
}

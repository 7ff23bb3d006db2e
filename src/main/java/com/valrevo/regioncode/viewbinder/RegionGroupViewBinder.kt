/*
 * Binds a RegionData header row that shows only its area text. The binder passes its click
 * listener into each holder, like the other binders do.
 */
package com.valrevo.regioncode.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemCountryFirstLetterBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.regioncode.bean.RegionData
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class RegionGroupViewBinder : BaseItemViewBinder<RegionData, RegionGroupViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemCountryFirstLetterBinding.inflate(inflater, parent, false), mItemClickListener)

    /**
     * The holder is nested rather than inner because it reads nothing from the binder.
     */
    class ViewHolder(val viewBinding: ItemCountryFirstLetterBinding, itemClickListener: ItemClickListener<RegionData>?) :
        BaseViewHolder<RegionData>(viewBinding.root, itemClickListener) {

        override fun bindData(model: RegionData) {
            viewBinding.tvArea.text = model.area
        }
    }
}

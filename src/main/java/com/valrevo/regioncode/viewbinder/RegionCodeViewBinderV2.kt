/*
 * Binds a RegionHost into a second row layout that puts the code in brackets but keeps it hidden,
 * marks selection through view state, and shows a divider only on one row. The holder is inner, so
 * it can read the binder's adapterItems to find the last row.
 */
package com.valrevo.regioncode.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemCountryCodeV2Binding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrInvisible
import app.prompt.isChineseLanguage

class RegionCodeViewBinderV2 : BaseItemViewBinder<RegionHost, RegionCodeViewBinderV2.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemCountryCodeV2Binding.inflate(inflater, parent, false), mItemClickListener)

    inner class ViewHolder(val viewBinding: ItemCountryCodeV2Binding, itemClickListener: ItemClickListener<RegionHost>?) :
        BaseViewHolder<RegionHost>(viewBinding.root, itemClickListener) {

        override fun bindData(model: RegionHost) {
            viewBinding.tvRegionName.text = if (isChineseLanguage()) model.name else model.englishName
            viewBinding.tvRegionCode.text = "(+${model.code})"
            // The label is invisible rather than gone, so it still takes up its layout space.
            viewBinding.tvRegionCode.setVisibleOrInvisible(false)
            // The divider is visible only on the row whose position equals the last index; with
            // five items, only position 4 shows it.
            viewBinding.divider.setVisibleOrInvisible(adapterPosition == adapterItems.lastIndex)
            // Only state 1 selects both labels, so any other value clears a selection left on a
            // reused row.
            viewBinding.tvRegionName.isSelected = model.state == 1
            viewBinding.tvRegionCode.isSelected = model.state == 1
        }
    }
}

/*
 * Binds a RegionHost into a row of a multitype list, showing a name picked by locale and a
 * plus-prefixed code. The showCode flag is fixed per binder instance, so every row it binds shows
 * either the code label or the selection icon. Each holder gets the base binder's click listener
 * when it is created.
 */
package com.valrevo.regioncode.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemCountryCodeBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.regioncode.v2.RegionHost
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone
import app.prompt.isChineseLanguage

class RegionCodeViewBinder(val showCode: Boolean = true) : BaseItemViewBinder<RegionHost, RegionCodeViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemCountryCodeBinding.inflate(inflater, parent, false), mItemClickListener)

    inner class ViewHolder(val viewBinding: ItemCountryCodeBinding, itemClickListener: ItemClickListener<RegionHost>?) :
        BaseViewHolder<RegionHost>(viewBinding.root, itemClickListener) {

        override fun bindData(model: RegionHost) {
            viewBinding.tvRegionName.text = if (isChineseLanguage()) model.name else model.englishName
            // A code value of 86 is shown as "+86".
            viewBinding.tvRegionCode.text = "+${model.code}"
            // Either the dialling code or the selection mark is shown, never both
            viewBinding.tvRegionCode.setVisibleOrGone(showCode)
            viewBinding.ivSelectStatus.setVisibleOrGone(!showCode)
        }
    }
}

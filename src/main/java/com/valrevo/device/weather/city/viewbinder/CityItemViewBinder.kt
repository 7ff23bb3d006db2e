/*
 * Shows a CityItem in the country-code row layout but fills in only the city name. Each holder is
 * created with the base class's mItemClickListener, so a tap on a row reports that row's CityItem.
 */
package com.valrevo.device.weather.city.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemCountryCodeBinding
import com.valrevo.device.weather.city.bean.CityItem
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.setVisibleOrGone

/**
 * One city row; a tap picks it.
 */
class CityItemViewBinder : BaseItemViewBinder<CityItem, CityItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemCountryCodeBinding.inflate(inflater, parent, false), mItemClickListener)

    class ViewHolder(private val viewBinding: ItemCountryCodeBinding, listener: OnItemClickListener<CityItem>?) :
        BaseViewHolder<CityItem>(viewBinding.root, listener) {

        override fun bindData(model: CityItem) {
            viewBinding.tvRegionName.text = model.cityName
            // Both views are always hidden, because CityItem has no code and no selected state to
            // show.
            viewBinding.tvRegionCode.setVisibleOrGone(false)
            viewBinding.ivSelectStatus.setVisibleOrGone(false)
        }
    }
}

/*
 * Puts a group's letter into the first-letter row layout, and hands the base class's click
 * listener to each holder so that taps on a header row reach mItemClickListener.
 */
package com.valrevo.device.weather.city.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemCountryFirstLetterBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener

/**
 * The letter heading a group of cities.
 */
class CityGroupViewBinder : BaseItemViewBinder<String, CityGroupViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ItemCountryFirstLetterBinding.inflate(inflater, parent, false), mItemClickListener)

    class ViewHolder(private val viewBinding: ItemCountryFirstLetterBinding, listener: OnItemClickListener<String>?) :
        BaseViewHolder<String>(viewBinding.root, listener) {

        override fun bindData(model: String) {
            // The string is shown exactly as given, with no change of case.
            viewBinding.tvArea.text = model
        }
    }
}

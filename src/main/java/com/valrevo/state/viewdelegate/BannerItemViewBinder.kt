/*
 * Renders a BannerItem as a swiping banner of cards. The binder holds one card-click callback.
 * Each bind builds a fresh ItemAdapter over the item's cards and gives it that callback. It then
 * ties the banner to the owner's lifecycle, sets a round-lines indicator and attaches the adapter.
 * Set the callback before rows are bound, because an adapter keeps the value it was given when it
 * was built.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.valrevo.databinding.FragmentStateItemBannerBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.BannerItem
import com.valrevo.state.bean.BannerItemCard
import com.youth.banner.indicator.RoundLinesIndicator
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class BannerItemViewBinder(val owner: LifecycleOwner) : BaseItemViewBinder<BannerItem, BannerItemViewBinder.ViewHolder>() {
    /**
     * Null until one of the two setters runs; an adapter built while it is null gets no card
     * callback.
     */
    private var cardClickListener: ((item: BannerItemCard) -> Unit)? = null

    fun setCardClickListener(listener: (item: BannerItemCard) -> Unit) {
        cardClickListener = listener
    }

    /**
     * The home screen's name for setCardClickListener.
     */
    fun setOnItemClickListener(listener: (item: BannerItemCard?) -> Unit) = setCardClickListener { listener(it) }

    inner class ViewHolder(val binding: FragmentStateItemBannerBinding, itemClickListener: ItemClickListener<BannerItem>?) : BaseViewHolder<BannerItem>(binding.root, itemClickListener) {
        override fun bindData(model: BannerItem) {
            // A new adapter on every bind, so a recycled holder shows only the current model's
            // cards.
            val adapter = ItemAdapter(model.items)
            adapter.setClickListener(cardClickListener)
            with(binding) {
                banner.addBannerLifecycleObserver(owner)
                banner.setIndicator(RoundLinesIndicator(itemView.context))
                banner.setAdapter(adapter)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val viewBinding = FragmentStateItemBannerBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding, mItemClickListener)
    }
}

/*
 * Renders BannerItemCard entries as banner cards and forwards taps on each card's "go" text to one
 * callback stored on the adapter. onCreateHolder inflates a fresh binding for each holder, and
 * onBindView records the card on the holder and fills the icon, title, description and button text
 * according to the card's type. Each holder registers its debounced click handler once, when it is
 * created. That handler reads the holder's current card and the adapter's clickListener only at
 * tap time, so a listener set after holders already exist still receives taps.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renrolin.talbeto.R
import com.valrevo.databinding.FragmentStateItemBannerCardBinding
import com.valrevo.state.bean.BannerItemCard
import com.youth.banner.adapter.BannerAdapter
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.hide
import app.ui.ext.show

class ItemAdapter(list: List<BannerItemCard>) :
    BannerAdapter<BannerItemCard, ItemAdapter.ItemHolder>(list) {

    var clickListener: ((BannerItemCard?) -> Unit)? = null
        private set

    /**
     * Stores the callback as given, so it can receive null when a tap arrives on a holder that has
     * not been bound yet.
     */
    fun setOnItemClickListener(listener: ((BannerItemCard?) -> Unit)?) {
        clickListener = listener
    }

    /**
     * Taps on a card's "go" text go to [listener] (null: ignored).
     */
    fun setClickListener(listener: ((BannerItemCard) -> Unit)?) {
        // Wraps a non-null listener in a lambda that drops taps whose card is null; passing null
        // clears clickListener.
        clickListener = listener?.let { l -> { card: BannerItemCard? -> if (card != null) l(card) } }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val fragmentStateItemBannerCardBinding = FragmentStateItemBannerCardBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ItemHolder(fragmentStateItemBannerCardBinding)
    }

    /**
     * Types other than the two listed leave the holder's views as an earlier bind set them.
     */
    override fun onBindView(holder: ItemHolder, data: BannerItemCard, position: Int, size: Int) {
        holder.card = data
        when (data.type) {
            BannerItemCard.Type.NotificationEnableTip -> {
                holder.viewBinding.run {
                    icon.setBackgroundResource(R.mipmap.banner_notification_ico)
                    title.setText(R.string.state_notification_permission_disable)
                    tvBannerDesc.setText(R.string.state_notification_permission_disable_desc)
                    tvGo.setText(R.string.enable)
                    // Visibility is set explicitly in each branch because holders are reused and
                    // the other branch hides the description.
                    tvBannerDesc.show()
                }
            }

            BannerItemCard.Type.FirmwareUpdateTip -> {
                holder.viewBinding.run {
                    icon.setBackgroundResource(R.mipmap.banner_fw_watch_ico)
                    title.setText(R.string.fw_update_available)
                    tvGo.setText(R.string.upgrade)
                    tvBannerDesc.hide()
                }
            }

            else -> {}
        }
    }

    inner class ItemHolder(val viewBinding: FragmentStateItemBannerCardBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        /**
         * Null until the first onBindView; each bind overwrites it.
         */
        var card: BannerItemCard? = null

        init {
            // Registered once per holder, so later binds only need to swap card.
            viewBinding.tvGo.setDebouncedClickListener {
                this@ItemAdapter.clickListener?.invoke(card)
            }
        }
    }
}

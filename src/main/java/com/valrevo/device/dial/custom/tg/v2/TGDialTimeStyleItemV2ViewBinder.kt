/*
 * Shows each time style item as an image resource whose selected state follows the item's checked
 * flag. Clicks go to the listener passed to the binder, which every created holder receives.
 */
package com.valrevo.device.dial.custom.tg.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renrolin.talbeto.R
import com.valrevo.device.dial.custom.tg.bean.TGDialCustomStyleV2Item
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import androidx.core.view.ViewCompat
class TGDialTimeStyleItemV2ViewBinder(val listener: ItemClickListener<TGDialCustomStyleV2Item>) :
    BaseItemViewBinder<TGDialCustomStyleV2Item, TGDialTimeStyleItemV2ViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.viewdelegate_custom_dial_style_v2,
                parent,
                false
            ), listener
        )
    }

    /**
     * Nested rather than inner, so a holder keeps no binder reference and gets the listener
     * through its constructor.
     */
    class ViewHolder(
        itemView: View,
        listener: ItemClickListener<TGDialCustomStyleV2Item>
    ) :
        BaseViewHolder<TGDialCustomStyleV2Item>(itemView, listener) {

        private val imageView: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_style)

        override fun bindData(model: TGDialCustomStyleV2Item) {
            imageView.setImageResource(model.timeImageRes)
            // How a checked item looks depends on the layout's state-based drawables, and a change
            // to checked shows only after the row is rebound.
            imageView.isSelected = model.checked
        }

    }

}

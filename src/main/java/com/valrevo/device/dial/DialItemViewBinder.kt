/*
 * Binds a Dial into a list row that shows its name and its cover loaded from a URL. Clicks go to
 * the listener passed to the view holder's base class.
 */
package com.valrevo.device.dial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.renrolin.talbeto.R
import com.valrevo.device.bean.Dial
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.loadImageUrl

/**
 * 表盘市场、分类与"我的表盘"列表项：封面与名称
 */
class DialItemViewBinder(private val listener: ItemClickListener<Dial>) :
    BaseItemViewBinder<Dial, DialItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.fragment_device_dial_list_item, parent, false), listener)

    class ViewHolder(itemView: View, listener: ItemClickListener<Dial>) :
        BaseViewHolder<Dial>(itemView, listener) {
        // requireViewById throws when the holder is created if the layout lacks this id.
        private val coverView: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_cover)
        private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.tv_name)

        override fun bindData(model: Dial) {
            nameView.text = model.name
            // The cover is loaded again on every bind, so a recycled row shows the new dial's
            // image.
            coverView.loadImageUrl(model.cover)
        }
    }
}

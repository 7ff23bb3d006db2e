/*
 * Binds Series items for the series grid. The caller's click listener is stored in init, before
 * any holder exists, and onCreateViewHolder passes it to each new holder. Each holder looks up its
 * icon and text views once by id and fills them in bindData.
 */
package com.valrevo.bind.selectproduct

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityBindEntrySeriesItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.loadImageUrl

/**
 * One product series: the picture of its first product and the series name.
 */
class SeriesViewBinder(listener: OnItemClickListener<Series>) :
    BaseItemViewBinder<Series, SeriesViewBinder.ViewHolder>() {

    /**
     * onCreateViewHolder reads mItemClickListener when a holder is made, so it is set here. A
     * listener set later wouldn't reach holders that already exist.
     */
    init {
        setOnItemClickListener(listener)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(ActivityBindEntrySeriesItemBinding.inflate(inflater, parent, false).root, mItemClickListener)

    class ViewHolder(itemView: View, listener: OnItemClickListener<Series>?) :
        BaseViewHolder<Series>(itemView, listener) {
        // requireViewById throws if the layout lacks the id, so a mismatched layout fails when the
        // holder is created, not at bind time.
        private val iconView: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_icon)
        private val textView: TextView = ViewCompat.requireViewById(itemView, R.id.tv_text)

        override fun bindData(model: Series) {
            textView.text = model.name
            // A series without products or without a picture shows the bundled watch image.
            val imgUrl = model.products.firstOrNull()?.imgUrl
            if (imgUrl.isNullOrEmpty()) {
                iconView.setImageResource(R.mipmap.select_device_watch)
            } else {
                iconView.loadImageUrl(imgUrl, R.mipmap.select_device_watch)
            }
        }
    }
}

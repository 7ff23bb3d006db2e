/*
 * Binds one custom-dial wallpaper entry to a list row: it inflates the row layout, shows the cover
 * image and a generated display name, and hands clicks to the injected listener through the base
 * view holder. The generated name is also written back into the model, so later users of the item
 * see the same label as the screen.
 */
package com.valrevo.device.dial.custom.my

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.device.dial.custom.my.bean.GetLctDialWallpaperData
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.loadImageUrl
import androidx.core.view.ViewCompat
/**
 * 【壁纸录入】自定义表盘列表的单项Holder绑定
 */
class DialWallpaperItemViewBinder(
    private val clickListener: ItemClickListener<GetLctDialWallpaperData>
) : BaseItemViewBinder<GetLctDialWallpaperData, DialWallpaperItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.fragment_device_dial_list_item, parent, false)
        return ViewHolder(view, clickListener)
    }

    inner class ViewHolder(
        itemView: View,
        listener: ItemClickListener<GetLctDialWallpaperData>
    ) : BaseItemViewBinder.BaseViewHolder<GetLctDialWallpaperData>(itemView, listener) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails when the
         * holder is created rather than during binding.
         */
        private val coverImage: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_cover)
        private val nameText: TextView = ViewCompat.requireViewById(itemView, R.id.tv_name)
        override fun bindData(model: GetLctDialWallpaperData) {
            // Names are numbered only when the list holds more than one item. For example, with
            // three items the row at position 0 reads the album-dial string followed by 1, while a
            // single item shows the string alone.
            val watchName = when {
                adapterItems.size > 1 -> {
                    "${nameText.context.getString(R.string.device_dial_album_dial)} ${adapterPosition.plus(1)}"
                }

                else -> {
                    nameText.context.getString(R.string.device_dial_album_dial)
                }
            }
            nameText.text = watchName
            // Because binding changes the shared model, the stored name reflects the row's
            // position at its most recent bind.
            model.watchName = watchName
            // The image is loaded only when a cover URL is present.
            model.coverImg?.let { coverImage.loadImageUrl(it) }
        }

    }
}

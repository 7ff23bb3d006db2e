/*
 * Shows each ZH photo dial as a row with its cover and a name, and reports row clicks to the given
 * listener. When the list has more than one item, the name carries the row's 1-based position.
 */
package com.valrevo.device.dial.custom.zh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.renrolin.talbeto.R
import com.valrevo.device.dial.custom.zh.bean.GetDialWallpaperData
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.loadImageUrl

/**
 * 相册表盘（ZH）列表项：有多个时按位置编号命名，名称写回数据供编辑页标题使用。
 */
class DialCustomItemViewBinder(private val listener: ItemClickListener<GetDialWallpaperData>) :
    BaseItemViewBinder<GetDialWallpaperData, DialCustomItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.fragment_device_dial_list_item, parent, false), listener)

    inner class ViewHolder(itemView: View, listener: ItemClickListener<GetDialWallpaperData>) :
        BaseViewHolder<GetDialWallpaperData>(itemView, listener) {
        // requireViewById throws if the layout lacks the view, so a layout change fails when the
        // row is created rather than later.
        private val coverView: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_cover)
        private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.tv_name)

        override fun bindData(model: GetDialWallpaperData) {
            val albumDial = nameView.context.getString(R.string.device_dial_album_dial)
            // With three dials, the second row reads the album-dial label followed by 2, while a
            // lone dial gets the bare label. The number follows the adapter position, so it
            // changes when the list is reordered.
            val name = if (adapterItems.size > 1) "$albumDial ${adapterPosition + 1}" else albumDial
            nameView.text = name
            // The item keeps the name of the row it was last bound in.
            model.watchName = name
            // A wallpaper not yet customised shows the default background.
            val cover = model.coverImg
            // Both null and empty count as not customised.
            if (cover.isNullOrEmpty()) {
                coverView.setImageResource(R.drawable.default_dial_custom_bg)
            } else {
                coverView.loadImageUrl(cover, R.drawable.default_dial_custom_bg)
            }
        }
    }
}

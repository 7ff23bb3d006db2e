/*
 * Fills album dial rows with a cover image and a name built from the row's position. Binding also
 * writes that name into the model's watchName, so the model keeps whatever name it got at its most
 * recent bind. Row clicks reach the listener given to the constructor, through the holder's base
 * class.
 */
package com.valrevo.device.dial.custom.tg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.device.dial.custom.tg.bean.GetTGDialWallpaperData
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.loadImageUrl
import androidx.core.view.ViewCompat
class TGDialCustomItemViewBinder(private val listener: ItemClickListener<GetTGDialWallpaperData>) :
    BaseItemViewBinder<GetTGDialWallpaperData, TGDialCustomItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.fragment_device_dial_list_item, parent, false)
        return ViewHolder(root, listener)
    }

    inner class ViewHolder(itemView: View, listener: ItemClickListener<GetTGDialWallpaperData>) :
        BaseViewHolder<GetTGDialWallpaperData>(itemView, listener) {
        val coverImage: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_cover)
        val nameText: TextView = ViewCompat.requireViewById(itemView, R.id.tv_name)

        override fun bindData(model: GetTGDialWallpaperData) {
            // Numbered name only when there is more than one dial
            val pName = if (adapterItems.size > 1) {
                nameText.context.getString(R.string.device_dial_album_dial) + " " + (adapterPosition + 1)
            } else {
                nameText.context.getString(R.string.device_dial_album_dial)
            }
            nameText.text = pName
            model.watchName = pName
            // A null coverImg skips the image load entirely.
            model.coverImg?.let {
                coverImage.loadImageUrl(it)
            }
        }
    }
}

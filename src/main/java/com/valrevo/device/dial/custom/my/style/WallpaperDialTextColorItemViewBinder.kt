/*
 * Shows each colour hex string in the list as a filled circular swatch, with a check mark on the
 * row whose adapter position equals selectedPosition. The holder reads selectedPosition only while
 * binding, so a changed value shows only after the affected rows are bound again.
 */
package com.valrevo.device.dial.custom.my.style

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.renrolin.talbeto.R
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.widget.CircleImageView
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone
import androidx.core.view.ViewCompat

class WallpaperDialTextColorItemViewBinder :
    BaseItemViewBinder<String, WallpaperDialTextColorItemViewBinder.ViewHolder>() {
    // 当前选中的位置
    var selectedPosition = 0
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.viewdelegate_wallpaper_dial_text_color, parent, false)
        return ViewHolder(root, mItemClickListener)
    }

    inner class ViewHolder(itemView: View, listener: ItemClickListener<String>?) :
        BaseViewHolder<String>(itemView, listener) {
        val textColorImage: CircleImageView = ViewCompat.requireViewById(itemView, R.id.iv_text_color)
        val textColorMask: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_text_color_mask)
        val checkedIcon: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_checked)

        override fun bindData(colorHex: String) {
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException for any other string, so a malformed entry fails the bind.
            val color = Color.parseColor(colorHex)
            textColorImage.setImageDrawable(ColorDrawable(color))
            // The mask appears only when the parsed value equals opaque white exactly, so
            // "#FFFFFF" shows it while "#80FFFFFF" does not.
            textColorMask.setVisibleOrGone(Color.WHITE == color)
            checkedIcon.setVisibleOrGone(selectedPosition == adapterPosition)
        }
    }
}

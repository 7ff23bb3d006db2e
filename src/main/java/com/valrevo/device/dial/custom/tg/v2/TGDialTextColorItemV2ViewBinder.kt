/*
 * Binds a color hex string to a round swatch, a mask shown only for white, and a check mark. The
 * selected row is one index kept on the binder and read by every holder when it binds. Changing
 * that index moves the check mark only after the affected rows are rebound.
 */
package com.valrevo.device.dial.custom.tg.v2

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

class TGDialTextColorItemV2ViewBinder :
    BaseItemViewBinder<String, TGDialTextColorItemV2ViewBinder.ViewHolder>() {

    /**
     * Starts at 0, so the first row is checked before any call; an index outside the list marks no
     * row.
     */
    var selectedPosition = 0

    fun getCheckedIndex(): Int = selectedPosition

    fun setCheckedIndex(index: Int) {
        selectedPosition = index
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.viewdelegate_wallpaper_dial_text_color,
                parent,
                false
            ), mItemClickListener
        )
    }

    /**
     * Inner so that bindData can read the binder's selectedPosition.
     */
    inner class ViewHolder(itemView: View, listener: ItemClickListener<String>?) :
        BaseViewHolder<String>(itemView, listener) {

        private val colorView: CircleImageView = ViewCompat.requireViewById(itemView, R.id.iv_text_color)
        private val colorMaskView: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_text_color_mask)
        private val checkedView: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_checked)

        override fun bindData(colorHex: String) {
            // Accepts "#RRGGBB", "#AARRGGBB" or a recognized color name; any other string throws
            // IllegalArgumentException.
            val color = Color.parseColor(colorHex)
            colorView.setImageDrawable(ColorDrawable(color))

            // The mask shows only for exactly opaque white (0xFFFFFFFF), not near-white or
            // translucent white.
            colorMaskView.setVisibleOrGone(Color.WHITE == color)
            // Compared with the adapter position, so if other items come before these rows, the
            // index must count them too.
            checkedView.setVisibleOrGone(this@TGDialTextColorItemV2ViewBinder.selectedPosition == adapterPosition)
        }
    }

}

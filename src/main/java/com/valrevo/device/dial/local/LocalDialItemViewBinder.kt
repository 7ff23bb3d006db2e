/*
 * Shows DBDialBean records as list rows. onCreateViewHolder inflates each row and hands it the
 * shared click listener, and the ViewHolder finds its cover and name views once, then fills them
 * in bindData for each model.
 */
package com.valrevo.device.dial.local

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.database.entities.DBDialBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.loadImageUrl
import androidx.core.view.ViewCompat
/**
 * Local Dial ViewBinder
 */

class LocalDialItemViewBinder(
    /**
     * 列表项点击监听器
     */
    private val listener: ItemClickListener<DBDialBean>
) : BaseItemViewBinder<DBDialBean, LocalDialItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing false lets the list attach the row itself, while the parent still supplies its
        // layout params.
        return ViewHolder(inflater.inflate(R.layout.fragment_device_dial_list_item, parent, false), listener)
    }


    class ViewHolder(itemView: View, listener: ItemClickListener<DBDialBean>) :
        BaseItemViewBinder.BaseViewHolder<DBDialBean>(itemView, listener) {

        /**
         * requireViewById throws if the layout lacks this id, so a mismatch fails when the holder
         * is created, not while binding.
         */
        private val coverView: ImageView = ViewCompat.requireViewById(itemView, R.id.iv_cover)
        private val nameView: TextView = ViewCompat.requireViewById(itemView, R.id.tv_name)

        override fun bindData(model: DBDialBean) {
            nameView.text = model.name
            coverView.loadImageUrl(model.coverUrl)
        }
    }
}

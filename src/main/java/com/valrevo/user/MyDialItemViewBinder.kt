/*
 * Binds Dial items into list rows that show each dial's name and cover image. The binder inflates
 * a row and hands the shared click listener to every holder it creates, and bindData fills the
 * views for each item.
 */
package com.valrevo.user

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.renrolin.talbeto.R
import com.valrevo.device.bean.Dial
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.loadImageUrlOptions
/**
 * 文案: 我的表盘列表项
 */
class MyDialItemViewBinder(private val listener: ItemClickListener<Dial>) :
    BaseItemViewBinder<Dial, MyDialItemViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        // attachToRoot is false because the list attaches the row itself, while passing the parent
        // lets the layout's params apply.
        val itemView =
            inflater.inflate(R.layout.fragment_user_mydial_list_item, parent, false)
        return ViewHolder(itemView, listener)
    }

    class ViewHolder(itemView: View, listener: ItemClickListener<Dial>) :
        BaseViewHolder<Dial>(itemView, listener) {
        /**
         * The !! makes holder creation fail at once if the layout lacks this view id.
         */
        private val coverView: ImageView = itemView.findViewById(R.id.iv_cover)!!
        private val nameView: TextView = itemView.findViewById(R.id.tv_name)!!
        override fun bindData(model: Dial) {
            nameView.text = model.name
            coverView.loadImageUrlOptions(model.cover)
        }
    }
}

/*
 * Feeds the guide banner. Each page inflates the banner item layout, and binding fills its image,
 * title and description from the resource ids of a GuideItem.
 */
package com.valrevo.guide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityGuideBannerBinding
import com.valrevo.mvvm.base.widget.dialog.ViewHolder
import com.youth.banner.adapter.BannerAdapter

/**
 * desc 引导页面适配器
 */
class GuideAdapter(listData: List<GuideItem>) :
    BannerAdapter<GuideItem, GuideAdapter.ItemHolder>(listData) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // Passing false for attachToParent leaves attaching the view to the pager.
        val binding = ActivityGuideBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemHolder(binding.root)
    }

    override fun onBindView(holder: ItemHolder, data: GuideItem, position: Int, size: Int) {
        val context = holder.root.context
        holder.viewHolder.getView<ImageView>(R.id.guideImg)?.setImageResource(data.imgRes)
        // getString fails on a missing resource id, so every item needs both titleRes and descRes
        // set before it is bound.
        holder.viewHolder.getView<TextView>(R.id.guideTitle)?.text = context.getString(data.titleRes)
        holder.viewHolder.getView<TextView>(R.id.guideContent)?.text = context.getString(data.descRes)
        holder.bind(data)
    }

    inner class ItemHolder(val root: View) : RecyclerView.ViewHolder(root) {

        /**
         * Built once per holder and reused by every bind of that page view.
         */
        val viewHolder: ViewHolder = ViewHolder.create(root)
        fun bind(data: GuideItem) {
        }
    }

}

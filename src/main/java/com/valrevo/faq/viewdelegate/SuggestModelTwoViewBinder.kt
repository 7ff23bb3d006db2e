/*
 * Binds a row holding a horizontal strip of SuggestTitleInfo entries taken from a
 * SuggestTitleItemInfo. Each bind fills the holder's own MultiTypeAdapter with the model's list,
 * registers a fresh SuggestTitleViewItemBinder and attaches the adapter to the RecyclerView. A tap
 * on an entry first reports it to the binder's select listener. It then marks only that entry as
 * selected, redraws the strip and posts a scroll to its index. Selection is kept in each entry's
 * isSelect flag, which SuggestTitleViewItemBinder reads to colour the name.
 */
package com.valrevo.faq.viewdelegate

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.valrevo.databinding.ViewdelegateSuggestModelTwoBinding
import com.valrevo.faq.bean.SuggestTitleInfo
import com.valrevo.faq.bean.SuggestTitleItemInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import logging.Logger
class SuggestModelTwoViewBinder :
    BaseItemViewBinder<SuggestTitleItemInfo, SuggestModelTwoViewBinder.ViewHolder>() {

    /**
     * Receives the tapped entry before the isSelect flags change; while null, taps only update the
     * strip.
     */
    private var itemSelectListener: ((SuggestTitleInfo) -> Unit)? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(ViewdelegateSuggestModelTwoBinding.inflate(inflater, parent, false), mItemClickListener)
    }

    fun setOnItemSelectListener(listener: (SuggestTitleInfo) -> Unit) {
        itemSelectListener = listener
    }

    fun setItemSelectListener(listener: (SuggestTitleInfo) -> Unit) = setOnItemSelectListener(listener)

    inner class ViewHolder(val viewBinding: ViewdelegateSuggestModelTwoBinding,
                           itemClickListener: ItemClickListener<SuggestTitleItemInfo>?) : BaseViewHolder<SuggestTitleItemInfo>(viewBinding.root, itemClickListener) {

        // One adapter per holder, reused across binds; each bind swaps in the new model's list.
        private var adapter = MultiTypeAdapter()
        // Index of the last tapped entry. It is assigned before the scroll is posted, and
        // scrollRunnable reads it only when it runs.
        private var selectedPosition: Int = 0
        // Built once, so every tap posts the same instance.
        private val scrollRunnable = Runnable { viewBinding.recyclerView.scrollToPosition(selectedPosition) }
        private val handler = Handler()

        override fun bindData(model: SuggestTitleItemInfo) {

            adapter.items = model.suggestTitleInfos
            // A new item binder is made on each bind, so its click listener captures this holder's
            // adapter and handler.
            val mItemViewBinder = SuggestTitleViewItemBinder()
            val linearLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The layout manager is replaced on every bind, laying entries out left to right.
            viewBinding.recyclerView.layoutManager = linearLayoutManager
            mItemViewBinder.setOnItemClickListener(object : ItemClickListener<SuggestTitleInfo> {
                override fun onItemClick(model: SuggestTitleInfo) {
                    Logger.info("model = ${model.suggestName}")

                    itemSelectListener?.invoke(model)
                    // Leaves exactly the tapped entry flagged. For example, tapping the third of
                    // four entries leaves only index 2 with isSelect true.
                    for (item in adapter.items as List<SuggestTitleInfo>) {

                        if (item != model) {
                            item.isSelect = false
                        } else {
                            model.isSelect = true
                        }
                    }
                    // A full redraw, so every visible entry recolours from its new flag.
                    adapter.notifyDataSetChanged()
                    // The tapped entry's index in the list, e.g. 2 for the third entry. The scroll
                    // is posted to the handler rather than run here, so it happens after the
                    // current click handling returns.
                    selectedPosition = adapter.items.indexOf(model)
                    Logger.info("smoothScroller = $selectedPosition")

                    //延迟划到当前点击的item
                    handler.post(scrollRunnable)
                }
            })
            // Registered before the adapter is set on the RecyclerView below, so the adapter
            // already knows the SuggestTitleInfo type when the list is laid out.
            adapter.register(SuggestTitleInfo::class.java, mItemViewBinder)
            // the value read here is not used
            itemSelectListener
            viewBinding.recyclerView.adapter = adapter
        }
    }


}

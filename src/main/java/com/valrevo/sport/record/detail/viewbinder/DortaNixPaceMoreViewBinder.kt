/*
 * Shows a fixed row for the DortaNixPaceMore marker. The holder receives only the inflated root
 * and the click listener, so what the row displays comes entirely from its layout.
 */
package com.valrevo.sport.record.detail.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.valrevo.databinding.ActivityDortaNixPaceItemMoreBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.sport.record.detail.bean.DortaNixPaceMore

import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
/**
 * Binds the DortaNixPaceMore marker row; the click listener is handed to the base holder like
 * in the other binders.
 */
class DortaNixPaceMoreViewBinder : BaseItemViewBinder<DortaNixPaceMore, DortaNixPaceMoreViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ActivityDortaNixPaceItemMoreBinding.inflate(
                inflater,
                parent,
                false
            ), mItemClickListener
        )
    }

    class ViewHolder(viewBinding: ActivityDortaNixPaceItemMoreBinding, itemClickListener: ItemClickListener<DortaNixPaceMore>?)
        : BaseViewHolder<DortaNixPaceMore>(viewBinding.root, itemClickListener) {
        /**
         * Left empty on purpose: DortaNixPaceMore has no properties, so nothing changes between
         * binds.
         */
        override fun bindData(model: DortaNixPaceMore) {}
    }
}

/*
 * Draws one pace row as a bar. The row shows the distance label, the formatted pace, and a
 * progress bar scaled against the item's max. The showTag flag decides the state of both the
 * background bar and the tag view together.
 */
package com.valrevo.sport.record.detail.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.valrevo.databinding.ActivityDortaNixPaceItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.sport.record.detail.bean.DortaNixPaceItem

import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrInvisible
import date.DateUtils

class DortaNixPaceViewBinder : BaseItemViewBinder<DortaNixPaceItem, DortaNixPaceViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(ActivityDortaNixPaceItemBinding.inflate(inflater, parent, false), mItemClickListener)

    class ViewHolder(val viewBinding: ActivityDortaNixPaceItemBinding, itemClickListener: ItemClickListener<DortaNixPaceItem>?)
        : BaseViewHolder<DortaNixPaceItem>(viewBinding.root, itemClickListener) {
        override fun bindData(model: DortaNixPaceItem) {
            // The background bar and the tag share one rule: shown when showTag is true, hidden
            // otherwise (setVisibleOrInvisible(true) hides).
            viewBinding.barProgressBg.setVisibleOrInvisible(!model.showTag)
            viewBinding.tvTag.setVisibleOrInvisible(!model.showTag)
            viewBinding.tvDistance.text = model.distance.toString()
            // The pace is formatted as a Long here, whereas the summary binder passes an Int to
            // formatPace.
            viewBinding.tvPace.text = DateUtils.formatPace(model.pace).toString()
            // max comes from the item and defaults to 100 unless the list sets it, so the bar
            // shows each pace relative to that ceiling.
            viewBinding.progressBar.max = model.max.toInt()
            // ProgressBar clamps progress to the range 0 to max. With the default max of 100, a
            // pace of 360 fills the bar.
            viewBinding.progressBar.progress = model.pace.toInt()
        }
    }
}

/*
 * Turns each FeedbackHistoryInfo.HistoryInfo into a list row. onCreateViewHolder inflates the row
 * layout without attaching it and wraps it in a ViewHolder. bindData then copies the entry's four
 * strings into the row's text views.
 */
package com.valrevo.faq.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ViewdelegateFeedbackHistoryListItemBinding
import com.valrevo.faq.bean.FeedbackHistoryInfo
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class FeedbackHistoryListViewBinder : BaseItemViewBinder<FeedbackHistoryInfo.HistoryInfo, FeedbackHistoryListViewBinder.ViewHolder>() {

    inner class ViewHolder(val binding: ViewdelegateFeedbackHistoryListItemBinding , listener: ItemClickListener<FeedbackHistoryInfo.HistoryInfo> ) : BaseItemViewBinder.BaseViewHolder<FeedbackHistoryInfo.HistoryInfo>(binding.root, listener) {
        /**
         * All four views are overwritten here, so a reused holder keeps no text from an earlier
         * entry.
         */
        override fun bindData(model: FeedbackHistoryInfo.HistoryInfo) {
            binding.questionTxtView.text = model.questionTxt
            binding.questionTimeView.text = model.questionTime
            binding.replyTxtView.text = model.replyTxt
            binding.replayTimeView.text = model.replayTime
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FeedbackHistoryListViewBinder.ViewHolder {
        val binding = ViewdelegateFeedbackHistoryListItemBinding.inflate(inflater, parent, false)
        // Hands the binder's inherited mItemClickListener to the holder's base class.
        return ViewHolder(binding, mItemClickListener)
    }
}

/*
 * Binds each FeedbackImage in a multitype list to an item view that shows either a plus
 * placeholder or a loaded image with a delete icon. Each holder receives the binder's item click
 * listener when it is created. Delete taps go to a separate listener that is read only when the
 * tap happens.
 */
package com.valrevo.appset

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityFeedbackImageItemBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import model.FeedbackImage
import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.loadImageUrl

/**
 * 自我反馈中图片选择条目绑定
 */
class FeedbackImageViewBinder : BaseItemViewBinder<FeedbackImage, FeedbackImageViewBinder.ViewHolder>() {

    /**
     * This is read inside the click lambda, not passed to the holder, so setting it after holders
     * exist still affects their delete taps.
     */
    private var onItemDeleteListener: OnItemClickListener<FeedbackImage>? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // This passes mItemClickListener as it is at creation time.
        return ViewHolder(
            ActivityFeedbackImageItemBinding.inflate(
                inflater,
                parent,
                false
            ), mItemClickListener
        )
    }

    fun setOnItemDeleteListener(listener: OnItemClickListener<FeedbackImage>?) {
        onItemDeleteListener = listener
    }

    inner class ViewHolder(private val viewBinding: ActivityFeedbackImageItemBinding, listener: OnItemClickListener<FeedbackImage>?) :
        BaseViewHolder<FeedbackImage>(viewBinding.root, listener) {

        init {
            // The click handler is attached once per holder, so it reads the holder's current
            // model instead of capturing a bound item.
            viewBinding.ivDelete.setDebouncedClickListener {
                onItemDeleteListener?.onItemClick(model!!)
            }
        }

        override fun bindData(model: FeedbackImage) {
            // An add entry has no delete icon, so it cannot be removed. It shows a fixed plus
            // drawable instead of a loaded path.
            if (model.isAddItem()) {
                viewBinding.ivDelete.setVisibleOrGone(false)
                viewBinding.ivImage.setImageResource(R.drawable.feedback_plus)
            } else {
                viewBinding.ivDelete.setVisibleOrGone(true)
                viewBinding.ivImage.loadImageUrl(model.imagePath())
            }
        }
    }
}

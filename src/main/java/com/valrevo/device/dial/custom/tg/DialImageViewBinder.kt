/*
 * Binds DialImage items into list rows: the "add" placeholder shows a plus drawable with the
 * delete icon hidden, while any other item loads its url with delete shown. Row taps go to the
 * inherited item listener handed over when the holder is created. Delete-icon taps go to the
 * listener set through setOnItemDeleteListener. That listener is read at click time, so it can be
 * set or replaced after holders exist.
 */
package com.valrevo.device.dial.custom.tg

import android.view.LayoutInflater
import android.view.ViewGroup

import com.renrolin.talbeto.R
import com.valrevo.databinding.ActivityDeviceWatchDialImageItemBinding
import com.valrevo.device.dial.custom.tg.bean.DialImage
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder

import com.valrevo.mvvm.base.multitype.OnItemClickListener
import app.ui.ext.setDebouncedClickListener
import app.ui.ext.setVisibleOrGone
import app.ui.ext.loadImageUrl

class DialImageViewBinder :
    BaseItemViewBinder<DialImage, DialImageViewBinder.ViewHolder>() {

    private var onItemDeleteListener: OnItemClickListener<DialImage>? = null


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            ActivityDeviceWatchDialImageItemBinding.inflate(inflater, parent, false),
            mItemClickListener
        )
    }

    fun setOnItemDeleteListener(listener: OnItemClickListener<DialImage>?) {
        onItemDeleteListener = listener
    }

    inner class ViewHolder(
        val viewBinding: ActivityDeviceWatchDialImageItemBinding,
        listener: OnItemClickListener<DialImage>?
    ) : BaseViewHolder<DialImage>(viewBinding.root, listener) {
        init {
            viewBinding.ivDelete.setDebouncedClickListener {
                onItemDeleteListener?.onItemClick(model!!)
            }
        }

        override fun bindData(model: DialImage) {
            // Both branches set the delete icon's visibility so a recycled holder never keeps the
            // previous row's state.
            if (model.isAddItem()) {
                viewBinding.ivDelete.setVisibleOrGone(false)
                viewBinding.ivImage.setImageResource(R.drawable.custom_dial_image_plus)
            } else {
                viewBinding.ivDelete.setVisibleOrGone(true)
                viewBinding.ivImage.loadImageUrl(model.url)
            }
        }
    }
}

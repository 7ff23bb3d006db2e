/*
 * Binds a women's-health state item, showing its type and state text, or only a no-data label when
 * the state is null or empty. onCreateViewHolder inflates the item layout and passes the adapter's
 * click listener to each ViewHolder.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.FragmentStateItemJallaRioBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.WomenHealthState
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.hide
import app.ui.ext.show
/**
 *Describe:女性健康状态
 */
class WomenHealthStateViewBinder : BaseItemViewBinder<WomenHealthState, WomenHealthStateViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = FragmentStateItemJallaRioBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * Declared inner, so each holder keeps a reference to its enclosing binder.
     */
    inner class ViewHolder(
        val viewBinding: FragmentStateItemJallaRioBinding,
        listener: ItemClickListener<WomenHealthState>?
    ) : BaseViewHolder<WomenHealthState>(viewBinding.root, listener) {

        override fun bindData(model: WomenHealthState) {
            // Both branches set the visibility of all three views, so a recycled holder never
            // keeps the previous item's visibility. The type text is updated only when the state
            // has content.
            if (model.state.isNullOrEmpty()) {
                viewBinding.jallaRioType.hide()
                viewBinding.jallaRioTxt.hide()
                viewBinding.noDataTxt.show()
            } else {
                viewBinding.jallaRioType.text = model.type
                viewBinding.jallaRioTxt.text = model.state
                viewBinding.jallaRioType.show()
                viewBinding.jallaRioTxt.show()
                viewBinding.noDataTxt.hide()
            }
        }
    }
}

/*
 * Supplies the list row for ActiveCardGroup items: onCreateViewHolder inflates the row layout and
 * passes the binder's mItemClickListener to each holder. bindData reads nothing from the item, so
 * every row shows the layout exactly as inflated.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.FragmentStateItemActiveCardGroupBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.ActiveCardGroup
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ActiveCardItemViewBinder : BaseItemViewBinder<ActiveCardGroup, ActiveCardItemViewBinder.ViewHolder>() {
    inner class ViewHolder(viewBinding: FragmentStateItemActiveCardGroupBinding, itemClickListener: ItemClickListener<ActiveCardGroup>?) : BaseViewHolder<ActiveCardGroup>(viewBinding.root, itemClickListener) {
        override fun bindData(item: ActiveCardGroup) {
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Passing parent with false lets the root take the parent's layout params without being
        // added to it here.
        val viewBinding = FragmentStateItemActiveCardGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding, mItemClickListener)
    }
}

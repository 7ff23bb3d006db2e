/*
 * Supplies the list row for StateEditItem items: each holder is built from the inflated edit
 * layout and the binder's mItemClickListener. bindData reads nothing from the item, so the row
 * always shows the layout as inflated.
 */
package com.valrevo.state.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.FragmentStateItemEditBinding
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.state.bean.StateEditItem
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class EditItemViewBinder : BaseItemViewBinder<StateEditItem, EditItemViewBinder.ViewHolder>() {
    /**
     * A nested rather than inner class, since it uses nothing from the binder instance.
     */
    class ViewHolder(viewBinding: FragmentStateItemEditBinding, itemClickListener: ItemClickListener<StateEditItem>?) : BaseViewHolder<StateEditItem>(viewBinding.root, itemClickListener) {
        override fun bindData(model: StateEditItem) {}
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val viewBinding = FragmentStateItemEditBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding, mItemClickListener)
    }
}

/*
 * Binds each card row of the edit list, showing the card's icon and name as resolved from its type
 * by EditExpressCardBean.
 */
package com.valrevo.device.expresscard.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemEditExpressCardViewBinding
import com.valrevo.device.expresscard.bean.EditExpressCardBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemEditExpressCardViewBinder :
    BaseItemViewBinder<EditExpressCardBean, ItemEditExpressCardViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEditExpressCardViewBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * Unlike the group and hint holders, this one is declared inner, so each holder keeps a
     * reference to its binder.
     */
    inner class ViewHolder(
        val binding: ItemEditExpressCardViewBinding,
        listener: ItemClickListener<EditExpressCardBean>?
    ) : BaseViewHolder<EditExpressCardBean>(binding.root, listener) {

        override fun bindData(model: EditExpressCardBean) {
            // A type with no map entry shows the launcher icon and the app name here instead of
            // failing.
            binding.icon.setImageResource(model.getIcoResId())
            binding.name.setText(model.getNameResId())
        }
    }
}

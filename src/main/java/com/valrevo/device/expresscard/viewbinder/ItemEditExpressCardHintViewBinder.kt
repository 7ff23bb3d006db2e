/*
 * Binds the hint row shown with each group of the card edit list, picking an icon and a text from
 * the row's groupType. Each holder is given the binder's click listener when it is created.
 */
package com.valrevo.device.expresscard.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ItemEditExpressCardViewHintBinding
import com.valrevo.device.expresscard.bean.EditExpressCardBean.GroupType
import com.valrevo.device.expresscard.bean.EditExpressCardHintBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemEditExpressCardHintViewBinder :
    BaseItemViewBinder<EditExpressCardHintBean, ItemEditExpressCardHintViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEditExpressCardViewHintBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    /**
     * This is a nested, not inner, class, so the holder keeps no reference to the binder and the
     * listener is passed in instead.
     */
    class ViewHolder(
        val binding: ItemEditExpressCardViewHintBinding,
        listener: ItemClickListener<EditExpressCardHintBean>?
    ) : BaseViewHolder<EditExpressCardHintBean>(binding.root, listener) {

        override fun bindData(model: EditExpressCardHintBean) {
            // Only SHOW_CARD gets the add icon and the drag-to-show hint; HIDE_CARD and any other
            // value fall to the else branch with the remove icon and the drag-to-hide hint.
            if (model.groupType == GroupType.SHOW_CARD) {
                binding.ivItemEditCardHint.setImageResource(R.mipmap.item_editcard_add)
                binding.tvItemEditCardHint.setText(R.string.edit_card_drag_show_hint)
            } else {
                binding.ivItemEditCardHint.setImageResource(R.mipmap.item_editcard_remove)
                binding.tvItemEditCardHint.setText(R.string.edit_card_drag_hidden_hint)
            }
        }
    }
}

/*
 * Binds a hint row whose icon and text depend on the group it belongs to. Group type 0 gets the
 * add icon and the show hint, and every other value gets the remove icon and the hidden hint.
 * Holders are created with the binder's click listener.
 */
package com.valrevo.device.activtycenter.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ItemEditActivityCenterViewHintBinding
import com.valrevo.device.activtycenter.bean.EditActivityCenterHintBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemEditActivityCenterHintViewBinder : BaseItemViewBinder<EditActivityCenterHintBean, ItemEditActivityCenterHintViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding: ItemEditActivityCenterViewHintBinding = ItemEditActivityCenterViewHintBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        private val binding: ItemEditActivityCenterViewHintBinding,
        itemClickListener: ItemClickListener<EditActivityCenterHintBean>?
    ) : BaseViewHolder<EditActivityCenterHintBean>(binding.root, itemClickListener) {

        override fun bindData(model: EditActivityCenterHintBean) {
            // Both views are set in every branch, so a recycled holder never keeps the previous
            // group's icon or text.
            if(model.groupType == 0) {
                binding.ivHint.setImageResource(R.mipmap.item_editcard_add)
                binding.tvHint.setText(R.string.edit_card_drag_show_hint)
            } else {
                binding.ivHint.setImageResource(R.mipmap.item_editcard_remove)
                binding.tvHint.setText(R.string.edit_card_drag_hidden_hint)
            }
        }
    }
}

/*
 * Renders the drag hint row of the edit list, with an icon and text that depend on the bean's
 * group type. The holder gets the binder's item click listener through the base class.
 */
package com.valrevo.device.motionmode.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ItemEditMotionModeViewHintBinding
import com.valrevo.device.motionmode.bean.EditMotionModeHintBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
/**
 * description : 拖动提示.
 */
class ItemEditMotionModeHintViewBinder :
    BaseItemViewBinder<EditMotionModeHintBean, ItemEditMotionModeHintViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = ItemEditMotionModeViewHintBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, mItemClickListener)
    }

    class ViewHolder(
        private val binding: ItemEditMotionModeViewHintBinding,
        mItemClickListener: ItemClickListener<EditMotionModeHintBean>
    ) : BaseItemViewBinder.BaseViewHolder<EditMotionModeHintBean>(binding.root, mItemClickListener) {

        override fun bindData(model: EditMotionModeHintBean) {
            // Group 0 gets the add icon and the show hint text. Every other value, including
            // unexpected ones, falls to the else branch and gets the remove icon and the hidden
            // hint text.
            if (model.groupType == 0) {
                binding.ivItemEditCardHint.setImageResource(R.mipmap.item_editcard_add)
                binding.tvItemEditCardHint.setText(R.string.edit_card_drag_show_hint)
            } else {
                binding.ivItemEditCardHint.setImageResource(R.mipmap.item_editcard_remove)
                binding.tvItemEditCardHint.setText(R.string.edit_card_drag_hidden_hint)
            }
        }
    }

}

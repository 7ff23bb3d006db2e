/*
 * Renders the hint row shown inside a group. The layout is inflated through view binding, and the
 * binder's click listener is passed to each holder. On bind, the row's groupType chooses between
 * two fixed pairs of icon and text: the add icon with the drag-to-show hint, or the remove icon
 * with the drag-to-hide hint.
 */
package com.valrevo.editcard.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renrolin.talbeto.R
import com.valrevo.databinding.ItemEditCardViewHintBinding
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.editcard.bean.EditCardHintBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemEditCardHintViewBinder :
    BaseItemViewBinder<EditCardHintBean, ItemEditCardHintViewBinder.ViewHolder>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        
        val view = ItemEditCardViewHintBinding.inflate(inflater, parent, false)
        return ViewHolder(
            view,
            mItemClickListener
        )
    }
    
    class ViewHolder(val viewBinding: ItemEditCardViewHintBinding, itemClickListener: ItemClickListener<EditCardHintBean>?) : BaseViewHolder<EditCardHintBean>(
        viewBinding.root,
        itemClickListener,
    ) {
        override fun bindData(model: EditCardHintBean) {
            // Only SHOW_CARD takes this branch. HIDE_CARD and any other value fall through to the
            // remove icon and the hidden hint.
            if (model.groupType == EditCardBean.GroupType.SHOW_CARD) {
                viewBinding.itemEditCardHintIcon.setImageResource(R.mipmap.item_editcard_add)
                viewBinding.itemEditCardHintText.setText(R.string.edit_card_drag_show_hint)
            } else {
                viewBinding.itemEditCardHintIcon.setImageResource(R.mipmap.item_editcard_remove)
                viewBinding.itemEditCardHintText.setText(R.string.edit_card_drag_hidden_hint)
            }
            
        }
    }
}

/*
 * Renders the header row of a card group. A view-binding layout is inflated, and the binder's
 * click listener is handed to each holder. On bind, the title comes from the group bean's resource
 * id, and the hint view is toggled by whether the group is SHOW_CARD.
 */
package com.valrevo.editcard.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemEditCardViewGroupBinding
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.editcard.bean.EditCardGroupBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
import app.ui.ext.setVisibleOrGone

class ItemEditCardGroupViewBinder :
    BaseItemViewBinder<EditCardGroupBean, ItemEditCardGroupViewBinder.ViewHolder>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        
        // attachToParent is false because the list adds the row view to the parent itself.
        val view = ItemEditCardViewGroupBinding.inflate(inflater, parent, false)
        return ViewHolder(
            view,
            mItemClickListener
        )
    }
    
    class ViewHolder(val viewBinding: ItemEditCardViewGroupBinding, itemClickListener: ItemClickListener<EditCardGroupBean>?) : BaseViewHolder<EditCardGroupBean>(
        viewBinding.root,
        itemClickListener,
    ) {
        override fun bindData(model: EditCardGroupBean) {
            viewBinding.itemEditCardGroupTitle.setText(model.getGroupNameResId())
            // The flag is true only for SHOW_CARD. Every other groupType passes false.
            viewBinding.itemEditCardGroupHint.setVisibleOrGone(model.groupType == EditCardBean.GroupType.SHOW_CARD)
        }
    }
}

/*
 * Renders a single card row. The layout is inflated through view binding, and the binder's click
 * listener is handed to each holder. On bind, the icon and name come from the bean's resource
 * lookups, which are keyed by card type.
 */
package com.valrevo.editcard.viewdelegate

import android.view.LayoutInflater
import android.view.ViewGroup
import com.valrevo.databinding.ItemEditCardViewBinding
import com.valrevo.editcard.bean.EditCardBean
import com.valrevo.mvvm.base.multitype.BaseItemViewBinder
import com.valrevo.mvvm.base.multitype.OnItemClickListener as ItemClickListener
class ItemEditCardViewBinder : BaseItemViewBinder<EditCardBean, ItemEditCardViewBinder.ViewHolder>() {
    
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        
        val view = ItemEditCardViewBinding.inflate(inflater, parent, false)
        return ViewHolder(
            view,
            mItemClickListener
        )
    }
    
    /**
     * Declared inner, unlike the holders of the two other binders, so every holder keeps a
     * reference to this binder instance.
     */
    inner class ViewHolder(val viewBinding: ItemEditCardViewBinding, itemClickListener: ItemClickListener<EditCardBean>?) : BaseViewHolder<EditCardBean>(
        viewBinding.root,
        itemClickListener,
    ) {
        override fun bindData(model: EditCardBean) {
            // A type missing from the maps shows the launcher icon and the app name.
            viewBinding.itemEditCardIcon.setImageResource(model.getIcoResId())
            viewBinding.itemEditCardName.setText(model.getNameResId())
        }
    }
}
